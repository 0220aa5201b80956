/*
 * Connects the JMS chat protocol in JMSChat to Swing dialogs, keeping one dialog per chat id.
 * Incoming requests and invites open dialogs held in activeInviteDialogs until the user acks,
 * nacks or times out. createChatSession (as leader) and sendAck (as participant) put the chat's
 * working dialog into activeChatDialogs. Each later protocol callback reads the ID property, finds
 * the matching dialog and forwards the event, ignoring ids with no dialog. Broadcast and info
 * messages go first to registered listeners, then to a display policy, with an optional sound
 * controlled by prefs and the WAV bytes set through the setters.
 */
package com.syratec.cc.jms;

import com.syratec.cc.interfaces.BroadcastMessageListener;
import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.ChatErrorCodes;
import com.syratec.cc.ui.ChatUIFactory;
import com.syratec.cc.ui.RoledUserNameGetter;
import com.syratec.cc.ui.Utils;
import com.syratec.cc.ui.chat.ChatUIDialog;
import com.syratec.cc.ui.chat.ChatUIDialogBase;
import com.syratec.cc.ui.chat.ChatUIHelpRequestDialog;
import com.syratec.cc.ui.chat.ChatUIInviteDialog;
import com.syratec.cc.ui.chat.ChatUILeaderDialog;
import com.syratec.cc.ui.chat.ChatUIMessageDialog;
import com.syratec.cc.ui.chat.ChatUIParticipantDialog;
import com.syratec.cc.ui.chat.ChatUIRequestDialog;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.constants.client.UIConstants;
import com.syratec.constants.client.UserFormatConstants;
import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.constants.client.nt.MessageConstants;
import com.syratec.inf.interfaces.UserFormat;
import com.syratec.sound.SoundUtils;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;

import java.awt.Component;
import java.awt.Frame;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.prefs.Preferences;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicSession;

/**
 * The base chat implementation class.
 */
public class Chat extends JMSChat implements MessageListener, ChatTopic {
    
    /**
     * Preference key that gates every sound played by this class; DEFAULT_AUDIO_ON_MESSAGE of true
     * means sound plays when prefs holds no value for the key.
     */
    public static final String AUDIO_ON_MESSAGE = GenericConstants.CON_AUDIO_ONMESSAGE;
    public static final boolean DEFAULT_AUDIO_ON_MESSAGE = true;
    
    private static final Logger LOG = new Logger(Chat.class);
    
    /**
     * Cast to Frame wherever a dialog is created, so it must be a Frame or null; any other
     * Component type causes a ClassCastException.
     */
    Component parent = null;
    /**
     * Optional; when null, displayMessage formats times with
     * UserFormatConstants.DEFAULT_TIME_FORMAT instead.
     */
    UserFormat uf = null;
    /**
     * While null, every sound check fails, so no sound is ever played.
     */
    public Preferences prefs = null;
    /**
     * Played for chat requests, invites and displayed broadcast or info messages; a null value
     * silences them even when prefs allows sound.
     */
    public byte[] audioBytes = null;
    /**
     * Played only for help requests.
     */
    public byte[] helpBytes = null;
    
    /**
     * Chat id to the leader or participant dialog of a chat this user leads or has joined;
     * closeChatSessions uses the dialog type to choose between endChat and exitChat.
     */
    Hashtable<String, ChatUIDialog> activeChatDialogs = new Hashtable<String, ChatUIDialog>();
    /**
     * Chat id (trimmed) to a pending request or invite dialog; entries are removed on a successful
     * ack, nack or timeout.
     */
    Map<String, ChatUIDialogBase> activeInviteDialogs = new Hashtable<String, ChatUIDialogBase>();
    private final ChatDisplayMessagePolicy displayMessagePolicy;
    private final ObjectStorage<?> usersStorage;
    private final ChatUIFactory uiFactory;
    /**
     * Called in the order added, with the raw message text, before any broadcast is displayed.
     */
    private final List<BroadcastMessageListener> broadcastMessageListeners = new LinkedList<BroadcastMessageListener>();
    
