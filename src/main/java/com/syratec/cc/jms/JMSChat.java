/*
 * Carries chat between users over one JMS topic: the constructor creates a publisher and a
 * selector-filtered subscriber, and this object is the message listener for that subscriber and
 * for every per-chat subscriber. Incoming messages are routed by their int "type" property to
 * abstract handlers that subclasses implement. Outgoing messages are built with "type", "id",
 * "from" and sometimes "to" properties and are sent through publishMessage. A chat becomes active
 * when createChatSession or sendAck stores a per-chat subscriber and publisher under its id, and
 * it stops when exitChat, endChat or removeChat takes them out; most chat operations require that
 * entry. close releases the subscribers and the publisher but leaves the session to its owner.
 */
package com.syratec.cc.jms;

import com.syratec.cc.UserListListener;
import com.syratec.cc.interfaces.RoledId;
import com.syratec.constants.client.MessageConstants;
import com.syratec.jms.JMSSettings;
import com.syratec.util.GUIDGenerator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Set;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import org.apache.log4j.Logger;

/**
 * Subclasses supply the reaction to each message kind, while this class owns the JMS objects and
 * the chat-id maps; call close() when the chat object is no longer needed.
 */
public abstract class JMSChat implements MessageListener {
    public static final int CHAT_INVITATION_TIMEOUT = 60000;

    private static final Logger LOG = Logger.getLogger(JMSChat.class);

    /**
     * This is the single topic the shared publisher writes to; per-chat subscribers on it are told
     * apart only by the chat selector.
     */
    private final Topic topic;
    private volatile TopicSession topicSession;
    private volatile TopicPublisher publisher;
    /**
     * The long-lived subscriber created with the constructor's selector; close() shuts it down,
     * and the chat methods never touch it.
     */
    private TopicSubscriber subscriber;

    private ChatListener chatListener;
    private UserListListener userListListener;

    //chatId -> TopicSubscriber
    protected Hashtable<String, TopicSubscriber> activeChatSubs = new Hashtable<String, TopicSubscriber>();
    /**
     * Every entry holds the same shared publisher, so chat-specific sends still go out on the main
     * topic; the presence of a key is what marks a chat as active for sendChatMessage, kickUser,
     * exitChat, endChat and the participant methods.
     */
    protected Hashtable<String, TopicPublisher> activeChatPubs = new Hashtable<String, TopicPublisher>();

    /**
     * The sender identity written into "from" and excluded from getUserList.
     */
    private final RoledId userId;
    /**
     * When true, only sendMessage reports the sender as ChatTopic.SYSTEM_USER_ID with this user's
     * role; the other send methods always use userId.
     */
    private final boolean isSystemUser;

    /**
     * JMS objects are set up at once, so the session must be usable here. The subscriber is
     * created last and registers this object as its listener, so messages can arrive before a
     * subclass constructor has finished. noLocal is false, so messages this instance publishes
     * that match the selector come back to it.
     */
    public JMSChat(Topic chatTopic, TopicSession topicSession, String selector, RoledId userId, boolean isSystemUser) throws JMSException {
        this.userId = userId;
        this.isSystemUser = isSystemUser;
        topic = chatTopic;
        this.topicSession = topicSession;
        publisher = topicSession.createPublisher(topic);
        // Each publish overrides this default, because publishMessage passes PERSISTENT
        // explicitly.
        publisher.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
        subscriber = topicSession.createSubscriber(topic, selector, false);
        subscriber.setMessageListener(this);
    }

    public void setUserListListener(UserListListener listener) {
        userListListener = listener;
    }

    public void setChatListener(ChatListener listener) {
        this.chatListener = listener;
    }

    /**
     * Returns null, not an empty list, when no UserListListener is set. Otherwise it returns a new
     * list of the listener's users minus every entry equal to this user's id.
     */
    public Collection<RoledId> getUserList() {
        Collection<RoledId> users = null;
        if (userListListener != null) {
            users = new ArrayList<RoledId>();
            for (RoledId user : userListListener.getUserList()) {
                //skip own user id
                if (!user.equals(userId)) {
                    users.add(user);
                }
            }
        }
        return users;
    }

    public Topic getTopic() {
        return topic;
    }

    public RoledId getSelf() {
        return userId;
    }

