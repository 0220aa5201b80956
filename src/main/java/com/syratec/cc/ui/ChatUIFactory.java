/*
 * Declares what a chat UI implementation supplies: a factory method for each kind of chat dialog,
 * plus error reporting. Each create method takes the Chat, an owner Frame and the identifiers that
 * dialog needs, and returns a chat dialog interface, so callers never see a concrete class.
 * createRequestDialog takes the same arguments as the ChatRequestDialog constructor.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.jms.Chat;
import com.syratec.cc.jms.ChatException;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.chat.ChatUIDialog;
import com.syratec.cc.ui.chat.ChatUIHelpRequestDialog;
import com.syratec.cc.ui.chat.ChatUIInviteDialog;
import com.syratec.cc.ui.chat.ChatUILeaderDialog;
import com.syratec.cc.ui.chat.ChatUIMessageDialog;
import com.syratec.cc.ui.chat.ChatUIParticipantDialog;
import com.syratec.cc.ui.chat.ChatUIRequestDialog;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.util.GUIDException;

import java.awt.Component;
import java.awt.Frame;
import java.util.Collection;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Topic;

public interface ChatUIFactory {

	void showMessageDialog(ChatUIDialog dialog, String message);

	/**
	 * The leader dialog also receives the participant ids and a storage of named objects with Long
	 * ids.
	 */
	public ChatUILeaderDialog createLeaderDialog(Chat chat, Frame owner, String chatId,
			RoledId leader, Destination chatDestination, Collection<RoledId> participants,
			ObjectStorage<? extends NamedIdObject<Long>> storage);

	public ChatUIInviteDialog createInviteDialog(Chat chat, Frame owner,
			Topic chatTopic, String chatId, RoledId requestor);

	/**
	 * Unlike the leader dialog, the participant dialog takes a storage of any element type.
	 */
	public ChatUIParticipantDialog createParticipantDialog(Chat chat, Frame owner,
			String chatId, RoledId participant, RoledId leader, ObjectStorage<?> storage);

	public ChatUIRequestDialog createRequestDialog(Chat chat, Frame owner,
			Topic chatTopic, String chatId, RoledId requestor);

	public ChatUIHelpRequestDialog createHelpRequestDialog(Chat chat, Frame owner,
			RoledId requestor);
	
	public ChatUIMessageDialog createMessageDialog(Frame owner,
			String from, String messageType, String msg, String sent);

	/**
	 * These overloads differ only in exception type. Java picks one by the static type of the
	 * argument, so a JMSException variable selects the second and any other Exception falls to the
	 * third. All three may throw ChatException.
	 */
	public void displayError(Component parent, ChatErrorCodes errorCode, String message, GUIDException e) throws ChatException;
	public void displayError(Component parent, ChatErrorCodes errorCode, String message, JMSException e) throws ChatException;
	public void displayError(Component parent, ChatErrorCodes errorCode, String message, Exception e) throws ChatException;
	
}
