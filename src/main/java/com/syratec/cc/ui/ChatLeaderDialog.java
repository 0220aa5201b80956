/*
 * Runs the chat window for the leader, adding a vertical split to the base chat view: users in the
 * chat on top, and users invited but not yet answering below. The leader can invite logged-in
 * users who are in neither list, remove selected participants after confirming each one, end the
 * chat or export the transcript. The invited list shrinks when a user joins, declines or does not
 * respond. A check every 60 seconds on the event dispatch thread also drops invited users who are
 * no longer logged in. A single-thread scheduler drives that check, and dispose shuts it down.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.jms.Chat;
import com.syratec.cc.jms.ChatException;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.chat.ChatUILeaderDialog;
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
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.jms.Destination;
import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

public class ChatLeaderDialog extends ChatDialog implements ChatUILeaderDialog {

    private static final long serialVersionUID = 3209672876162089011L;

    private static final Logger LOG = new Logger(ChatLeaderDialog.class);

    private static final String VERTICAL_SPLIT_ID = "vertical_split";

    /**
     * Passed with every invitation so invited users receive the chat's destination.
     */
    Destination chatDestination = null;

    /**
     * usersInvitedList, usersInvited and splitPane are built in createHeaderPanel and have no
     * initializer; if a superclass constructor calls that method, an initializer here would reset
     * them after the call.
     */
    protected JList usersInvitedList;
    protected DefaultListModel usersInvited;
    private JSplitPane splitPane;
    /**
     * Its one thread runs the periodic logged-in check and is stopped in dispose.
     */
    private final ScheduledExecutorService scheduler =
            Executors.newScheduledThreadPool(1);
    private final ScheduledFuture<?> scheduledUpdaterHandle;

    public ChatLeaderDialog(Chat chat, Frame parent, String id, RoledId leader,
                            Destination destination, ObjectStorage<? extends NamedIdObject<Long>> usersCache) {
        this(chat, parent, id, leader, destination, null, usersCache);
    }

    public ChatLeaderDialog(final Chat chat, Frame parent, String id, RoledId leader,
                            Destination destination, Collection<RoledId> initialParticipants, ObjectStorage<? extends NamedIdObject<Long>> usersCache) {
        super(chat, parent, id, leader, leader, usersCache);

        this.chatDestination = destination;

        // The leader is listed first among the users in the chat; getParticipants leaves it out
        // again.
        usersInChat.addElement(leader);

        // Initial participants who are currently logged in are only listed as invited here, and no
        // invitation is sent. For example, with A and B given and only A logged in, just A is
        // listed.
        if (initialParticipants != null) {
            Collection<RoledId> usersLoggedIn = chat.getUserList();
            for (RoledId user : initialParticipants) {
                if (usersLoggedIn.contains(user)) {
                    usersInvited.addElement(user);
                }
            }
        }

        // Registers the split pane with the window's persisted items under VERTICAL_SPLIT_ID.
        getWindowPersistence().addPersistentItems(Persistency.createPersistentItem(splitPane, VERTICAL_SPLIT_ID));

        // First check after 60 s, then every 60 s. The scheduler thread waits while the check runs
        // on the event dispatch thread.
        scheduledUpdaterHandle = scheduler.scheduleAtFixedRate(new Runnable() {
                                                                   public void run() {
                                                                       try {
                                                                           SwingUtilities.invokeAndWait(new Runnable() {
                                                                               public void run() {
                                                                                   checkInvitedUsersLoggedIn();
                                                                               }
                                                                           });
                                                                       } catch (InterruptedException e) {
                                                                           // An interrupt arrives when dispose cancels the task
                                                                           // while it waits; restoring the flag lets the
                                                                           // scheduler thread end.
                                                                           Thread.currentThread().interrupt();
                                                                       } catch (InvocationTargetException e) {
                                                                           // Logging instead of rethrowing keeps later runs
                                                                           // scheduled, since a periodic task that throws is
                                                                           // not run again.
                                                                           LOG.error("", e);
                                                                       }
                                                                   }
                                                               }, 60 * 1000, 60 * 1000, TimeUnit.MILLISECONDS
        );
    }

    @Override
    protected JToolBar createToolBar() {
        JToolBar toolBar = new JToolBar(UIConstants.TITLE_CHAT_TOOLBAR);

        AbstractButton button = UIUtils.createToolbarButton(null, CCImageCache.getSingleton().getIcon("resources/images/add.png"));
        button.setToolTipText(Messages.MSG_INVITE_USERS_TO_JOIN_CHAT);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                inviteUsers();
            }
        });
        toolBar.add(button);

        button = UIUtils.createToolbarButton(null, CCImageCache.getSingleton().getIcon("resources/images/subtract.png"));
        button.setToolTipText(Messages.MSG_REMOVE_USERS_FROM_CHAT);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                kickUsers();
            }
        });
        toolBar.add(button);

        toolBar.addSeparator();

        // End Chat goes through close, which asks for confirmation unless the session is no longer
        // valid.
        button = UIUtils.createToolbarButton(UIConstants.BUTTON_END_CHAT, null);
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close();
            }
        });
        toolBar.add(button);

        button = UIUtils.createToolbarButton(UIConstants.BUTTON_EXPORT_TRANSCRIPT, null);
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exportTranscript();
            }
        });
        toolBar.add(button);

        return toolBar;
    }

    @Override
    protected JComponent createHeaderPanel() {
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

        usersInChat = new DefaultListModel();
        usersInChatList = UIUtils.createList(usersInChat);
        usersInChatList.setCellRenderer(getChatUserListRenderer());
        JScrollPane scrollPane = createTitledBorderedScrollPane(UIConstants.BORDER_USERS_IN_CHAT, usersInChatList);
        splitPane.setTopComponent(scrollPane);

        usersInvited = new DefaultListModel();
        usersInvitedList = UIUtils.createList(usersInvited);
        usersInvitedList.setCellRenderer(getChatUserListRenderer());
        scrollPane = createTitledBorderedScrollPane(UIConstants.BORDER_USERS_INVITED, usersInvitedList);
        splitPane.setBottomComponent(scrollPane);

        // The top list takes 80% of any extra height when the split pane is resized, and the
        // invited list takes 20%.
        splitPane.setResizeWeight(0.8);
        splitPane.setBorder(null);

        return splitPane;
    }

    @Override
    protected void close() {
        // An invalid session is not ended again; the window just closes.
        if (killed) {
            dispose();
            return;
        }

        // If the leader confirms, the chat is ended and the window disposed even when endChat
        // fails, with the failure logged. Answering No leaves everything as it is.
        if (JOptionPane.showConfirmDialog(this, Messages.MSG_REALLY_END_CHAT, UIConstants.TITLE_CONFIRM, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            setVisible(false);
            try {
                chat.endChat(chatId);
            } catch (ChatException e) {
                LOG.error("", e);
            } catch (RuntimeException e) {
                LOG.error("", e);
            }
            dispose();
        }
    }

    public void dispose() {
        super.dispose();

        // Cancelling with interruption stops a check in progress, and shutdownNow ends the
        // scheduler thread so no further checks run on a disposed window.
        scheduledUpdaterHandle.cancel(true);
        scheduler.shutdownNow();
    }

    public Collection<RoledId> getParticipants() {
        // Returns a new list of everyone in the top list except the leader, compared with equals;
        // with only the leader present it is empty.
        ArrayList<RoledId> al = new ArrayList<RoledId>();
        for (int i = 0; i < usersInChat.size(); i++) {
            RoledId user = (RoledId) usersInChat.get(i);
            if (!user.equals(leader))
                al.add(user);
        }
        return al;
    }

    protected void kickUsers() {
        // Each guard warns and returns without contacting the chat.
        if (killed) {
            Five9OptionPane.showWarningDialog(this, MessageConstants.MSG_CHAT_SESSION_NOT_VALID);
            return;
        }

        if (usersInChatList.getSelectedIndex() == -1) {
            Five9OptionPane.showWarningDialog(this, Messages.MSG_NO_USER_SELECTED_TO_REMOVE_FROM_CHAT);
            return;
        }

        Object[] selectedUsers = usersInChatList.getSelectedValues();

        int option;
        // Selected users are confirmed one at a time: Yes removes that user, No or closing the
        // prompt moves to the next, and Cancel stops. With A, B and C selected and the answers
        // Yes, No, Cancel, only A is removed.
        for (int i = 0; i < selectedUsers.length; i++) {
            RoledId selectedUser = (RoledId) selectedUsers[i];

            // Finding the leader in the selection ends the loop, and users handled before it keep
            // whatever was already done.
            if (selectedUser.equals(leader)) {
                Five9OptionPane.showWarningDialog(this, Messages.MSG_YOU_CANNOT_REMOVE_YOURSELF_FROM_CHAT);
                return;
            }

            option = JOptionPane.showConfirmDialog(this, MessageFormat.format(Messages.MSG_REMOVE_FROM_THIS_CHAT, chat.getChatUserName(selectedUser)), UIConstants.TITLE_CONFIRM, JOptionPane.YES_NO_CANCEL_OPTION);
            switch (option) {
                case JOptionPane.YES_OPTION:
                    kickUser(selectedUser);
                    break;
                case JOptionPane.CANCEL_OPTION:
                    return;
                default:
                    break;
            }
        }
    }

    protected void kickUser(RoledId userId) {
        try {
            // A failure shows an error naming the user, and the lists are not changed here.
            chat.kickUser(chatId, userId);
        } catch (Exception e) {
            UIUtils.displayError(this, MessageFormat.format(Messages.MSG_REMOVE_USER_FROM_CHAT, chat.getChatUserName(userId)), e, false);
        }
    }

    protected void inviteUsers() {
        if (killed) {
            Five9OptionPane.showWarningDialog(this, MessageConstants.MSG_CHAT_SESSION_NOT_VALID);
            return;
        }

        Collection<RoledId> users = chat.getUserList();
        // Warns and returns when there are no logged-in users at all.
        if (users == null || users.size() == 0) {
            Five9OptionPane.showWarningDialog(this, MessageConstants.MSG_NO_USER_TO_INVITE);
            return;
        }

        //Removing users who have already been invited or are in the chat.
        final Comparator<RoledId> byName = new Comparator<RoledId>() {
            @Override
            public int compare(RoledId id1, RoledId id2) {
                // Sorted by display name. Two users with the same name compare equal and are both
                // kept.
                String name1 = chat.getChatUserName(id1);
                String name2 = chat.getChatUserName(id2);
                return name1.compareTo(name2);
            }
        };
        // Candidates are the logged-in users minus those already in the chat, already invited or
        // already added, so each appears once.
        List<RoledId> realList = new ArrayList<RoledId>();

        Iterator<RoledId> i = users.iterator();
        while (i.hasNext()) {
            RoledId user = i.next();
            if (usersInChat.contains(user) || usersInvited.contains(user) || realList.contains(user))
                continue;

            realList.add(user);
        }
        // The sort is stable, so users with equal names keep the order in which getUserList
        // returned them.
        Collections.sort(realList, byName);

        JList list = UIUtils.createList(realList.toArray());
        list.setCellRenderer(getChatUserListRenderer());
        Object[] msg = {MessageConstants.MSG_PLS_SELECT_USER_TO_INVITE, new javax.swing.JScrollPane(list)};

        // OK_OPTION and YES_OPTION share the same value, so pressing OK passes this test; with
        // nothing selected, no one is invited.
        if (JOptionPane.showConfirmDialog(this, msg, MessageConstants.MSG_INVITE_USERS,
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.YES_OPTION) {
            Object[] selectedUsers = list.getSelectedValues();

            for (int i1 = 0; i1 < selectedUsers.length; i1++) {
                RoledId user = (RoledId) selectedUsers[i1];
                try {
                    // inviteUser shows its own errors, so a failure for one user does not stop the
                    // rest.
                    inviteUser(user);
                } catch (Exception e) {
                }
            }
        }

    }

    @Override
    public void inviteUser(RoledId user) {
        try {
            chat.inviteUser(chatId, chatDestination, user);

            // The user is listed as invited only after the invitation is sent; if sending fails,
            // the error names the user and the list is unchanged.
            usersInvited.addElement(user);
        } catch (Exception e) {
            UIUtils.displayError(this, MessageFormat.format(com.syratec.constants.client.nt.MessageConstants.MSG_INVITE_USER, chat.getChatUserName(user)), e, false);
        }
    }

    @Override
    public void userJoined(RoledId user) {
        super.userJoined(user);

        // Each of these three callbacks lets the base class handle the event first and then drops
        // the user from the invited list; removing a user who is not listed has no effect.
        usersInvited.removeElement(user);
    }

    @Override
    public void userDeclinedChat(RoledId user) {
        super.userDeclinedChat(user);

        usersInvited.removeElement(user);
    }

    @Override
    public void userDidNotRespond(RoledId user) {
        super.userDidNotRespond(user);

        usersInvited.removeElement(user);
    }

    @Override
    public List<RoledId> getUsersInvited() {
        // Returns a copy, so callers may change the invited list while iterating the result.
        return Collections.list(usersInvited.elements());
    }

    private void checkInvitedUsersLoggedIn() {
        Collection<RoledId> usersLoggedIn = chat.getUserList();
        Collection<RoledId> usersLoggedOut = new ArrayList<RoledId>();
        // Logged-out users are collected first and removed after all messages, so each stays
        // listed while its message is open. With A and B invited and only A logged in, one message
        // names B and then B is removed.
        for (RoledId user : getUsersInvited()) {
            if (!usersLoggedIn.contains(user)) {
                // Blocks the check, and the scheduler thread waiting on it, until the message is
                // closed, with one message per logged-out user.
                Five9OptionPane.showMessageDialog(this, MessageFormat.format(Messages.INFO_NO_RESPOND_TO_CHAT_LOGGED_OUT, chat.getChatUserName(user)));
                usersLoggedOut.add(user);
            }
        }
        for (RoledId user : usersLoggedOut) {
            usersInvited.removeElement(user);
        }

    }
}