    public static RoledId makeChatUserId(long userId, String role) {
        return new RoledId(userId, role);
    }

    /**
     * A type that matches no case is ignored. Any exception, such as a ClassCastException when a
     * message is not the expected TextMessage or ObjectMessage, or a failure reading the type
     * property, is logged and swallowed. All subscribers share one session, so by JMS rules their
     * deliveries reach this method one at a time.
     */
    public void onMessage(Message message) {
        try {
            // dispatch on the "type" property set by the send methods below
            switch (message.getIntProperty("type")) {
                case ChatTopic.BROADCAST:
                    receiveBroadcastMessage((TextMessage) message);
                    break;
                case ChatTopic.INFO:
                    receiveInfoMessage((TextMessage) message);
                    break;
                case ChatTopic.REQUEST:
                    chatRequested(message);
                    break;
                case ChatTopic.INVITE:
                    invitedToChat(message);
                    break;
                case ChatTopic.INVITE_CANCELLED:
                    inviteToChatCancelled(message);
                    break;
                case ChatTopic.ACK:
                    chatAcked(message);
                    break;
                case ChatTopic.NACK:
                    chatNacked(message);
                    break;
                case ChatTopic.TIMEOUT:
                    chatTimedout(message);
                    break;
                case ChatTopic.KICK:
                    kickedFromChat(message);
                    break;
                case ChatTopic.BROADCAST_TO_SKILL:
                    receiveSkillBroadcastMessage((TextMessage) message);
                    break;
                case ChatTopic.BROADCAST_TO_AGENT_GROUP:
                    receiveAgentGroupBroadcastMessage((TextMessage) message);
                    break;
                case ChatTopic.CHAT:
                    receiveChatMessage((TextMessage) message);
                    break;
                case ChatTopic.ARRIVED:
                    userJoinedChat(message);
                    break;
                case ChatTopic.LEAVE:
                    userLeftChat(message);
                    break;
                case ChatTopic.END:
                    chatEnded(message);
                    break;
                case ChatTopic.KILLED:
                    chatKilled(message);
                    break;
                case ChatTopic.PARTICIPANT_REQ:
                    chatParticipantRequest(message);
                    break;
                case ChatTopic.PARTICIPANT_RESP:
                    chatParticipantResponse((ObjectMessage) message);
                    break;
                case ChatTopic.HELP_REQUEST:
                    helpRequested(message);
                    break;
            }
        } catch (Exception jmse) {
            LOG.error(MessageFormat.format(MessageConstants.MSG_ERR_DURING_ONMESSAGE, jmse.getMessage()), jmse);
        }
    }

    /**
     * Checked exceptions from these handlers, ChatException or JMSException, end in onMessage's
     * log rather than propagating.
     */
    protected abstract void chatParticipantResponse(ObjectMessage message) throws ChatException;

    protected abstract void chatParticipantRequest(Message message) throws ChatException;

    protected abstract void chatKilled(Message message);

    protected abstract void chatEnded(Message message);

    protected abstract void userLeftChat(Message message);

    protected abstract void userJoinedChat(Message message);

    protected abstract void receiveChatMessage(TextMessage message);

    protected abstract void kickedFromChat(Message message);

    protected abstract void receiveInfoMessage(TextMessage message);

    protected abstract void chatTimedout(Message message);

    protected abstract void chatNacked(Message message);

    protected abstract void chatAcked(Message message);

    protected abstract void inviteToChatCancelled(Message message);

    protected abstract void invitedToChat(Message message);

    protected abstract void chatRequested(Message message);

    protected abstract void receiveAgentGroupBroadcastMessage(TextMessage message) throws JMSException;

    protected abstract void receiveSkillBroadcastMessage(TextMessage message) throws JMSException;

    protected abstract void receiveBroadcastMessage(TextMessage message) throws JMSException;

    protected abstract void helpRequested(Message message);

    /*
    CHAT SESSION FUNCTIONS
    */

    public String createChatSession(RoledId initialParticipant) throws ChatException {
        // A null participant leaves the collection null, so the session is created and subscribed
        // but no request is sent.
        Collection<RoledId> parts = null;
        if (initialParticipant != null)
            parts = Collections.singleton(initialParticipant);

        return createChatSession(parts);
    }

