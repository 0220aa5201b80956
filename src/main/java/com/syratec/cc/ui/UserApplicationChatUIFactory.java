/*
 * Implements the chat UI factory by creating this package's concrete dialog classes and routing
 * messages and errors to shared Swing helpers. Each create method passes its arguments unchanged
 * to one constructor and returns the new dialog. showMessageDialog and the three displayError
 * overloads only show something and keep no state, so one instance can serve any number of chats.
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
import com.syratec.ui.Five9OptionPane;
import com.syratec.util.GUIDException;

import java.awt.Component;
import java.awt.Frame;
import java.util.Collection;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Topic;

public class UserApplicationChatUIFactory implements ChatUIFactory {

	@Override
	public ChatUILeaderDialog createLeaderDialog( final Chat chat, final Frame parent,
			final String chatId, final RoledId userId, final Destination chatDestination,
			final Collection< RoledId > initialParticipants, final ObjectStorage< ? extends NamedIdObject< Long > > usersStorage) {
		// Only the leader dialog receives the initial participant list and the chat destination.
		return new ChatLeaderDialog( chat, parent, chatId, userId, chatDestination, initialParticipants, usersStorage);
	}

	@Override
	public void showMessageDialog( final ChatUIDialog cd, final String format )
	{
		// The cast requires the dialog to be an AWT Component; any other ChatUIDialog
		// implementation throws ClassCastException here.
		Five9OptionPane.showMessageDialog( (Component)cd, format );
	}

	@Override
	public ChatUIInviteDialog createInviteDialog( final Chat chat, final Frame frame, final Topic chatChannel,
			final String chatId, final RoledId requestedBy )
	{
		return new ChatInviteDialog( chat,
		                             frame,
		                             chatChannel,
		                             chatId,
		                             requestedBy );
	}

	@Override
	public ChatUIParticipantDialog createParticipantDialog( final Chat chat, final Frame frame,
			final String chatId, final RoledId userId, final RoledId requestor, final ObjectStorage< ? > usersStorage)
	{
		// Unlike the leader dialog, this one accepts storage of any element type.
		return new ChatParticipantDialog( chat, frame, chatId, userId, requestor, usersStorage);
	}

	@Override
	public ChatUIRequestDialog createRequestDialog( final Chat chat, final Frame parent,
			final Topic chatChannel, final String chatId, final RoledId requestedBy)
	{
		return new ChatRequestDialog( chat, parent, chatChannel, chatId, requestedBy);
	}

	@Override
	public ChatUIHelpRequestDialog createHelpRequestDialog( final Chat chat, final Frame frame,
			final RoledId requestor )
	{
		// The help request dialog needs only the chat, the frame and the requestor.
		return new HelpRequestDialog(chat, frame, requestor);
	}

	@Override
	public ChatUIMessageDialog createMessageDialog( final Frame frame, final String chatUserName,
			final String type, final String msg, final String sent)
	{
		return new MessageDialog( frame, chatUserName, type, msg, sent);
	}

	@Override
	public void displayError( final Component parent, final ChatErrorCodes errorCode, final String msg_create_chat,
			final GUIDException e) throws ChatException
	{
		// None of the three overloads uses errorCode. Each shows the message argument and its
		// exception through UIUtils.displayError with the last flag false, so they differ only in
		// the exception type used to pick the overload.
		com.syratec.ui.UIUtils.displayError( parent, msg_create_chat, e, false );
	}

	@Override
	public void displayError( final Component parent, final ChatErrorCodes errorCode, final String msg_create_chat,
			final JMSException jmse) throws ChatException
	{
		// JMS failures get the same handling.
		com.syratec.ui.UIUtils.displayError( parent, msg_create_chat, jmse, false );
	}

	@Override
	public void displayError( final Component parent, final ChatErrorCodes errorCode, final String msg_send_ack,
			final Exception jmse) throws ChatException
	{
		// The general Exception overload covers failures outside the two specific types and
		// displays them the same way.
		com.syratec.ui.UIUtils.displayError( parent, msg_send_ack, jmse, false );
	}
}
