package com.syratec.ui;

import com.syratec.util.Logger;
import com.google.common.util.concurrent.Uninterruptibles;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.UIManager;

/**
	Manages progress dialog display and man-machine interaction during execution of some process.

	@see #show()
	@see #close()
	@see #cancel()
*/
public class ProgressController {
	private static final Logger LOG = new Logger(ProgressController.class);

	private final ProgressDialog dialog;
	private final Listener listener;

	/**
	 * Written by show() and close(), which may run on other threads. It is read on the event
	 * dispatch thread after the delay, hence volatile.
	 */
	private volatile boolean closed;

	/**
		Constructs progress controller without cancel button for given owner window.
	*/
	public ProgressController(Window owner) {
		this(owner, null);
	}

	/**
		Constructs progress controller for specified owner window (and listener).

		@param owner
			owner window; must be a <code>JFrame</code> or <code>JDialog</code>
		@param listener
			listener receiving cancellation; null for no cancel button

		@see	#show()
		@see	#close()
		@see	#cancel()

		@see javax.swing.JDialog
		@see javax.swing.JFrame
	*/
	public ProgressController(Window owner, Listener listener) {
		LOG.entering("<init>", owner, listener);

		this.listener = listener;

		// Without a listener there is no cancel action and therefore no button, so cancel() is
		// never reached with a null listener.
		Action cancelAction = (listener == null) ? null : createCancelAction();

		if (owner instanceof JFrame) {
			dialog = new ProgressDialog((JFrame) owner, cancelAction);

		} else if (owner instanceof JDialog) {
			dialog = new ProgressDialog((JDialog) owner, cancelAction);

		} else {
			// A null owner or any other Window subclass is rejected.
			throw new IllegalArgumentException("illegal owner class: " + ((owner == null) ? null : owner.getClass()));
		}
	}

	/**
		Constructs progress controller for window of given component.

		@param component
			component whose window becomes the owner
		@param listener
			listener receiving cancellation; null for no cancel button

		@see	#show()
		@see	#close()
		@see	#cancel()
	*/
	public ProgressController(Component component, Listener listener) {
		this(UIUtils.getWindowForComponent(component), listener);
	}

	/**
		Displays non-modal progress dialog after a delay of 300 ms unless it has been closed meanwhile.

		@see #close()
	*/
	public void show() {
		show(false);
	}

	/**
		Displays progress dialog with given modality after a delay of 300 ms unless it has been closed meanwhile.

		@see #close()
	*/
	public void show(boolean modal) {
		LOG.entering("show");

		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setModal(modal);

		// Reset, so that a controller closed earlier can be shown again.
		closed = false;
		// The delay means a task that finishes within 300 ms never flashes the dialog. A close()
		// issued before the delay expires prevents showing.
		invokeLater(300, TimeUnit.MILLISECONDS, () -> {
			if (!closed) {
				dialog.setVisible(true);
			}
		});
	}

	/**
		Closes dialog; a visible dialog is disposed after a delay of 300 ms.

		@see #show()
	*/
	public void close() {
		LOG.entering("close");

		closed = true;

		// A dialog that was never shown is disposed at once. A visible one stays for 300 ms, so it
		// does not just blink.
		if (!dialog.isVisible()) {
			dialog.dispose();

		} else {
			invokeLater(300, TimeUnit.MILLISECONDS, dialog::dispose);
		}
	}

	public void setMaximum(int maximum) {
		dialog.progressBar.setMaximum(maximum);
	}

	public void setValue(int progressValue) {
		dialog.progressBar.setValue(progressValue);
	}

	public void setIndeterminate(boolean indeterminate) {
		dialog.progressBar.setIndeterminate(indeterminate);
	}

	public void setProgressMessage(String message) {
		dialog.lblProgressMessage.setText(message);
	}