    public String createChatSession(Collection<RoledId> initialParticipants) throws ChatException {
        // Defaults to sending REQUEST messages rather than INVITE.
        return createChatSession(initialParticipants, true);
    }

    public String createChatSession(RoledId initialParticipant, boolean request) throws ChatException {
        // Unlike the one-argument form, a null participant here is wrapped rather than skipped.
        return createChatSession(Collections.singleton(initialParticipant), request);
    }

    public String createChatSession(Collection<RoledId> initialParticipants, boolean request) throws ChatException {
        // A new GUID becomes the chat id: it keys both maps and goes into the "id" property of
        // every message for this session.
        String chatId = GUIDGenerator.getSingleton().createGUID();

        // The listener is told before any JMS call, so it has already been notified even if the
        // subscription below fails and a ChatException is thrown.
        if (chatListener != null)
            chatListener.chatCreated(chatId, topic);

        try {
            //subscribe for chat messages for this session
            TopicSubscriber chatSub = topicSession.createSubscriber(topic, createChatSessionSelector(chatId), false);
            // The chat subscriber uses the same listener as the main subscriber, so chat traffic
            // also arrives in onMessage.
            chatSub.setMessageListener(this);
            activeChatSubs.put(chatId, chatSub);
            // Storing the shared publisher under the chat id is what later checks treat as an
            // active chat.
            activeChatPubs.put(chatId, publisher);

            //send a chat request or an invitation to each user in list
            if (initialParticipants != null) {
                for (RoledId initialParticipant : initialParticipants) {
                    // Each participant gets a separate message addressed through "to"; for
                    // example, three participants with request true publish three REQUEST
                    // messages.
                    Message msg = createChatMessage(request ? ChatTopic.REQUEST : ChatTopic.INVITE, chatId, initialParticipant);
                    publishMessage(publisher, msg);
                }
            }
        } catch (JMSException e) {
            // If a publish fails part-way, the map entries already added for this chat stay in
            // place.
            wrapAndThrow(e);
        }
        return chatId;
    }

    /**
     * Protected so that subclasses can change which messages the per-chat subscribers receive;
     * createChatSession and sendAck both use it.
     */
    protected String createChatSessionSelector(String chatId) {
        return TopicSelectorFactory.createChatTopicSessionSelector(chatId);
    }

    /**
     * Accepts a requested chat: it subscribes on the given topic with the chat selector, registers
     * the chat as active with the shared publisher, then publishes ARRIVED before the ACK
     * addressed to the requestor. The topic parameter shadows the field only for the subscription;
     * both messages go out through the field publisher.
     */
    public void sendAck(Topic topic, String chatId, RoledId requestor) throws ChatException {
        try {
            //subscribe for chat messages for this session
            TopicSubscriber chatSub = topicSession.createSubscriber(topic, createChatSessionSelector(chatId), false);
            chatSub.setMessageListener(this);
            activeChatSubs.put(chatId, chatSub);
            activeChatPubs.put(chatId, publisher);
            // ARRIVED carries no "to" property, unlike the ACK after it.
            Message msg = createChatMessage(ChatTopic.ARRIVED, chatId);
            publishMessage(publisher, msg);

            msg = createChatMessage(ChatTopic.ACK, chatId, requestor);
            publishMessage(publisher, msg);
        } catch (JMSException e) {
            wrapAndThrow(e);
        }
    }

    /**
     * Declining creates no subscription or map entry; only the NACK addressed to the requestor is
     * published.
     */
    public void sendNack(Topic topic, String chatId, RoledId requestor) throws ChatException {
        try {
            Message msg = createChatMessage(ChatTopic.NACK, chatId, requestor);
            publishMessage(publisher, msg);
        } catch (JMSException e) {
            wrapAndThrow(e);
        }
    }

    /**
     * Works like sendNack but sends the TIMEOUT type.
     */
    public void sendTimeout(Topic topic, String chatId, RoledId requestor) throws ChatException {
        try {
            Message msg = createChatMessage(ChatTopic.TIMEOUT, chatId, requestor);
            publishMessage(publisher, msg);
        } catch (JMSException e) {
            wrapAndThrow(e);
        }
    }