    /**
     * 
     * @param id the roled id of the user
     * @param usersStorage used to display user name of users involved in chat
     * @param policy display policy for broadcast and info messages; a default one is used if {@code null}
     * @throws JMSException 
     */
    public Chat(final Topic chatTopic, final TopicSession topicSession, RoledId id, boolean isSystemUser,
    		String selector, final ObjectStorage<?> usersStorage, 
    		final ChatDisplayMessagePolicy policy, final ChatUIFactory uiFactory) throws JMSException {
    	
        super(chatTopic, topicSession, selector, id, isSystemUser);
        
        this.uiFactory = uiFactory;
        // With the inner default policy, playAlarm does nothing, because the default policy's
        // displayMessage already plays the sound.
        this.displayMessagePolicy = (policy == null) ? new DefaultChatDisplayMessagePolicy() : policy;
        this.usersStorage = usersStorage;
    }
    
    public void addParentComponent(Component parent) {this.parent = parent;}
    
    public void setPreferences(Preferences prefs) {this.prefs = prefs;}
    
    public void setAudioBytes(byte[] bytes) {audioBytes = bytes;}
    
    public void setHelpRequestBytes(byte[] bytes) {helpBytes = bytes;}

    public void setUserFormat(UserFormat uf) { this.uf = uf;}
    
    /**
     * Lets the superclass create the session, then builds and shows the leader dialog on the Swing
     * thread. invokeAndWait blocks until the dialog is registered, so the chat id is already in
     * activeChatDialogs when it is returned. A ChatException is shown to the user instead of
     * thrown, and the method then returns null.
     */
    @Override
    public synchronized String createChatSession(final Collection<RoledId> initialParticipants, boolean request) throws ChatException {
        String chatId = null;
        try {
            chatId = super.createChatSession(initialParticipants, request);
            final String finalChatId = chatId;
            UIUtils.swingInvokeAndWait(new Runnable() {
                @Override
                public void run() {
                    ChatUILeaderDialog cld = uiFactory.createLeaderDialog (Chat.this, (Frame)parent,
                            finalChatId, getSelf(), getTopic(), initialParticipants, usersStorage);
                    cld.setVisible(true);
                    activeChatDialogs.put(finalChatId, cld);
                }
            });
            
        } catch (ChatException jmse) {
        	// couldn't create the chat session
        	uiFactory.displayError(parent, ChatErrorCodes.ERROR_CREATE_CHAT, MessageConstants.MSG_CREATE_CHAT, jmse);
        }
        return chatId;
    }
    
    /**
     * Acks through the superclass first; only if that succeeds does it open a participant dialog
     * and move the chat from the invite table to the chat table. Any exception, including a
     * runtime one from the dialog factory, is shown as an error rather than propagated.
     */
    @Override
    public synchronized void sendAck(Topic topic, String chatId, RoledId requestor) throws ChatException {
        try {
            super.sendAck(topic, chatId, requestor);
            ChatUIParticipantDialog cpd = uiFactory.createParticipantDialog (this, (Frame)parent,
            		chatId, getSelf(), requestor, usersStorage);
            activeChatDialogs.put(chatId, cpd);
            activeInviteDialogs.remove(chatId);
            
            cpd.setVisible(true);
        } catch (Exception jmse) {
        	// couldn't sendAck
        	uiFactory.displayError(parent, ChatErrorCodes.ERROR_SEND_ACK, MessageConstants.MSG_SEND_ACK, jmse);
        }
    }
    
    /**
     * The pending invite entry is dropped only after the nack is sent; if sending fails, the error
     * is shown and the entry stays.
     */
    @Override
    public void sendNack (Topic topic, String chatId, RoledId requestor) throws ChatException {
        try {
            super.sendNack (topic, chatId, requestor);
            activeInviteDialogs.remove(chatId);
            
        } catch (ChatException jmse) {
        	// couldn't sendNack
        	uiFactory.displayError(parent, ChatErrorCodes.ERROR_SEND_NACK, MessageConstants.MSG_SEND_NACK, jmse);
        }
    }

