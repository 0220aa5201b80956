/*
 * Shows a delayed progress dialog for a task, like Swing's ProgressMonitor but with an optional
 * modal dialog, a cancel button and a listener. Each constructor builds the progress bar, queues a
 * wait cursor on the parent component and starts a background worker. That worker polls every 100
 * ms and decides when, or whether, to pop up the dialog. Callers then drive the monitor with
 * setProgress, setNote or setIndeterminate, and end it with close or by reaching the maximum. The
 * progress bar doubles as the open flag: close sets it to null, and the worker, the progress
 * methods and the dialog creation all test it.
 */
package com.syratec.ui;

import com.syratec.util.Logger;
import com.syratec.util.Pair;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;

public class Five9ProgressMonitor {
	
	private static final com.syratec.util.Logger  LOG = new com.syratec.util.Logger(Five9ProgressMonitor.class);
	
	private static final Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	/*
	 * default names of standard buttons starting with CON_ herefor easier viewing
	 */
	private final static String CON_OPTIONPANE_CANCEL_TXT = "OptionPane.cancelButtonText";
	private final static String CON_PROGRESSMONITOR_TXT = "ProgressMonitor.progressText";
	
	
	/**
	 * Delay in milliseconds after which the dialog is shown whatever the progress.
	 */
	private static final int DEFAULT_POPUP_TO = 2000;
	/**
	 * How long the worker waits before it starts using the progress rate to predict the finish
	 * time.
	 */
	private static final int DEFAULT_DECIDE_TO_POPUP_TO = 500;
	/**
	 * Poll interval of the background worker.
	 */
	private static final int MILLIS_TO_TEST = 100;
	
    /**
     * Listener with empty methods, for callers that override only the events they need.
     */
    public static class MonitorAdapter implements Listener {
		public void onOpen() {}
		public void onCancel() {}
		public void onClose() {}    	
    }
	
	/**
	 * Listener that sends both cancel and close to the single process method, so the caller reacts
	 * once however the dialog ends; onOpen does nothing.
	 */
	public static abstract class SimpleMonitorAdapter implements Listener {
		
		private static final Logger LOG = new Logger(SimpleMonitorAdapter.class);

		public void onOpen() {
		}

		public void onCancel() {
			LOG.entering("onCancel");
			process();
		}

		public void onClose() {
			LOG.entering("onClose");
			process();
		}

		protected abstract void process();

	}
	
	/**
	 * onOpen runs when the dialog's window opens, onCancel when the button is pressed, and onClose
	 * when the dialog is closed another way or when close ends a monitor that never showed a
	 * dialog.
	 */
	public interface Listener {
		public void onOpen();
		public void onClose();
		public void onCancel();
	}
	
	/**
	 * Shared by all monitors: for each parent component, the cursor it had before the first
	 * monitor replaced it and the number of monitors still waiting on it. It is touched only by
	 * code run on the event thread.
	 */
	private static final Map<Component, Pair<Cursor, Integer>> map = new HashMap<Component, Pair<Cursor, Integer>>();
	
	private JDialog dialog;
	private Listener listener = null;
	private ProgressOptionPane pane;
	private JProgressBar myBar;
	private JLabel noteLabel;
	private Component parentComponent;
	/**
	 * The pane's single option, the button text, which isCanceled compares with the pane's value.
	 */
	private Object[] cancelOption = new Object[1];
	private Object message;
	/**
	 * Volatile because the background worker reads these timings while callers may change them.
	 */
	private volatile int millisToPopup = DEFAULT_POPUP_TO;
	private volatile int millisToDecideToPopup = DEFAULT_DECIDE_TO_POPUP_TO;
	
	private int min;
	private int max;
	private boolean modal;
	
    // Five9ProgressMonitor constructors -----------------------------------
	public Five9ProgressMonitor(Component parentComponent,
			Object message) {
		this(parentComponent, message, null, null);
	}
	
	public Five9ProgressMonitor(Component parentComponent,
			Object message, String buttonText) {
		this(parentComponent, message, buttonText, null);
	}
	
	public Five9ProgressMonitor(Component parentComponent,
							     Object message, Listener listener) {
		this(parentComponent, message, null, listener);
	}
	
	public Five9ProgressMonitor(Component parentComponent,
			Object message, String buttonText, Listener listener) {
		this(parentComponent, message, buttonText, false, listener);
	}
	
