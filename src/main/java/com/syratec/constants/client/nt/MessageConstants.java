/*
 * Supplies user-facing message texts as string constants, each fetched by key from a Messages
 * object looked up under this class's fully qualified name. It follows the same pattern as
 * LogConstants but passes its own class name, so moving or renaming this class changes the name
 * given to Messages.getMessages. Each value is read once, when the class is initialized.
 */
package com.syratec.constants.client.nt;

import com.syratec.i18n.Messages;

/**
 * 
 * Constants for strings used to describe messages to the user.
 * 
 */
public class MessageConstants {

	/**
	 * This field must be declared before the constants below. Static fields initialize in source
	 * order, and any constant placed above it would call getString on null and fail class loading.
	 */
	private static final Messages MESSAGES = Messages.getMessages(MessageConstants.class.getName());
	
	/**
	 * Each field name repeats its key exactly, and the fields are listed in key order. Adding a
	 * message means adding the same key to the message source, or the lookup for that name has
	 * nothing to return.
	 */
	public static final String MSG_AT_WORKSHEET = MESSAGES.getString("MSG_AT_WORKSHEET");
        public static final String MSG_CHATDESTROYED = MESSAGES.getString("MSG_CHATDESTROYED");	
	public static final String MSG_CHAT_CREATED = MESSAGES.getString("MSG_CHAT_CREATED");
	public static final String MSG_COLOR1 = MESSAGES.getString("MSG_COLOR1");
	public static final String MSG_COLOR2 = MESSAGES.getString("MSG_COLOR2");
	public static final String MSG_CREATE_CHAT = MESSAGES.getString("MSG_CREATE_CHAT");
	public static final String MSG_ERR_LEAVING_CHAT = MESSAGES.getString("MSG_ERR_LEAVING_CHAT");
	public static final String MSG_EXPORT_TRANSCRIPT = MESSAGES.getString("MSG_EXPORT_TRANSCRIPT");
	public static final String MSG_FORCESTOPCAMPAIGN = MESSAGES.getString("MSG_FORCESTOPCAMPAIGN");
	public static final String MSG_GETPROFILEATTRIBUTES = MESSAGES.getString("MSG_GETPROFILEATTRIBUTES");
	public static final String MSG_GET_USERS_LOGGED_IN = MESSAGES.getString("MSG_GET_USERS_LOGGED_IN");
	public static final String MSG_HANDLE_AGENT_MESSAGE = MESSAGES.getString("MSG_HANDLE_AGENT_MESSAGE");
	public static final String MSG_HANDLE_CALLBACK_REQUEST = MESSAGES.getString("MSG_HANDLE_CALLBACK_REQUEST");
	public static final String MSG_INTERVAL = MESSAGES.getString("MSG_INTERVAL");
	public static final String MSG_INVITE_USER = MESSAGES.getString("MSG_INVITE_USER");
	public static final String MSG_LOADTEMP = MESSAGES.getString("MSG_LOADTEMP");
	public static final String MSG_NUMBER_ENTRY = MESSAGES.getString("MSG_NUMBER_ENTRY");
	public static final String MSG_PDLIST = MESSAGES.getString("MSG_PDLIST");
	public static final String MSG_REMOVE_RECORDING = MESSAGES.getString("MSG_REMOVE_RECORDING");
	public static final String MSG_REQUEST_HELP = MESSAGES.getString("MSG_REQUEST_HELP");
	public static final String MSG_REQUEST_TEST_CALL  = MESSAGES.getString("MSG_REQUEST_TEST_CALL");
	public static final String MSG_RESETCAMPAIGN = MESSAGES.getString("MSG_RESETCAMPAIGN");
	public static final String MSG_RESETDISPOSITION = MESSAGES.getString("MSG_RESETDISPOSITION");
	public static final String MSG_RESTART_STATION = MESSAGES.getString("MSG_RESTART_STATION");
	public static final String MSG_SAVE_TEMPL = MESSAGES.getString("MSG_SAVE_TEMPL");
	public static final String MSG_SEND_ACK = MESSAGES.getString("MSG_SEND_ACK");
	public static final String MSG_SEND_CHAT_MESSAGE = MESSAGES.getString("MSG_SEND_CHAT_MESSAGE");
	public static final String MSG_SEND_CHAT_PARTICIPANT_LIST = MESSAGES.getString("MSG_SEND_CHAT_PARTICIPANT_LIST");
	public static final String MSG_SEND_MESSAGE = MESSAGES.getString("MSG_SEND_MESSAGE");
	public static final String MSG_SEND_MESSAGE_TO = MESSAGES.getString("MSG_SEND_MESSAGE_TO");
	public static final String MSG_SEND_NACK = MESSAGES.getString("MSG_SEND_NACK");
	public static final String MSG_SEND_TIMEOUT = MESSAGES.getString("MSG_SEND_TIMEOUT");
	public static final String MSG_STARTCAMPAIGN = MESSAGES.getString("MSG_STARTCAMPAIGN");
	public static final String MSG_STOPCAMPAIGN = MESSAGES.getString("MSG_STOPCAMPAIGN");
	public static final String MSG_SUPERVISOR_MONITORED_CHAT_SESSION = MESSAGES.getString("MSG_SUPERVISOR_MONITORED_CHAT_SESSION");

}//end MessageConstants class