    /**
     * Like sendNack: the invite entry is removed only once the timeout notice has been sent.
     */
    @Override
    public void sendTimeout (Topic topic, String chatId, RoledId requestor) throws ChatException {
        try {
            super.sendTimeout (topic, chatId, requestor);
            activeInviteDialogs.remove(chatId);
        } catch (ChatException jmse) {
        	// couldn't sendTimeout
        	uiFactory.displayError(parent, ChatErrorCodes.ERROR_SEND_TIMEOUT, MessageConstants.MSG_SEND_TIMEOUT, jmse);
        }
    }

    /**
     * Leaves or ends every chat the superclass holds a publisher for, holding its activeChatPubs
     * lock throughout. A failure in one chat is logged and the loop moves on to the next. All
     * three tables are cleared at the end, whatever happened in the loop.
     */
    public synchronized void closeChatSessions() {
        synchronized (activeChatPubs) {
            Enumeration<String> e = activeChatPubs.keys();
            while (e.hasMoreElements()) {
                String chatId = e.nextElement();
                // Fetched before endChat or exitChat runs, because both remove the entry from
                // activeChatDialogs.
                ChatUIDialog cd = activeChatDialogs.get(chatId);
                try {
                    // A leader dialog means this user owns the chat, so it is ended for everyone;
                    // any other dialog, or none, means this user only leaves.
                    if (cd instanceof ChatUILeaderDialog)
                        endChat (chatId);
                    else
                        exitChat (chatId);
                }
                catch (Exception ex) {
                    // couldn't leave chat session
                	LOG.error(MessageFormat.format(MessageConstants.MSG_ERR_LEAVING_CHAT, chatId, ex.getMessage()), ex);
                } finally {
                    //don't dispose of window if we're shutting down
                    if (!Utils.isShuttingDown() && cd != null)
                        cd.dispose();
                }
            }
            // Clears the superclass's publisher and subscriber tables as well, so a chat whose end
            // or exit failed is still forgotten.
            activeChatDialogs.clear();
            activeChatPubs.clear();
            activeChatSubs.clear();
        }
    }
    
    @Override
    public synchronized void exitChat (String chatId) throws ChatException {
        super.exitChat(chatId);
        activeChatDialogs.remove(chatId);
    }

	@Override
	public synchronized void endChat(String chatId) throws ChatException {
		// The chat id must map to a ChatUILeaderDialog, since the cast and getUsersInvited depend
		// on it. The entry is removed before the chat is ended.
		ChatUILeaderDialog cld = (ChatUILeaderDialog)activeChatDialogs.remove(chatId);
		List<RoledId> usersInvited = cld.getUsersInvited();
		try {
			// A failure to cancel outstanding invites is only logged, so super.endChat still runs.
			cancelInvite(chatId, usersInvited);
		} catch (Exception e) {
			LOG.warn("Exception while canceling invite", e);
		}
		super.endChat(chatId);
	}

    /**
     * Hands the user's answer to the pending request or invite dialog for this chat; a chat id
     * with no pending dialog raises a ChatException.
     */
    public void processChatInvite(String chatId, boolean accept) throws Exception {
    	ChatUIDialogBase cld = null;
    	cld = activeInviteDialogs.get(chatId);
        if (cld == null) {
        	//TODO make this a const
        	throw new ChatException("Invalid chat");
        }
        if (accept)
        	cld.sendAck();
        else
        	cld.sendNack();
    }
    
    @Override
    protected synchronized void chatParticipantRequest(Message message) throws ChatException
    {
    	LOG.entering("chatParticipantRequest");
        try {
            String chatId = message.getStringProperty(ID);
            ChatUIDialog cd = activeChatDialogs.get(chatId);
            //only agent with ChatUILeaderDialog (who created the session) can respond to request
            if (cd != null && cd instanceof ChatUILeaderDialog) {
                Collection<RoledId> participants = ((ChatUILeaderDialog)cd).getParticipants();
                // Replies with the leader dialog's current participant list, so a joining
                // participant can fill its own list.
                publishParticipanResp(chatId, participants);
            }
        } catch (Exception e) {
            uiFactory.displayError(parent, ChatErrorCodes.ERROR_PARTICIPANT_REQUEST, MessageConstants.MSG_SEND_CHAT_PARTICIPANT_LIST, e);
        }
    }
    
