/*
 * Modal dialog shown while the client reconnects: a centered message, an indeterminate progress
 * bar and an exit button stacked in a GridBagLayout. The button and the window close control both
 * go through exit, which asks for confirmation and only then calls the subclass hook exitClient
 * and disposes the dialog. setMessage replaces the text and repacks so the dialog fits it.
 */
package com.syratec.cc.ui;

import com.syratec.constants.client.MessageConstants;
import com.syratec.ui.UIAction;
import com.syratec.ui.UIConstants;
import com.syratec.util.Logger;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public abstract class ReconnectProgressDialog extends JDialog
{
	private static final Logger LOG = new Logger(ReconnectProgressDialog.class);

	public ReconnectProgressDialog(Frame parentFrame, String title)
	{
		super(parentFrame, title, true); // Modal

		LOG.entering("<init>", title);

		GridBagConstraints c = new GridBagConstraints();
		JProgressBar progress;

		getContentPane().setLayout(new GridBagLayout());

		c.anchor = GridBagConstraints.CENTER;
		c.insets = UIConstants.FIRST_INSETS;
		// REMAINDER ends the row after each component, so the three parts stack vertically while
		// later steps adjust this one shared constraints object.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.;
		message = new JLabel(com.syratec.constants.client.UIConstants.LABEL_RECONNECTING_TO_VCC_SERVER, SwingConstants.CENTER);
		getContentPane().add(message, c);

		progress = new JProgressBar();
		progress.setPreferredSize(new Dimension(300, 15));
		progress.setIndeterminate(true);

		c.fill = GridBagConstraints.HORIZONTAL;
		getContentPane().add(progress, c);

		// The button keeps its preferred size and takes no extra width, unlike the bar above it.
		c.fill = GridBagConstraints.NONE;
		c.weightx = 0.;
		c.insets = UIConstants.INSETS;
		getContentPane().add(new JButton(new UIAction("CMD_EXIT_APP", com.syratec.constants.client.UIConstants.BUTTON_EXIT_APPLICATION)
		{
			public void actionPerformed(ActionEvent e)
			{
				LOG.entering("exitActionPerformed", e);
				exit();
			}
		}), c);

		// Closing does nothing by itself; the listener below sends it to the same confirmation as
		// the button, so the dialog can't be dismissed without confirming exit.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				LOG.entering("reconnectDialogClosing", e);
				exit();
			}
		});

		pack();
		setResizable(false);
		setLocationRelativeTo(parentFrame);
	}

	public void setMessage(final String text)
	{
		LOG.entering("setMessage", text);
		message.setText(text);
		// The dialog is not resizable, so repacking is what fits it to the new text.
		pack();
	}

	private void exit()
	{
		LOG.entering("exit");
		if (JOptionPane.showConfirmDialog(this, MessageConstants.MSG_CONFIRM_EXIT, com.syratec.constants.client.UIConstants.TITLE_EXIT,
		        JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			LOG.debug("User has not confirmed exiting application");
			return;
		}

		LOG.debug("User confirmed application exit");
		// exitClient runs before dispose; declining the prompt leaves the dialog open.
		exitClient();
		dispose();
	}

	protected abstract void exitClient();

	private final JLabel message;
}
