package com.syratec.cc.ui;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.jms.Chat;
import com.syratec.cc.ui.chat.ChatUIHelpRequestDialog;
import com.syratec.constants.client.SystemConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.ui.UIUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.jms.Topic;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Dialog the monitor displays to confirm a chat connection request from an agent.
 */
public class HelpRequestDialog extends JFrame implements ChatUIHelpRequestDialog
{
    // --------------------------------------------------------------------------------------------
    //  Instance Data
    // --------------------------------------------------------------------------------------------

    /** The default button for the dialog's root pane. */
    JButton defaultButton = null;

    /** The chat object that received the help request and can generate invites. */
    Chat chat = null;

    /** Chat topic agent is ready to begin chat on. */
    Topic chatTopic = null;

    /** Unique chat session id agent is ready to begin chat session on. */
    String chatId = null;

    /** The User requesting the help and awaiting the invite and our approval. */
    RoledId requestor;

    /**
     * Dismiss timer started by the latest setVisible(true). Each show replaces this reference with
     * a new thread.
     */
    Thread nackThread = null;

    // --------------------------------------------------------------------------------------------
    //  Constructors
    // --------------------------------------------------------------------------------------------

    /**
     * Creates a new instance of HelpRequestDialog with window/taskbar icon set,
     * close operation, title and content adjusted. It's size is minimal needed
     * for displaying contained components and it's location is relative to
     * parent component passed in.
     */
    public HelpRequestDialog(final Chat chat, final Frame parent, final RoledId requestor) {

        // The window's close button is ignored. The dialog goes away only through Yes, No or the
        // two-minute timeout.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setTitle(MessageFormat.format(UIConstants.TITLE_HELP_REQUEST, chat.getChatUserName(requestor)));
        setIconImage(CCImageCache.getSingleton().getIcon("resources/images/help.png").getImage());
        this.chat = chat;
        this.requestor = requestor;

        final JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(UIUtils.createEmptyDialogBorder());
        panel.add(createContent());
        panel.add(createButton(), BorderLayout.SOUTH);

        getContentPane().add(panel);
        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * Creates dialogs displaying content.
     *
     * @return panel displaying content.
     */
    protected JPanel createContent() {

        final JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(UIUtils.createEmptyDialogBorder());

        final JLabel label = new JLabel(MessageFormat.format(UIConstants.LABEL_HAS_REQUESTED_HELP, chat.getChatUserName(requestor)));

        panel.add(label);

        return panel;
    }

    /**
     * Creates the Yes/No buttons used to respond to a help request.
     *
     * @return the component-lauout
     */
    protected JPanel createButton() {
        final JPanel panel = new JPanel(new FlowLayout());

        defaultButton = new JButton(UIConstants.BUTTON_YES);
        defaultButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                /**
                 * Spawn off a thread to respond to the help request by
                 * creating a chat session with the requestor.
                 */
                final Thread thread = new Thread(new Runnable() {
                    public void run() {
                        sendInvite();
                    }
                });
                thread.setPriority(Thread.MIN_PRIORITY);
                thread.start();
            }
        });
        panel.add(defaultButton);

        final JButton button = new JButton(UIConstants.BUTTON_NO);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                /**
                 *  Just dismiss the dialog.
                 */
                setVisible(false);
                dispose();
            }
        });
        panel.add(button);

        return panel;
    }

    /**
     * Makes the dialog visible or hides it.
     * When shown, also sets the default button, starts the dismiss thread
     * and brings the dialog to front.
     */
    public void setVisible(final boolean visible) {
        if (visible) {
            // The default button is set later on the event dispatch thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    getRootPane().setDefaultButton(defaultButton);
                }
            });

            // Every show starts a new two-minute timer.
            createDismissThread();
        }

        super.setVisible(visible);

        /**
         * Put in front of z-order so we can see it.
         */
        if (visible) {
            // toFront is called only after super.setVisible, so the window is already showing.
            toFront();
        }
    }

    /**
     * Creates a timeout-thread for the response to the help request. After two
     * minutes the request expires and the dialog shuts down.
     */
    protected void createDismissThread() {
        final Runnable run = new Runnable() {
            public void run() {
                try {
                    // 120000 ms is two minutes. An interrupt ends the timer without closing the
                    // dialog.
                    Thread.sleep(120000L);
                }
                catch (final InterruptedException ie) {
                    return;
                }

                // If the dialog was already hidden, for example by No, the timeout does nothing.
                if (isVisible()) {
                    setVisible(false);
                    dispose();
                }
            }
        };

        nackThread = new Thread(run, SystemConstants.JVM_DISMISS_THREAD);
        nackThread.setPriority(Thread.MIN_PRIORITY);
        nackThread.start();
    }

    /**
     * Send an invite to the user to start a chat.
     */
    protected void sendInvite() {
        // The dialog is hidden and the timer stopped before the possibly slow invite. A failed
        // invite is only printed, and the dialog is disposed either way.
        setVisible(false);

        killDismissThread();
        try {
            chat.createChatSession(requestor, false);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
        dispose();
    }

    /**
     * Cleans up the dismiss thread.
     */
    protected void killDismissThread() {
        // Only a live timer is interrupted; a finished or missing one is left alone.
        if ((nackThread != null) && nackThread.isAlive()) {
            try {
                nackThread.interrupt();
            }
            catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

}