	public Five9ProgressMonitor(Component parentComponent,
			Object message, String buttonText, boolean modal, Listener listener) {
		// A null button text falls back to the look-and-feel cancel label; these monitors use
		// range 0 to 100 and an empty note, and they start indeterminate.
		this(parentComponent, message, "", 0, 100, buttonText == null ? UIManager.getString(CON_OPTIONPANE_CANCEL_TXT) :  buttonText, modal);
		setListener(listener);
		setIndeterminate(true);
	}
    
	public Five9ProgressMonitor(Component parentComponent,
			Object message, boolean modal, Listener listener) {
		// Same as the previous constructor, but it always uses the look-and-feel cancel label and
		// leaves the bar determinate.
		this(parentComponent, message, "", 0, 100, UIManager.getString(CON_OPTIONPANE_CANCEL_TXT), modal);
		setListener(listener);
	}
	
	public Five9ProgressMonitor(Component parentComponent,
			Object message, String note, int min, int max) {
		this(parentComponent, message, note, min, max, UIManager.getString(CON_OPTIONPANE_CANCEL_TXT));
	}	
	
	public Five9ProgressMonitor(Component parentComponent,
			Object message, String note, int min, int max, boolean modal) {
		this(parentComponent, message, note, min, max, UIManager.getString(CON_OPTIONPANE_CANCEL_TXT), modal);
	}	
	
	public Five9ProgressMonitor(Component parentComponent,
			Object message, String note, int min, int max, String buttonText) {
		this(parentComponent, message, note, min, max, buttonText, false);
	}
	
	public Five9ProgressMonitor(Component parentComponent,
			Object message, String note, int min, int max, String buttonText, boolean modal) {

		LOG.entering("<init>", parentComponent, message, note, min, max, buttonText, modal);
		this.parentComponent = parentComponent;
		this.message = message;
		this.min = min;
		this.max = max;
        this.modal = modal;
		this.cancelOption[0] = buttonText;		
		// A null note means no note label, so later setNote calls do nothing.
		if (note != null) {
			this.noteLabel = new JLabel(note);	
		}
		this.myBar = new JProgressBar();
		this.myBar.setMinimum(min);
		this.myBar.setMaximum(max);
		this.myBar.setValue(min);
		// The wait cursor is reference-counted per component: the first monitor saves the cursor
		// and shows the wait cursor, later ones only raise the count, and the worker's done lowers
		// it again.
		if (this.parentComponent != null) {
			SwingUtilities.invokeLater(new Runnable(){

				public void run() {
					final Component comp = parentComponent;
					final Pair<Cursor, Integer> pair = map.get(comp);
					if (pair != null) {
						pair.second++;
					} else {
						map.put(comp, new Pair<Cursor, Integer>(comp.getCursor(), 1));
						comp.setCursor(WAIT_CURSOR);
					}
				}
				
			});
		}
		// Started last, once the bar exists, since the worker treats a null bar as closed.
		waitMillisToPopup();
	}

	/**
	 * The loop ends, and done runs, in any of these cases: the monitor is closed, the thread is
	 * interrupted, the elapsed time reaches millisToPopup, or a determinate bar's predicted finish
	 * time is at least millisToPopup. done then restores the cursor and shows the dialog unless
	 * the monitor is closed.
	 */
	private void waitMillisToPopup() {
		LOG.entering("waitMillisToPopup");
		new SwingWorker<Void, Void>(){

			final long start = System.currentTimeMillis();

			@Override
			protected Void doInBackground() throws Exception {
				LOG.entering("waitMillisToPopup.construct");
				do {
					try {
						Thread.sleep(MILLIS_TO_TEST);
					} catch (InterruptedException e) {
						return null;
					}
					if (closed()) {
						return null;
					}
					long t = System.currentTimeMillis();
					// An indeterminate bar gives no rate, so the worker just waits the full
					// millisToPopup.
					if (!isIndeterminate()) {
						int dT = (int)(t - start);
						if (dT >= millisToDecideToPopup) {
							final int cv = Five9ProgressMonitor.this.getProgress();
							int predicted_completion_time;
							if (cv > min) {
								// Linear extrapolation of the total run time: with range 0..100
								// and progress 10 after 500 ms, it predicts 500 * 100 / 10 = 5000
								// ms, which is at least the 2000 ms default, so the dialog pops up
								// at once. With no progress yet the prediction equals
								// millisToPopup, which also pops up.
								predicted_completion_time = dT * (max - min) / (cv - min);
							} else {
								predicted_completion_time = millisToPopup;
							}
							// A task predicted to finish sooner keeps polling and may close before
							// any dialog appears.
							if (predicted_completion_time >= millisToPopup) {
								return null;
							}
						}
					}
					if ((t - start) >= millisToPopup) {
						return null;
					}
				} while (true);				
			}
			
			protected void done() {
				LOG.entering("waitMillisToPopup.finished");
				// Undoes the count taken in the constructor; the last monitor to finish on a
				// component restores its saved cursor and drops the entry.
				if (parentComponent != null) {
					Pair<Cursor, Integer> pair = map.get(parentComponent);
					pair.second--;
					if (pair.second == 0) {
						parentComponent.setCursor(pair.first);
						map.remove(parentComponent);
					}
				}
				// Checked again inside the queued runnable because close may run on the event
				// thread between the two points.
				if (!closed()) {
					SwingUtilities.invokeLater(new Runnable() {

						public void run() {
							if (!closed()) {
								createDialog();
							}
						}
						
					});
				}
			};
			
		}.execute();
	}
	
