/*
 * Shows a non-modal invitation naming the inviting user and turns the user's choice into one reply
 * through chat. Join sends an ack, Cancel sends a nack, and if neither is pressed within 60
 * seconds of showing, a background thread sends a timeout. Showing the dialog starts that thread,
 * ack and nack interrupt it before replying, and sendTimeout does nothing once the dialog is
 * hidden. Every reply hides and then disposes the dialog, using the topic, chat id and requestor
 * given at construction.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.jms.Chat;
import com.syratec.cc.ui.chat.ChatUIInviteDialog;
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

public class ChatInviteDialog extends JDialog implements ChatUIInviteDialog {
    Frame owner = null;
    JButton defaultButton = null;
    Chat chat = null;
    Topic chatTopic = null;
    String chatId = null;
    RoledId requestor = null;

    Thread timeoutThread = null;

    public ChatInviteDialog(Chat chat, Frame owner, Topic destination, String id, RoledId requestor) {
        super(owner);
        setModal(false);

        // The window close button does nothing, so the dialog ends only through Join, Cancel or
        // the timeout, and each of these sends a reply.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setTitle(UIConstants.TITLE_CHAT_INVITATION);

        this.owner = owner;
        this.chat = chat;
        this.chatTopic = destination;
        this.chatId = id;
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

        JLabel label = new JLabel(MessageFormat.format(UIConstants.LABEL_YOU_BEEN_INVITED_TO_CHAT_BY, chat.getChatUserName(requestor)));
        panel.add(label);

        return panel;
    }

    protected JPanel createButton() {
        JPanel panel = new JPanel(new FlowLayout());

        // Kept in a field so setVisible can make it the root pane's default button, which lets
        // Enter join the chat.
        defaultButton = new JButton(UIConstants.BUTTON_JOIN_CHAT);
        defaultButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // A failure of the reply itself is printed inside sendAck, which still
                    // disposes the dialog.
                    sendAck();
                } catch (Exception ex) {
                }
            }
        });

        panel.add(defaultButton);

        JButton button = new JButton(UIConstants.BUTTON_CANCEL);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    sendNack();
                } catch (Exception ex) {
                }
            }
        });
        panel.add(button);

        return panel;
    }

    public void inviteCancelled() {

    }

    @Override
    public void setVisible(boolean b) {
        // Each call with true starts a new timeout thread and stores it in timeoutThread,
        // replacing any earlier reference.
        if (b) {
            createTimeoutThread();

            // Queued so it runs after the dialog has been shown; the owner is raised first and the
            // dialog after it, leaving the invitation on top.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    getRootPane().setDefaultButton(defaultButton);

                    if (owner != null)
                        owner.toFront();
                    ChatInviteDialog.this.toFront();
                }

            });
        }
        super.setVisible(b);
    }

    protected void createTimeoutThread() {
        Runnable run = new Runnable() {
            public void run() {
                try {
                    // An interrupt from killTimeoutThread ends the thread here without a timeout
                    // reply.
                    Thread.sleep(60000l);
                } catch (InterruptedException ie) {
                    return;
                }
                sendTimeout();
            }
        };

        // Named from the chat id so each invitation's thread can be told apart.
        timeoutThread = new Thread(run, MessageFormat.format(GenericConstants.CON_TIMEOUT_THREAD, chatId));
        timeoutThread.setPriority(Thread.MIN_PRIORITY);
        timeoutThread.start();
    }

    public void sendAck() throws Exception {
        // Interrupting first stops a sleeping timeout thread, and hiding next makes sendTimeout
        // return early if that thread has already woken.
        killTimeoutThread();
        setVisible(false);
        try {
            chat.sendAck(chatTopic, chatId, requestor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dispose();
    }

    public void sendNack() throws Exception {
        killTimeoutThread();
        setVisible(false);
        try {
            chat.sendNack(chatTopic, chatId, requestor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dispose();
    }

    public void sendTimeout() {
        // Runs on the timeout thread; if Join or Cancel has already hidden the dialog, a reply was
        // sent and no timeout follows.
        if (!isVisible())
            return;

        setVisible(false);
        try {
            chat.sendTimeout(chatTopic, chatId, requestor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dispose();

    }

    protected void killTimeoutThread() {
        // A thread that has already finished, or was never started, is left alone.
        if (timeoutThread != null && timeoutThread.isAlive()) {
            try {
                timeoutThread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
