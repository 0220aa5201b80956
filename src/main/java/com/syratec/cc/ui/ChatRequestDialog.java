/*
 * Shows a non-modal prompt telling the user that a requestor has asked them into a chat, with one
 * button to enter it. Showing the dialog starts a 60-second background timer. Pressing the button
 * sends an acknowledgement on a worker thread, while a timer that runs out sends a timeout reply
 * instead. Each reply path, including sendNack, hides the dialog, stops or bypasses the timer,
 * sends through Chat using the stored topic, chat id and requestor, and then disposes the window.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.jms.Chat;
import com.syratec.cc.ui.chat.ChatUIRequestDialog;
import com.syratec.constants.client.UIConstants;
import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.ui.UIUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.jms.Topic;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

@SuppressWarnings("serial")
public class ChatRequestDialog extends JDialog implements ChatUIRequestDialog {

	Frame owner = null;
	JButton defaultButton = null;
	Chat chat = null;
	Topic chatTopic = null;
	String chatId = null;
	RoledId requestor = null;
	/**
	 * Replaced each time the dialog is shown; killTimeoutThread interrupts it so that the timer
	 * cannot send a timeout after a reply.
	 */
	Thread timeoutThread = null;

	public ChatRequestDialog(
			Chat chat,
			Frame owner,
			Topic chatTopic, 
			String chatId, 
			RoledId requestor) {

		super(owner);

		setModal(false); 
		// The window decoration cannot close the dialog, so it ends only through an ack, nack or
		// timeout, each of which sends a reply first.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE); 
		setTitle(UIConstants.TITLE_CHAT_REQUEST);

		// Fields are assigned before the panels are built because createContent reads chat and
		// requestor to format its label.
		this.owner = owner;
		this.chat = chat;
		this.chatTopic = chatTopic;
		this.chatId = chatId;
		this.requestor = requestor;

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(UIUtils.createEmptyDialogBorder());
		panel.add(createContent());
		panel.add(createButton(), BorderLayout.SOUTH);
		getContentPane().add(panel);
		pack();
		setLocationRelativeTo(owner);
	}

	protected JPanel createContent() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(UIUtils.createEmptyDialogBorder());
		// Fills the pattern's placeholder with the name that chat resolves for the requestor.
		JLabel label = new JLabel(MessageFormat.format(
				UIConstants.LABEL_YOU_BEEN_REQUESTED_IN_CHAT_1001, 
				chat.getChatUserName(requestor)
				));
		panel.add(label);
		return panel;
	}

	protected JPanel createButton() {

		JPanel panel = new JPanel(new FlowLayout());

		defaultButton = new JButton(
				UIConstants.BUTTON_ENTER_CHAT
				);

		defaultButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The ack runs off the event thread at minimum priority, so the click handler
				// returns without waiting for the messaging send.
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						sendAck();
					}
				});
				thread.setPriority(Thread.MIN_PRIORITY);
				thread.start();
			}
		});

		panel.add(defaultButton);

		return panel;
	}

	@Override
	public void setVisible(boolean b) {

		if (b) {
			// A new timer starts on every call with true; a call with false starts none.
			createTimeoutThread();
			// Queued so that it runs after super.setVisible has shown the window, which raises the
			// owner first and then puts the dialog above it.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					getRootPane().setDefaultButton(defaultButton);
					if (owner != null) {
						owner.toFront();
					}
					toFront();
				}
			});
		}

		super.setVisible(b);
	}

	protected void createTimeoutThread() {

		Runnable run = new Runnable() {
			@Override
			public void run() {
				try {
					// The thread waits 60000 ms, which is one minute. An interrupt during the
					// sleep skips sendTimeout and lets the thread end quietly.
					Thread.sleep(60000L); 
					sendTimeout();
				} catch (InterruptedException ie) {
				}
			}
		};

		timeoutThread = new Thread(run, MessageFormat.format(
				GenericConstants.CON_TIMEOUT_THREAD, 
				chatId
				));

		timeoutThread.setPriority(Thread.MIN_PRIORITY);
		timeoutThread.start();
	}

	@Override
	public void sendAck() {

		// Hiding first means a timer that wakes later sees the dialog as not visible, and
		// sendTimeout then returns early.
		setVisible(false);
		killTimeoutThread();

		try {
			chat.sendAck(chatTopic, chatId, requestor);
		} catch (Exception e) {
			// A failed send is only printed, so dispose still runs and the dialog closes.
			e.printStackTrace();
		}

		dispose();
	}

	@Override
	public void sendNack() {

		setVisible(false);
		killTimeoutThread();

		try {
			chat.sendNack(chatTopic, chatId, requestor);
		} catch (Exception e) {
			e.printStackTrace();
		}

		dispose();
	}

	protected void sendTimeout() {

		// This guard keeps a timeout from following an ack or nack that has already hidden the
		// dialog.
		if (!isVisible()) {
			// the dialog has already been closed
			return;
		}

		setVisible(false);

		try {
			chat.sendTimeout(chatTopic, chatId, requestor);
		} catch (Exception e) {
			e.printStackTrace();
		}

		dispose();
	}

	protected void killTimeoutThread() {
		// Only a running timer is interrupted; a timer that has already fired and ended needs
		// nothing.
		if ((timeoutThread != null) && (timeoutThread.isAlive())) {
			try {
				timeoutThread.interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