    /**
     * Requires an active chat; the text goes in the message body, and "monitormsg" is always false
     * when sent from here.
     */
    public void sendChatMessage(String text, String chatId) throws ChatException {
        TopicPublisher chatPub = activeChatPubs.get(chatId);
        if (chatPub == null) {
            throw new ChatException(MessageFormat.format(MessageConstants.MSG_NOT_VALID_SESSION, chatId));
        }
        try {
            TextMessage tMsg = topicSession.createTextMessage();
            tMsg.setIntProperty("type", ChatTopic.CHAT);
            tMsg.setStringProperty("id", chatId);
            // Uses userId even for a system user, unlike sendMessage.
            tMsg.setStringProperty("from", userId.toString());
            tMsg.setBooleanProperty("monitormsg", false);
            tMsg.setText(text);
            publishMessage(chatPub, tMsg);
        } catch (JMSException e) {
            wrapAndThrow(e);
        }

    }

    public void sendSkillMessage(String msg, RoledId to, Set<Long> skillIds) throws ChatException {
        sendMessage(msg, to, ChatTopic.BROADCAST_TO_SKILL, skillIds);
    }

    /**
     * Passes null skill ids, so no "skillIds" property is set.
     */
    public void sendAgentGroupMessage(String msg, RoledId to) throws ChatException {
        sendMessage(msg, to, ChatTopic.BROADCAST_TO_AGENT_GROUP, null);
    }

    public void sendMessage(String msg) throws ChatException {
        sendMessage(msg, null);
    }

    public void sendMessage(String msg, RoledId to) throws ChatException {
        // A null recipient makes the message a BROADCAST; a given recipient makes it INFO with a
        // "to" property.
        sendMessage(msg, to, to == null ? ChatTopic.BROADCAST : ChatTopic.INFO, null);
    }

    protected void sendMessage(String msg, RoledId to, int msgType, Set<Long> skillIds) throws ChatException {
        try {
            TextMessage textMsg = topicSession.createTextMessage();
            // An unrecognised type only logs a warning, and the message is still sent with that
            // type.
            if (msgType != ChatTopic.BROADCAST && msgType != ChatTopic.INFO && msgType != ChatTopic.BROADCAST_TO_SKILL && msgType != ChatTopic.BROADCAST_TO_AGENT_GROUP) {
                LOG.warn("unknown MSG_TYPE in Chat.sendMessage()");
            }
            textMsg.setIntProperty("type", msgType);
            RoledId roledId = isSystemUser ? new RoledId(ChatTopic.SYSTEM_USER_ID, userId.getRole()) : userId;
            textMsg.setStringProperty("from", roledId.toString());
            // An empty set still sets the property, to an empty string.
            if(skillIds != null) {
                textMsg.setStringProperty("skillIds", getStrSkill(skillIds));
            }
            if (to != null) {
                textMsg.setStringProperty("to", to.toString());
            }
            textMsg.setText(msg);
            publishMessage(publisher, textMsg);
        } catch (JMSException e) {
            wrapAndThrow(e);
        }
    }

    /**
     * Joins the ids with commas in the set's iteration order; a set that iterates 3 then 17 gives
     * "3,17".
     */
    private static String getStrSkill(Set<Long> skillId) {
        if (skillId != null) {
            final StringBuilder s = new StringBuilder("");
            for (Long id : skillId) {
                if (s.length() > 0) {
                    s.append(",");
                }
                s.append(id.toString());
            }
            return s.toString();
        } else {
            return "";
        }
    }

    /**
     * The publisher entry is removed first, so an unknown or already-left chat throws before
     * anything else is touched. The subscriber is closed before LEAVE is published, so this chat's
     * subscriber does not deliver that LEAVE back here.
     */
    public void exitChat(String chatId) throws ChatException {
        TopicPublisher chatPub = activeChatPubs.remove(chatId);
        if (chatPub == null) {
            throw new ChatException(MessageFormat.format(MessageConstants.MSG_NOT_VALID_SESSION, chatId));
        }
        TopicSubscriber chatSub = activeChatSubs.remove(chatId);
        try {
            if (chatSub != null) {
                chatSub.setMessageListener(null);
                chatSub.close();
            }
            Message tMsg = createChatMessage(ChatTopic.LEAVE, chatId);
            publishMessage(chatPub, tMsg);
        } catch (JMSException e) {
            wrapAndThrow(e);
        }
    }