	/**
	 * Uses MessageFormat rules, for example "{0} of {1}" with 3, 10 gives "3 of 10". A single
	 * quote in the message acts as an escape.
	 */
	public void setProgressMessage(String message, Object... fmtArgs) {
		dialog.lblProgressMessage.setText(MessageFormat.format(message, fmtArgs));
	}

	private void cancel() {
		LOG.entering("cancel");

		// The button is disabled, so the listener is told of cancellation only once per dialog.
		dialog.button.setText(com.syratec.constants.client.UIConstants.TEXT_CANCELLING); // report cancelling
		dialog.button.setEnabled(false);

		listener.cancelled(this);
	}

	private Action createCancelAction() {
		return new AbstractAction(com.syratec.constants.client.UIConstants.BUTTON_CANCEL) {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		};
	}

/* Interfaces & Classes */

	/**
		Receives cancellation of the progress.
	*/
	public interface Listener {
		/**
			Notifies client that the user pressed the cancel button.
		*/
		void cancelled(ProgressController progress);
	}

	private static class ProgressDialog extends PMDialog {

		private static final String KEY_TITLE = "ProgressMonitor.progressText";

		/** Preferred dialog width. */
		private static final int PROGRESS_WIDTH = 300;

		private JProgressBar progressBar;
		private JLabel lblProgressMessage;
		private JButton button;

		public ProgressDialog(JFrame owner, Action action) throws HeadlessException {
			// Built modal here; show(boolean) sets the actual modality before display.
			super(owner, UIManager.getString(KEY_TITLE), true);
			init(owner, action);
		}

		public ProgressDialog(JDialog owner, Action action) throws HeadlessException {
			super(owner, UIManager.getString(KEY_TITLE), true);
			init(owner, action);
		}

		private void init(Component owner, Action action) {
			fillContentPane(getContentPane(), action);
			pack();
			// The packed size becomes the minimum, so the dialog cannot be shrunk below its
			// content.
			setMinimumSize(getPreferredSize());
			setLocationRelativeTo(owner);
		}

		private void fillContentPane(Container pane, Action action) {
			pane.setLayout(new GridBagLayout());
			GridBagConstraints c = new GridBagConstraints();
			c.gridwidth = GridBagConstraints.REMAINDER;
			c.weightx = 1.0;
			c.anchor = GridBagConstraints.WEST;
			c.insets = new Insets(10, 10, 0, 10);

			lblProgressMessage = new JLabel(com.syratec.constants.client.UIConstants.UI_PROGRESS, SwingConstants.LEFT);
			pane.add(lblProgressMessage, c);

			progressBar = new JProgressBar();
			// The bar starts indeterminate; setValue alone does not leave that mode, call
			// setIndeterminate(false) as well.
			progressBar.setIndeterminate(true);
			c.fill = GridBagConstraints.HORIZONTAL;
			c.insets = new Insets(2, 10, 0, 10);
			pane.add(progressBar, c);

			if (action != null) {
				button = new JButton(action);
				c.anchor = GridBagConstraints.CENTER;
				c.fill = GridBagConstraints.NONE;
				c.insets = new Insets(10, 0, 10, 0);
				pane.add(button, c);
			}

			// filler

			c.weighty = 1.0;
			c.insets = new Insets(0, 0, 0, 0);
			pane.add(new JLabel(), c);

			// Width is fixed at 300; height comes from the layout.
			pane.setPreferredSize(new Dimension(PROGRESS_WIDTH, pane.getPreferredSize().height));
		}
	}

/* Util */

	static void invokeLater(long delay, TimeUnit timeUnit, Runnable r) {
		new SwingWorker<Void, Object>() {
			@Override
			public Void doInBackground() {
				// The sleep runs on a worker thread, and done() then runs r on the event dispatch
				// thread. Interrupts do not shorten the delay.
				Uninterruptibles.sleepUninterruptibly(delay, timeUnit);
				return null;
			}

			@Override
			protected void done() {
				r.run();
			}
		}.execute();
	}
}
