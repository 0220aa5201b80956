/*
 * Runs chat windows and reads their chat document text to check that a received line shows after
 * the sender's role and quoted name. The first test goes end to end over an in-process JMS broker.
 * It builds a Chat on a topic with a UI factory that keeps the leader dialog it creates, publishes
 * a line as if from the other user, and polls the window until the line appears. The second test
 * builds a ChatDialog directly on the Swing thread, feeds it a join and a monitor line, then reads
 * the text.
 */
package com.syratec.cc.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.jms.Chat;
import com.syratec.cc.jms.ChatTopic;
import com.syratec.cc.jms.TopicSelectorFactory;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.objects.ObjectType;
import com.syratec.cc.objects.ObjectsCache;
import com.syratec.cc.ui.chat.ChatUILeaderDialog;
import com.syratec.inf.interfaces.NamedIdObject;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collection;

import javax.jms.Destination;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicSession;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ChatDialogTest {

    /**
     * The role text Agent is what appears before the quoted name in the chat lines asserted below.
     */
    private static final RoledId ALICE = new RoledId(1, "Agent");
    private static final RoledId BOB = new RoledId(2, "Agent");

    /**
     * Alice opens a chat with Bob; a line Bob sends on the chat topic shows in Alice's chat window
     * after his name.
     */
    @Test
    void chatWindowShowsAReceivedMessage() throws Exception {
        // try-with-resources stops the broker even when an assertion fails.
        try (InVmBroker broker = new InVmBroker("chat")) {
            TopicSession session = broker.session;
            Topic topic = broker.topic("chat");

            // An anonymous ObjectsCache subclass calls createStorage from inside and hands out the
            // USER storage.
            ObjectStorage<NamedIdObject<Long>> users = new ObjectsCache() {
                ObjectStorage<NamedIdObject<Long>> users() {
                    return createStorage(ObjectType.USER);
                }
            }.users();
            // Names are found by the number in each RoledId, which gives the names shown in the
            // lines.
            users.init(Arrays.asList(NamedIdObject.Factory.create(1L, "Alice"), NamedIdObject.Factory.create(2L, "Bob")));
            // Holds the dialog the factory creates, so the test can read its chat document later.
            ChatLeaderDialog[] opened = new ChatLeaderDialog[1];
            // The selector is built for the same ALICE id that owns this Chat.
            Chat chat = new Chat(topic, session, ALICE, false, TopicSelectorFactory.createChatTopicSelector(ALICE, true, false),
                    users, null, new UserApplicationChatUIFactory() {
                        @Override
                        public ChatUILeaderDialog createLeaderDialog(Chat c, Frame parent, String chatId, RoledId userId,
                                Destination destination, Collection<RoledId> participants,
                                ObjectStorage<? extends NamedIdObject<Long>> storage) {
                            // Delegates to the parent factory and records the result; the cast
                            // expects that factory to return a ChatLeaderDialog.
                            return opened[0] = (ChatLeaderDialog) super.createLeaderDialog(c, parent, chatId, userId, destination,
                                    participants, storage);
                        }
                    });
            // The user list listener supplies the users Chat can see.
            chat.setUserListListener(() -> Arrays.asList(ALICE, BOB));
            // Opens a chat with BOB and returns its id; the published line must carry that id to
            // reach this window.
            String chatId = chat.createChatSession(Arrays.asList(BOB), true);

            TextMessage line = session.createTextMessage("Hello Alice");
            // Sets the properties the chat side reads from a line: its type, the chat id, the
            // sender's text id and the monitor flag.
            line.setIntProperty("type", ChatTopic.CHAT);
            line.setStringProperty("id", chatId);
            line.setStringProperty("from", BOB.toString());
            line.setBooleanProperty("monitormsg", false);
            session.createPublisher(topic).publish(line);

            String text = "";
            // Delivery is asynchronous, so the text is read every 100 ms, for up to about 10
            // seconds, until the line shows.
            for (int i = 0; i < 100 && !text.contains("Hello Alice"); i++) {
                Thread.sleep(100);
                String[] read = new String[1];
                // The document is read on the Swing event thread, where the dialog writes to it.
                SwingUtilities.invokeAndWait(() -> {
                    try {
                        read[0] = opened[0].chatDoc.getText(0, opened[0].chatDoc.getLength());
                    } catch (Exception e) {
                        // If reading fails, the error text is kept in place, so the final
                        // assertion message shows it.
                        read[0] = e.toString();
                    }
                });
                text = read[0];
            }
            assertTrue(text.contains("Agent \"Bob\": Hello Alice"), text);
            // The dialog is disposed on the event thread before the broker closes.
            SwingUtilities.invokeAndWait(opened[0]::dispose);
        }
    }

    /**
     * A plain chat window (no toolbar) of Alice in Bob's chat: a monitor line from Carol, who is in
     * the chat, shows after Carol's name.
     */
    @Test
    void monitorLineShowsItsSendersName() throws Exception {
        RoledId carol = new RoledId(3, "Agent");
        try (InVmBroker broker = new InVmBroker("chat")) {
            ObjectStorage<NamedIdObject<Long>> users = new ObjectsCache() {
                ObjectStorage<NamedIdObject<Long>> users() {
                    return createStorage(ObjectType.USER);
                }
            }.users();
            // Only the users who appear in lines here are loaded.
            users.init(Arrays.asList(NamedIdObject.Factory.create(2L, "Bob"), NamedIdObject.Factory.create(3L, "Carol")));
            Chat chat = new Chat(broker.topic("chat"), broker.session, ALICE, false,
                    TopicSelectorFactory.createChatTopicSelector(ALICE, true, false), users, null,
                    new UserApplicationChatUIFactory());
            // A one-element array lets the event-thread lambda hand the dialog out.
            ChatDialog[] dialog = new ChatDialog[1];
            SwingUtilities.invokeAndWait(() -> {
                // The dialog is built directly, with BOB as the other party, so no leader dialog
                // or published message is involved.
                dialog[0] = new ChatDialog(chat, null, "c1", ALICE, BOB, users);
                // carol joins before her line, matching the case where the sender is already in
                // the chat.
                dialog[0].userJoined(carol);
                // The last argument marks this as a monitor line.
                dialog[0].messageReceived("Hello all", carol, true);
            });
            String[] text = new String[1];
            SwingUtilities.invokeAndWait(() -> {
                try {
                    // Reading and disposing run in one event-thread task, after the task that
                    // added the line.
                    text[0] = dialog[0].chatDoc.getText(0, dialog[0].chatDoc.getLength());
                } catch (Exception e) {
                    text[0] = e.toString();
                }
                dialog[0].dispose();
            });
            assertTrue(text[0].contains("Agent \"Carol\": Hello all"), text[0]);
        }
    }
}