    /**
     * Only a participant dialog takes the list. The payload is cast to an ArrayList of RoledId,
     * and any failure, including a wrong payload type, is shown as an error.
     */
    @Override
    protected synchronized void chatParticipantResponse (ObjectMessage message) throws ChatException {
    	LOG.entering("chatParticipantResponse");
    	try {
            String chatId = message.getStringProperty(ID);
            ChatUIDialog cd = activeChatDialogs.get(chatId);
            if (cd != null && cd instanceof ChatUIParticipantDialog) {
                Collection <RoledId> participants = (ArrayList<RoledId>) message.getObject ();
                ((ChatUIParticipantDialog)cd).addParticipants(participants);
            }
        } catch (Exception e) {
        	uiFactory.displayError(parent, ChatErrorCodes.ERROR_PARTICIPANT_RESPONSE, MessageConstants.MSG_SEND_CHAT_PARTICIPANT_LIST, e);            
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void helpRequested(Message message) {
        // Each help request opens a new dialog; unlike chat requests, none is recorded in a table
        // and repeats are not filtered. The sound used is helpBytes.
        try {
            RoledId requestor = RoledId.fromString(message.getStringProperty(FROM));
            ChatUIHelpRequestDialog hrd = uiFactory.createHelpRequestDialog(this, (Frame)parent, requestor);
            hrd.setVisible(true);
            if (prefs != null && prefs.getBoolean(AUDIO_ON_MESSAGE, DEFAULT_AUDIO_ON_MESSAGE)) {
				if (helpBytes != null)
					SoundUtils.playWav(helpBytes);
			}            
        } catch (Exception e) {
            LOG.error("Could complete RequestHelp: ", e);
        }
    }
    
    @Override
    protected void chatRequested(Message message) {
        try {
            // Trimmed so that the invite table is keyed by the trimmed id.
            String chatId = message.getStringProperty(ID).trim();
        	ChatUIRequestDialog crd = (ChatUIRequestDialog)activeInviteDialogs.get(chatId);
            // A repeated request for a chat that already has a pending dialog shows nothing and
            // plays no sound.
            if (crd == null) {
                RoledId requestedBy = RoledId.fromString(message.getStringProperty(FROM));
                
                crd = uiFactory.createRequestDialog(this, (Frame)parent, getTopic(), chatId, requestedBy);
                
                crd.setVisible(true);
                
                if (prefs != null && prefs.getBoolean(AUDIO_ON_MESSAGE, DEFAULT_AUDIO_ON_MESSAGE)) {
                    if (audioBytes != null)
                        SoundUtils.playWav(audioBytes);
                }
                // Recorded only after the dialog is shown; processChatInvite and sendAck later
                // find it by this id.
                activeInviteDialogs.put(chatId, crd);
            }
        } catch (Exception e) {
            LOG.error("Could complete RequestChat: ", e);
        }
    }
    
    @Override
    protected void invitedToChat(Message message) {
        try {
            String chatId = message.getStringProperty(ID).trim();
            ChatUIInviteDialog cid = (ChatUIInviteDialog)activeInviteDialogs.get(chatId);
            // Same filtering as chatRequested: one pending invite dialog per chat id.
            if (cid == null) {
                RoledId requestedBy = RoledId.fromString(message.getStringProperty(FROM));
                cid = uiFactory.createInviteDialog(this, (Frame) parent, getTopic(), chatId, requestedBy);
                cid.setVisible(true);
                
                if (prefs != null && prefs.getBoolean(AUDIO_ON_MESSAGE, DEFAULT_AUDIO_ON_MESSAGE)) {
                    if (audioBytes != null)
                        SoundUtils.playWav(audioBytes);
                }
                activeInviteDialogs.put(chatId, cid);
            }
        } catch (Exception e) {
            LOG.error("Could complete InvitedToChat: ", e);
        }
    }
    
    @Override
    protected void inviteToChatCancelled(Message message) {
    	LOG.entering("inviteToChatCancelled", message);
    	try {
    		ChatUIInviteDialog cid = null;
    		String chatId = message.getStringProperty(ID);
    		cid = (ChatUIInviteDialog)activeInviteDialogs.get(chatId);
    		// Only an invite dialog still present is told of the cancellation and closed; the
    		// follow-up notice is shown with no parent component.
    		if (cid != null) {
    			cid.inviteCancelled();
    			cid.dispose();
    			uiFactory.showMessageDialog(null, com.syratec.constants.client.MessageConstants.MSG_CHAT_ENDED_BY_LEADER);
    		}
    	} catch (Exception e) {
    		LOG.error("Error during handling cancel of chat invite", e);
    	}
    }
    
    @Override
    protected void chatAcked(Message message) {
    }

    @Override
    protected synchronized void chatNacked(Message message) {
        try {
            ChatUIDialog cd = null;
            // Unknown chats are ignored. Otherwise the user is told who declined, by display name,
            // and the dialog then updates its state for that user.
            RoledId from = RoledId.fromString(message.getStringProperty(FROM));
            String chatId = message.getStringProperty(ID);
            cd = activeChatDialogs.get(chatId);
            if (cd == null)
                return;
            uiFactory.showMessageDialog(cd, MessageFormat.format(com.syratec.constants.client.MessageConstants.MSG_DECLINED_TO_ENTER_CHAT, getChatUserName(from)));
            cd.userDeclinedChat (from);
        } catch (Exception e) {
            LOG.error("Could complete ChatNACKed: ", e);
        }
    }

    @Override
    protected synchronized void chatTimedout(Message message) {
        try {
            ChatUIDialog cd = null;
            RoledId from = RoledId.fromString(message.getStringProperty(FROM));
            String chatId = message.getStringProperty(ID);
            cd = activeChatDialogs.get(chatId);
            if (cd == null)
                return;
            // A timeout for someone who has already joined is ignored, so a late timeout never
            // reports a participant as unresponsive.
            if (cd.isUserInChat (from))
                return;
            uiFactory.showMessageDialog(cd, MessageFormat.format(com.syratec.constants.client.MessageConstants.MSG_NO_RESPOND_TO_CHAT, getChatUserName(from)));
            cd.userDidNotRespond (from);
        } catch (Exception e) {
            LOG.error("Could complete ChatTimedOut: ", e);
        }
    }
    
    @Override
    protected synchronized void kickedFromChat(Message message) {
        try {
            ChatUIDialog cd = null;
            RoledId from = RoledId.fromString(message.getStringProperty(FROM));
            String chatId = message.getStringProperty(ID);
            // Only a kick addressed to this user reaches the dialog; see the note below.
            RoledId to = RoledId.fromString(message.getStringProperty(TO));
            cd = activeChatDialogs.get(chatId);
            	// otherwise this is either someone else being kicked
            	// or someone else talking to the kicker
            	// We don't need to do anything here
            if (cd != null && to.equals(getSelf()))
	            cd.kickedFromChat (from);
        }
	    catch (Exception e) {
            LOG.error("Could complete KickedFromChat: ", e);
        }
    }
    
    @Override
    protected synchronized void userLeftChat(Message message) {
        try {
            ChatUIDialog cd = null;
            RoledId from = RoledId.fromString(message.getStringProperty(FROM));
            String chatId = message.getStringProperty(ID);
            cd = activeChatDialogs.get(chatId);
            // Leave and join events for chats with no dialog are dropped.
            if (cd != null)
                cd.userLeft (from);
        } catch (Exception e) {
            LOG.error("Could complete UserLeftChat: ", e);
        }
    }
    
    @Override
    protected synchronized void userJoinedChat(Message message) {
        try {
            ChatUIDialog cd = null;
            RoledId from = RoledId.fromString(message.getStringProperty(FROM));
            String chatId = message.getStringProperty(ID);
            cd = activeChatDialogs.get(chatId);
            if (cd != null)
                cd.userJoined (from);
        } catch (Exception e) {
            LOG.error("Could complete UserJoinedChat: ", e);
        }
    }

    @Override
    protected synchronized void chatEnded(Message message) {
    	LOG.entering("chatEnded", message);
    	try {
    		String chatId = message.getStringProperty(ID);
    		// The superclass bookkeeping is removed first, then the dialog is taken out of the
    		// table and told the chat ended.
    		removeChat(chatId);
    		ChatUIDialog cd = activeChatDialogs.remove(chatId);
    		if (cd != null)
    			cd.chatEnded();
    	} catch (Exception e) {
    		LOG.error("Error while ending chat session", e);
    	}
    }
    
    /**
     * Only JMSException is caught here; runtime exceptions from the dialog reach the caller.
     */
    @Override
    public synchronized void chatKilled(Message message) {
        try {
            RoledId from = RoledId.fromString(message.getStringProperty(FROM));
            String chatId = message.getStringProperty(ID);
            removeChat(chatId);
            ChatUIDialog cd = activeChatDialogs.remove(chatId);
            if (cd != null)
                cd.chatKilled (from);
        } catch (JMSException e) {
            LOG.error("Could complete ChatKilled: ", e);
        }
    }
        
    @Override
    protected synchronized void receiveChatMessage(TextMessage message) {
        try {
            ChatUIDialog cd = null;
            String chatId = message.getStringProperty(ID);
            RoledId from = RoledId.fromString(message.getStringProperty(FROM));
            String msg = message.getText();
            // The monitor flag is passed on so the dialog can treat monitored messages
            // differently; messages for chats with no dialog are dropped.
            boolean monitorMsg = message.getBooleanProperty(MONITOR_MSG);
            cd = activeChatDialogs.get(chatId);
            if (cd != null)
                cd.messageReceived (msg, from, monitorMsg);
        } catch (Exception e) {
            LOG.error("Could complete ReceiveChatMessage: ", e);
        }
    }
    
    @Override
    protected void receiveBroadcastMessage(TextMessage message) throws JMSException {
    	
    	// If a listener throws, or reading the text fails, display is skipped and the exception
    	// reaches the caller, because nothing here catches it.
    	notifyBroadcastMessageListeners(message.getText());
    	displayBroadcastMessage(message);
    }
    
    @Override
    protected void receiveSkillBroadcastMessage(TextMessage message) throws JMSException {
    	notifyBroadcastMessageListeners(message.getText());
    	displaySkillBroadcastMessage(message);
    }
    
    @Override
    protected void receiveAgentGroupBroadcastMessage(TextMessage message) throws JMSException {
    	notifyBroadcastMessageListeners(message.getText());
    	displayAgentGroupBroadcastMessage(message);
    }
    
    /**
     * Sound here requires a non-default policy, prefs set with the audio preference true (true
     * when unset), and non-null audioBytes.
     */
    private void playAlarm() {
    	// the default policy already plays the sound through displayMessage
    	if (!(displayMessagePolicy instanceof DefaultChatDisplayMessagePolicy)
    			&& prefs != null && prefs.getBoolean(AUDIO_ON_MESSAGE, DEFAULT_AUDIO_ON_MESSAGE) && audioBytes != null) {
			SoundUtils.playWav(audioBytes);
		}    	
    }
    
    /**
     * Each method reads the sender from the FROM property and passes it, with a type label, the
     * text and the JMS send timestamp, to displayMessage.
     */
    private class DefaultChatDisplayMessagePolicy implements ChatDisplayMessagePolicy {

		@Override
		public void displayBroadcastMessage(TextMessage message) throws JMSException {
			Chat.this.displayMessage(RoledId.fromString(message.getStringProperty(FROM)), Strings.TEXT_BROADCAST, 
					message.getText(), message.getJMSTimestamp());
		}

		@Override
		public void displaySkillBroadcastMessage(TextMessage message) throws JMSException {
			Chat.this.displayMessage(RoledId.fromString(message.getStringProperty(FROM)), Strings.TEXT_SKILL_BROADCAST, 
					message.getText(), message.getJMSTimestamp());
		}

		@Override
		public void displayInfoMessage(TextMessage message) throws JMSException {
			Chat.this.displayMessage(RoledId.fromString(message.getStringProperty(FROM)), 
					com.syratec.constants.client.MessageConstants.MSG_INFO, message.getText(), message.getJMSTimestamp());			
		}

		@Override
		public void displayAgentGroupBroadcastMessage(TextMessage message) throws JMSException {
			Chat.this.displayMessage(RoledId.fromString(message.getStringProperty(FROM)), Strings.TEXT_AGENT_GROUP_BROADCAST, 
					message.getText(), message.getJMSTimestamp());			
		}
    	
	}
    
    /**
     * The policy displays the message first, then playAlarm adds sound if the policy is a custom
     * one.
     */
    protected void displayBroadcastMessage(TextMessage message) throws JMSException {
    	displayMessagePolicy.displayBroadcastMessage(message);
    	playAlarm();
    }
    
    protected void displaySkillBroadcastMessage(TextMessage message) throws JMSException {
    	displayMessagePolicy.displaySkillBroadcastMessage(message);
    	playAlarm();
    }
    
    protected void displayAgentGroupBroadcastMessage(TextMessage message) throws JMSException {
    	displayMessagePolicy.displayAgentGroupBroadcastMessage(message);
    	playAlarm();
    }
    
    /**
     * Unlike the broadcast paths, a JMSException is caught and logged here instead of propagating.
     */
    @Override
    protected void receiveInfoMessage(TextMessage message) {
        try {
        	displayMessagePolicy.displayInfoMessage(message);
        	playAlarm();
        } 
        catch (JMSException e) {
            LOG.error("Exception in receiveInfoMessage: ", e);
        }
    }
    
    /**
     * Builds a Date from the millisecond timestamp and formats it with the user format when set,
     * else with the default pattern. It then shows a message dialog titled as an incoming message,
     * named by the sender's display name, and plays audioBytes when allowed.
     */
    protected void displayMessage(RoledId from, String type, String msg, long timestamp) {
        String sent = null;
        Date ts = new Date(timestamp);
        if (uf != null)
            sent = uf.fmt(ts, UserFormatConstants.TIME_STRING);
        else
            sent= new SimpleDateFormat(UserFormatConstants.DEFAULT_TIME_FORMAT).format(ts);
        ChatUIMessageDialog md = uiFactory.createMessageDialog((Frame)parent, getChatUserName(from), type, msg, sent);
        md.setTitle(UIConstants.TITLE_INCOMING_MESSAGE);
		md.setVisible(true);
        if (prefs != null && prefs.getBoolean(AUDIO_ON_MESSAGE, DEFAULT_AUDIO_ON_MESSAGE)) {
            if (audioBytes != null)
                SoundUtils.playWav(audioBytes);
        }
    }
    
    @Override
    protected void sendMessage(String msg, RoledId to, int msgType, Set<Long> skillIds) throws ChatException {
        try {
            super.sendMessage(msg, to, msgType, skillIds);
        } catch (ChatException jmse) {
        	uiFactory.displayError(parent, ChatErrorCodes.ERROR_SEND_MESSAGE, MessageConstants.MSG_SEND_MESSAGE, jmse);
        }
    }
    
    public String getChatUserName(RoledId chatUserId) {
		// Builds a new RoledUserNameGetter over usersStorage on each call, so names come from the
		// storage's current contents.
		return new RoledUserNameGetter(usersStorage).get(chatUserId);
	}
    
    /**
     * Null is rejected at once; the same listener added twice is notified twice.
     */
    public void addBroadcastMessageListener(BroadcastMessageListener listener) throws NullPointerException {
    	if (listener == null)
    		throw new NullPointerException("listener should not be null");
    	broadcastMessageListeners.add(listener);
    }
    
    protected void notifyBroadcastMessageListeners(String msg) {
    	// Runs on the thread that delivered the message; an exception from one listener stops the
    	// later ones.
    	for (final BroadcastMessageListener l: broadcastMessageListeners) {
    		l.onMessage(msg);
    	}
    }

}