    /**
     * Works like exitChat but also notifies the chat listener and publishes END instead of LEAVE.
     * The locals publisher and subscriber shadow the fields, so only this chat's subscriber is
     * closed and the main subscriber keeps running.
     */
    public void endChat(String chatId) throws ChatException {
        TopicPublisher publisher = activeChatPubs.remove(chatId);
        if (publisher == null) {
            throw new ChatException(MessageFormat.format(MessageConstants.MSG_NOT_VALID_SESSION, chatId));
        }

        // The listener is notified even if closing or publishing below then fails.
        if (chatListener != null)
            chatListener.chatDestroyed(chatId);

        TopicSubscriber subscriber = activeChatSubs.remove(chatId);
        try {
            if (subscriber != null) {
                subscriber.setMessageListener(null);
                subscriber.close();
            }
            Message tMsg = createChatMessage(ChatTopic.END, chatId);
            publishMessage(publisher, tMsg);
        } catch (JMSException e) {
            wrapAndThrow(e);
        }
    }

    /**
     * Does not check that the chat is active; sends one INVITE_CANCELLED per user and stops at the
     * first failed publish.
     */
    public void cancelInvite(String chatId, Collection<RoledId> users) throws ChatException {
        try {
            Message tMsg = null;
            for (RoledId toUserId : users) {
                tMsg = createChatMessage(ChatTopic.INVITE_CANCELLED, chatId, toUserId);
                publishMessage(publisher, tMsg);
            }
        } catch (JMSException e) {
            wrapAndThrow(e);
        }
    }

    public void kickUser(String chatId, RoledId userToKick) throws ChatException {
        Message tMsg = null;
        // The active check only guards the call; the KICK is sent on the shared publisher, which
        // is the same object the map holds.
        if (!activeChatPubs.containsKey(chatId)) {
            throw new ChatException(MessageFormat.format(MessageConstants.MSG_NOT_VALID_SESSION, chatId));
        }
        try {
            tMsg = createChatMessage(ChatTopic.KICK, chatId, userToKick);
            publishMessage(publisher, tMsg);
        } catch (JMSException e) {
            wrapAndThrow(e);
        }
    }

    public void inviteUser(String chatId, RoledId userToInvite) throws ChatException {
        // The reply-to destination defaults to this object's own topic.
        inviteUser(chatId, topic, userToInvite);
    }

    /**
     * The destination travels as JMSReplyTo, while the INVITE itself is published on this object's
     * topic.
     */
    public void inviteUser(String chatId, Destination chatDestination, RoledId userToInvite) throws ChatException {
        try {
            Message msg = createChatMessage(ChatTopic.INVITE, chatId, userToInvite);
            msg.setJMSReplyTo(chatDestination);
            publishMessage(publisher, msg);
        } catch (JMSException e) {
            wrapAndThrow(e);
        }
    }

    /**
     * Carries no chat id and no recipient, only HELP_REQUEST and "from".
     */
    public void requestHelp() throws ChatException {
        try {
            Message msg = topicSession.createMessage();
            msg.setIntProperty("type", ChatTopic.HELP_REQUEST);
            msg.setStringProperty("from", userId.toString());
            publishMessage(publisher, msg);
        } catch (JMSException e) {
            wrapAndThrow(e);
        }
    }

    /**
     * Publishes on the publisher passed in without checking that the chat is active;
     * requestParticipanUpdate is the checked form.
     */
    public void requestParticipantUpdate(String chatId, TopicPublisher chatPublisher) throws ChatException {
        try {
            Message message = topicSession.createMessage();
            message.setIntProperty("type", ChatTopic.PARTICIPANT_REQ);
            message.setStringProperty("id", chatId);
            message.setStringProperty("from", userId.toString());
            publishMessage(chatPublisher, message);
        } catch (JMSException e) {
            wrapAndThrow(e);
        }
    }

    public void requestParticipanUpdate(String chatId) throws ChatException {
        TopicPublisher chatPub = activeChatPubs.get(chatId);
        if (chatPub == null) {
            throw new ChatException(MessageFormat.format(MessageConstants.MSG_NOT_VALID_SESSION, chatId));
        }

        requestParticipantUpdate(chatId, chatPub);
    }