	private void createDialog() {
		LOG.entering("createDialog");
		this.pane = new ProgressOptionPane(new Object[]{ this.message, this.noteLabel, this.myBar });
		// The pane's createDialog assigns this monitor's dialog field, which the next line relies
		// on, and wires up the listener callbacks.
		this.pane.createDialog(this.parentComponent, UIManager.getString("ProgressMonitor.progressText"));
		this.dialog.setVisible(true);
	}
	
	public void setListener(Listener listener) {
		this.listener = listener;
	}
	
	/**
	 * Calls setVisible(true) again on the event thread for a dialog that exists; before the dialog
	 * is shown, or after close, it does nothing.
	 */
	public void takeFocus() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if ( dialog != null ) {
					dialog.setVisible( true );  
				}
			}
		});
	}
	
	/**
	 * Option pane holding the single cancel option; it builds the monitor's dialog and reports
	 * button presses and window closing to the listener.
	 */
	private class ProgressOptionPane extends JOptionPane {
		
		ProgressOptionPane(Object messageList) {
			super(messageList, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, null, cancelOption, null);
		}
		
		/**
		 * Caps message lines at 60 characters, so JOptionPane wraps a long message string.
		 */
		@Override
		public int getMaxCharactersPerLineCount() {
			return 60;
		}

		/**
		  * Returns the specified component's top-level <code>Frame</code>
		  * or <code>Dialog</code>.
		  *
		  * @param parentComponent    the <code>Component</code> to check for a
		  * <code>Frame</code> or <code>Dialog</code>
		  * @return the <code>Frame</code> or <code>Dialog</code> that
		  * owns the component, or the default Frame if the component
		  * is <code>null</code>, or does not have a valid
		  * <code>Frame</code> or <code>Dialog</code> parent
		  * @exception HeadlessException if GraphicsEnvironment.isHeadless()
		  * returns true
		  * @see GraphicsEnvironment#isHeadless
		  */
		 private Window getWindowForComponent(Component parentComponent)
				 throws HeadlessException {
			 if (parentComponent == null)
				 return JOptionPane.getRootFrame();
			 if (parentComponent instanceof Window)
				 return (Window)parentComponent;
			 // Climbs the parent chain until a Window is found; a component in no window ends at
			 // the root frame.
			 return getWindowForComponent(parentComponent.getParent());
		 }

		@Override
		public JDialog createDialog(Component parentComponent,
				String title) {
			// Assigns the outer dialog field rather than only returning it, so close and takeFocus
			// can reach the dialog.
			final Window window = getWindowForComponent(parentComponent);
			// An owner that is neither a Frame nor a Dialog falls back to the default Frame.
			if (window instanceof Frame) {
				dialog = new PMDialog((Frame) window, title, modal);
			}
			else if (window instanceof Dialog) {
				dialog = new PMDialog((Dialog) window, title, modal);
			}
			else {
				dialog = new PMDialog(JOptionPane.getRootFrame(), title, modal);
			}
			Container contentPane = dialog.getContentPane();
			contentPane.setLayout(new BorderLayout());
			contentPane.add(this, BorderLayout.CENTER);
			dialog.pack();
			dialog.setLocationRelativeTo(parentComponent);
			// When the window opens, onOpen runs. The close button sets the pane's value to null,
			// which the property listener below treats as a close, not a cancel. On first
			// activation the option gets initial focus.
			dialog.addWindowListener(new WindowAdapter() {
				  boolean gotFocus = false;
				  public void windowOpened(WindowEvent e) {
					  if (listener != null) {
						  listener.onOpen();
					  }
				  }
				  public void windowClosing(WindowEvent we) {
					setValue(null);
				}
				public void windowActivated(WindowEvent we) {

				  // Once window gets focus, set initial focus
				  if (!gotFocus) {
					selectInitialValue();
					gotFocus = true;
				  }
				}
			});
			// A value change while the dialog is shown hides and disposes it. The button sets the
			// value to the button text, so isCanceled is true and onCancel runs; the null from the
			// close button makes it false, so onClose runs.
			addPropertyChangeListener(new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent event) {
					// Value changes after the dialog is hidden are ignored, so the listener is not
					// told twice.
					if (dialog != null && dialog.isVisible()
							&& event.getSource() == ProgressOptionPane.this
							&& (event.getPropertyName().equals(VALUE_PROPERTY) ||
									event.getPropertyName().equals(INPUT_VALUE_PROPERTY))) {
						dialog.setVisible(false);
						dialog.dispose();
						if (listener != null) {
							if (isCanceled()) {
								listener.onCancel();
							} else {
								listener.onClose();
							}
						}
					}
				}
			});
			return dialog;
		}
		
	}
	
	/**
	 * After close the bar is gone and this reports the minimum.
	 */
	public synchronized int getProgress() {
		return (this.myBar != null) ? this.myBar.getValue() : this.min;
	}
	
	public synchronized void setProgress(final int nv) {
		// Reaching or passing the maximum closes the monitor: with range 0..100, setProgress(100)
		// closes it instead of filling the bar.
		if (nv >= max) {
			close();
		} else {
			if (this.myBar != null) {
				this.myBar.setValue(nv);
			}
		}
	}
	
	public synchronized void resetProgress() {
		if (this.myBar != null) {
			this.myBar.setValue(this.min);
		}
	}
	
	/**
	 * Runs on the event thread. Only the first call acts, since it nulls the bar under the lock
	 * and later calls return at that check. A shown dialog is hidden and disposed; if none was
	 * shown, the listener gets onClose directly and the worker won't create one.
	 */
	public void close() {
		LOG.entering("close");
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				LOG.entering("close.execute");
				synchronized (Five9ProgressMonitor.this) {
					if (myBar == null) {
						return;
					}
					myBar = null;
				}
				if (dialog != null) {
					dialog.setVisible(false);
					dialog.dispose();
					dialog = null;
					pane = null;
				} else {
					if (listener != null) {
						listener.onClose();
					}
				}
			}
		});
	}
	
	private synchronized boolean closed() {
		return myBar == null;
	}
	
	public boolean isVisible() {
		return dialog != null && dialog.isVisible();
	}
	
	public int getMinimum() {
		return min;
	}
	
	/**
	 * Changes the range that setProgress and the worker's prediction use, and the bar's range
	 * while the monitor is open.
	 */
	public void setMinimum(int m) {
		this.min = m;
		if (this.myBar != null) {
			this.myBar.setMinimum(m);
		}
	}
	
	public int getMaximum() {
		return max;
	}
	
	public void setMaximum(int m) {
		this.max = m;
		if (this.myBar != null) {
			this.myBar.setMaximum(m);
		}
	}
	
	/**
	 * True only once the cancel button was pressed, when the pane's value equals the single button
	 * text; it is false before the dialog exists and after close drops the pane.
	 */
	public boolean isCanceled() {
		if (this.pane == null) {
			return false;
		}
		final Object v = this.pane.getValue();
		return v != null && 
				cancelOption.length == 1 && 
				v.equals(cancelOption[0]);
	}
	
	public int getMillisToDecideToPopup() {
		return millisToDecideToPopup;
	}
	
	public void setMillisToDecideToPopup(int millisToDecideToPopup) {
		this.millisToDecideToPopup = millisToDecideToPopup;
	}
	
	public void setMillisToPopup(int millisToPopup) {
		this.millisToPopup = millisToPopup;
	}
	
	public int getMillisToPopup() {
		return millisToPopup;
	}
	
	/**
	 * Has an effect only if the constructor made a note label; a null note clears the text.
	 */
	public void setNote(final String note) {
		if (this.noteLabel != null) {
			UIUtils.swingInvokeLater(new Runnable() {

				public void run() {
					noteLabel.setText((note == null) ? "" : note);
				}
			});
		}
	}

	public synchronized void setIndeterminate(boolean indeterminate) {
		if (this.myBar != null) {
			this.myBar.setIndeterminate(indeterminate);
		}
	}
	
	/**
	 * A closed monitor reports true.
	 */
	public synchronized boolean isIndeterminate() {
		return this.myBar == null ? true : this.myBar.isIndeterminate();
	}
}
