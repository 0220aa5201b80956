/*
 * Runs the chat window for a non-leader participant. The users list starts with the leader and
 * this user, and a participant update is requested so addParticipants can add the rest. The
 * chatEnded flag is set when the leader ends the chat or this user is removed. After that, sending
 * is refused with a warning, and closing skips both the confirmation and exitChat.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.jms.Chat;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.chat.ChatUIParticipantDialog;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.constants.client.MessageConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Collection;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

public class ChatParticipantDialog extends ChatDialog implements ChatUIParticipantDialog {

    private static final Logger LOG = new Logger(ChatParticipantDialog.class);

    /**
     * volatile so a value set by a callback on one thread is seen by close and sendChatMessage on
     * another.
     */
    volatile boolean chatEnded = false;

    public ChatParticipantDialog(Chat chat, Frame parent, String id, RoledId user, RoledId leader, ObjectStorage<? extends NamedIdObject<Long>> usersCache) {
        super(chat, parent, id, user, leader, usersCache);

        usersInChat.addElement(leader);
        usersInChat.addElement(user);

        // If the request fails, the warning is logged and the list keeps only the leader and this
        // user.
        try {
            chat.requestParticipanUpdate(id);
        } catch (Exception e) {
            LOG.warn("Failed to request list of chat participants", e);
        }

    }

    protected JToolBar createToolBar() {
        JToolBar toolBar = new JToolBar();
        AbstractButton button;

        button = UIUtils.createToolbarButton(UIConstants.BUTTON_EXIT_CHAT, null);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close();
            }
        });
        toolBar.add(button);

        button = UIUtils.createToolbarButton(UIConstants.BUTTON_EXPORT_TRANSCRIPT, null);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exportTranscript();
            }
        });
        toolBar.add(button);

        return toolBar;
    }

    protected void close() {
        // An ended chat or invalid session closes at once, without asking and without exitChat.
        if (chatEnded || killed) {
            this.setVisible(false);
            dispose();
            return;
        }

        if (JOptionPane.showConfirmDialog(this, MessageConstants.MSG_REALLY_EXIT_CHAT, UIConstants.TITLE_CONFIRM, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            setVisible(false);
            // Checked again because the chat may have ended while the confirmation was open.
            if (!chatEnded) {
                try {
                    chat.exitChat(chatId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dispose();
        }
    }

    public void kickedFromChat(RoledId kickedBy) {
        // The message blocks until closed, and only then is the chat marked ended and left; the
        // window stays open.
        Five9OptionPane.showMessageDialog(this, MessageFormat.format(Messages.MSG_YOU_HAVE_BEEN_REMOVED_FROM_CHAT, chat.getChatUserName(kickedBy)));
        chatEnded = true;

        try {
            chat.exitChat(chatId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void sendChatMessage() {
        if (!chatEnded)
            super.sendChatMessage();
        else
            Five9OptionPane.showWarningDialog(this, MessageConstants.MSG_CHAT_HAS_ENDED);
    }

    public void chatEnded() {
        // Set before the message so sending is already refused while it is shown.
        chatEnded = true;
        Five9OptionPane.showMessageDialog(this, MessageConstants.MSG_CHAT_ENDED_BY_LEADER);
    }

    public void addParticipants(final Collection<RoledId> participants) {
        LOG.entering("addParticipants", participants);
        // Applied on the event dispatch thread, which reads the given collection there;
        // participants already listed, such as the leader and this user, are not added twice.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {

                for (RoledId participant : participants) {
                    if (!usersInChat.contains(participant)) {
                        usersInChat.addElement(participant);
                    }
                }
            }
        });
    }

}