    /**
     * The participants are copied into a new ArrayList, so the payload is that list class whatever
     * collection the caller passed, and later changes to the caller's collection are not in it.
     */
    public void publishParticipanResp(String chatId, Collection<RoledId> participants) throws ChatException {
        TopicPublisher chatPub = activeChatPubs.get(chatId);
        if (chatPub == null) {
            throw new ChatException(MessageFormat.format(MessageConstants.MSG_NOT_VALID_SESSION, chatId));
        }
        try {
            ObjectMessage oMsg = topicSession.createObjectMessage();
            oMsg.setIntProperty("type", ChatTopic.PARTICIPANT_RESP);
            oMsg.setStringProperty("id", chatId);
            oMsg.setStringProperty("from", userId.toString());
            oMsg.setObject(new ArrayList<RoledId>(participants));
            publishMessage(chatPub, oMsg);
            LOG.debug("sent response with chat participants list");
        } catch (JMSException e) {
            wrapAndThrow(e);
        }
    }

    /**
     * Teardown for subclasses: unlike exitChat and endChat, it needs no active entry, throws
     * nothing, notifies no listener and publishes nothing; close errors are only logged.
     */
    protected void removeChat(String chatId) {
        activeChatPubs.remove(chatId);
        TopicSubscriber chatSub = activeChatSubs.remove(chatId);
        try {
            if (chatSub != null) {
                chatSub.setMessageListener(null);
                chatSub.close();
            }
        } catch (Exception ex) {
            LOG.error("Could not close chat message subscriber: ", ex);
        }
    }

    /**
     * The base for every chat control message: it has no body, only the type, chat id and sender
     * properties.
     */
    private Message createChatMessage(int type, String chatId) throws JMSException {
        Message msg = topicSession.createMessage();
        msg.setIntProperty("type", type);
        msg.setStringProperty("id", chatId);
        msg.setStringProperty("from", userId.toString());
        return msg;
    }

    /**
     * Adds "to" in the recipient's toString form, the same form used for "from".
     */
    private Message createChatMessage(int type, String chatId, RoledId to) throws JMSException {
        Message msg = createChatMessage(type, chatId);
        msg.setStringProperty("to", to.toString());
        return msg;
    }

    /**
     * Every send in this class goes through here with PERSISTENT delivery, default priority and
     * the JMSSettings expiration as time-to-live; these per-call arguments take precedence over
     * the publisher's own defaults.
     */
    private static void publishMessage(TopicPublisher publisher, Message msg) throws JMSException {
        publisher.publish(msg, DeliveryMode.PERSISTENT, Message.DEFAULT_PRIORITY, JMSSettings.VCC_JMS_EXPIRATION_TIMEOUT);
    }

    /**
     * Logs with the stack trace, then throws a ChatException built from the message text alone, so
     * it never returns normally.
     */
    private static void wrapAndThrow(Exception e) throws ChatException {
        LOG.error("Exception occurs : " + e.getMessage(), e);
        throw new ChatException(e.getMessage());
    }

    /**
     * Clearing the listeners first makes getUserList return null and stops chat-created and
     * chat-destroyed callbacks. Chat subscribers are closed from a copy of the map values, but
     * both maps keep their entries. No LEAVE or END is sent, and the session is left open for its
     * owner.
     */
    public void close() {
        chatListener = null;
        userListListener = null;
        if (subscriber != null) {
            closeSubscriber(subscriber);
        }
        for (TopicSubscriber chatSub : new ArrayList<TopicSubscriber>(activeChatSubs.values())) {
            closeSubscriber(chatSub);
        }
        if (publisher != null) {
            try {
                publisher.close();
            } catch (JMSException e) {
                LOG.error("Exception while closing publisher ", e);
            }
        }
    }

    /**
     * The listener is detached before closing, and a failure is only logged, so close() can still
     * go on to the remaining subscribers and the publisher.
     */
    private static void closeSubscriber(TopicSubscriber sub) {
        try {
            sub.setMessageListener(null);
            sub.close();
        } catch (JMSException e) {
            LOG.error("Exception while closing subscriber ", e);
        }
    }
}
