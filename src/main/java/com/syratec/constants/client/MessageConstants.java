/*
 * Loads user-facing text once for the client. When the class is first initialized, a single
 * Messages instance is obtained under this class's fully qualified name, and each public field is
 * filled by asking it for the string stored under a key equal to that field's own name. Callers
 * then read the fields directly; there are no methods, and nothing is looked up again after
 * initialization. The only shared state is the private Messages instance, which every field
 * initializer uses in turn.
 */
package com.syratec.constants.client;

import com.syratec.i18n.Messages;

/**
 * The JVM runs the static initializers below the first time any field here is read, so that first
 * read pays for every lookup in the class at once. If getMessages or any getString call throws
 * during that step, the class fails to initialize, and every later use of it fails as well, not
 * only the read that triggered it.
 */
public class MessageConstants {

	/**
	 * Static initializers run in textual order, so this field must stay above every field that
	 * uses it. Moved below them, those initializers would call getString on null, and class
	 * initialization would fail with a NullPointerException wrapped in an
	 * ExceptionInInitializerError. Passing getName() ties the lookup name to the package and class
	 * name, so moving or renaming the class changes what getMessages receives.
	 */
	private static final Messages MESSAGES = Messages.getMessages(MessageConstants.class.getName());

	/**
	 * Each quoted key is spelled exactly like its field, MGS prefix included. Renaming a field
	 * leaves the lookup alone, but any edit to the quoted string requests a different entry.
	 */
	public static String MGS_IS_NOT_CORRECT_FORMAT = MESSAGES.getString("MGS_IS_NOT_CORRECT_FORMAT");
	/**
	 * Each value comes from a method call, so none of these fields is a compile-time constant.
	 * Other classes read the value set here at run time rather than a copy inlined when they were
	 * compiled. The fields are also not final, so any code can assign a new string to one of them.
	 */
	public static String MSG_ACW = MESSAGES.getString("MSG_ACW");
	/**
	 * Every initializer depends only on MESSAGES and never on another field, so reordering these
	 * declarations does not change any value.
	 */
	public static String MSG_AUDIO_NOT_SUPPORTED = MESSAGES.getString("MSG_AUDIO_NOT_SUPPORTED");
	public static String MSG_AUTODIAL = MESSAGES.getString("MSG_AUTODIAL");
	public static String MSG_BROADCAST_COLON = MESSAGES.getString("MSG_BROADCAST_COLON");
	public static String MSG_BROADCAST_MESSAGE = MESSAGES.getString("MSG_BROADCAST_MESSAGE");
	public static String MSG_CAMPAIGN_CANNT_BE_STARTED = MESSAGES.getString("MSG_CAMPAIGN_CANNT_BE_STARTED");
	public static String MSG_CAMPAIGN_NOT_RUNNING = MESSAGES.getString("MSG_CAMPAIGN_NOT_RUNNING");
	public static String MSG_CANNOT_FIND_MEDIA_PLAYER= MESSAGES.getString("MSG_CANNOT_FIND_MEDIA_PLAYER");
	public static String MSG_CANNT_RESET_CAMPAIGN = MESSAGES.getString("MSG_CANNT_RESET_CAMPAIGN");
	public static String MSG_CHAT_ENDED_BY_LEADER = MESSAGES.getString("MSG_CHAT_ENDED_BY_LEADER");
	public static String MSG_CHAT_HAS_ENDED = MESSAGES.getString("MSG_CHAT_HAS_ENDED");
	public static String MSG_CHAT_SESSION_NOT_VALID = MESSAGES.getString("MSG_CHAT_SESSION_NOT_VALID");
	public static String MSG_CHAT_STARTED = MESSAGES.getString("MSG_CHAT_STARTED");
	public static String MSG_CONFIRM_EXIT = MESSAGES.getString("MSG_CONFIRM_EXIT");
	public static String MSG_CONFIRM_FORCED_LOGIN = MESSAGES.getString("MSG_CONFIRM_FORCED_LOGIN");
	public static String MSG_CONFIRM_REMOVE_CUSTOMER = MESSAGES.getString("MSG_CONFIRM_REMOVE_CUSTOMER");
	public static String MSG_CORRUPTED_AUDIO_FILE = MESSAGES.getString("MSG_CORRUPTED_AUDIO_FILE");
	public static String MSG_COULD_NOT_COMPLETE = MESSAGES.getString("MSG_COULD_NOT_COMPLETE");
	public static String MSG_CREATING_HOOKS = MESSAGES.getString("MSG_CREATING_HOOKS");
	public static String MSG_CREATING_MESSAGING = MESSAGES.getString("MSG_CREATING_MESSAGING");
	public static String MSG_DECLINED_TO_ENTER_CHAT = MESSAGES.getString("MSG_DECLINED_TO_ENTER_CHAT");
	public static String MSG_DELETE_SELECTED_FILE = MESSAGES.getString("MSG_DELETE_SELECTED_FILE");
	public static String MSG_DELETE_SELECTED_ROW = MESSAGES.getString("MSG_DELETE_SELECTED_ROW");
	public static String MSG_ERROR_WHILE_PLAYING = MESSAGES.getString("MSG_ERROR_WHILE_PLAYING");
	public static String MSG_ERR_DURING_ONMESSAGE = MESSAGES.getString("MSG_ERR_DURING_ONMESSAGE");
	public static String MSG_ERR_GETTING_WORKSHEET = MESSAGES.getString("MSG_ERR_GETTING_WORKSHEET");
	/**
	 * MSG_EVENT_ACW and MSG_ACW are separate keys with separate lookups. So are the other event
	 * and plain pairs below, such as MSG_EVENT_ON_CALL and MSG_ON_CALL. The two texts of a pair
	 * can therefore differ, and a change to one does not reach the other.
	 */
	public static String MSG_EVENT_ACW = MESSAGES.getString("MSG_EVENT_ACW");

	/**
	 * Keys in this block are requested character for character, so MSG_EVENT_LONGOUT asks for
	 * exactly that entry, and editing the quoted text asks for another.
	 */
	public static String MSG_EVENT_LOGIN = MESSAGES.getString("MSG_EVENT_LOGIN");
	public static String MSG_EVENT_LONGOUT = MESSAGES.getString("MSG_EVENT_LONGOUT");
	public static String MSG_EVENT_NOT_READY = MESSAGES.getString("MSG_EVENT_NOT_READY");
	public static String MSG_EVENT_OFF_BREAK = MESSAGES.getString("MSG_EVENT_OFF_BREAK");
	public static String MSG_EVENT_ON_BREAK = MESSAGES.getString("MSG_EVENT_ON_BREAK");
	public static String MSG_EVENT_ON_CALL = MESSAGES.getString("MSG_EVENT_ON_CALL");
	public static String MSG_EVENT_ON_PREVIEW = MESSAGES.getString("MSG_EVENT_ON_PREVIEW");

	public static String MSG_EVENT_ON_VOICEMAIL = MESSAGES.getString("MSG_EVENT_ON_VOICEMAIL");
	public static String MSG_EVENT_READY = MESSAGES.getString("MSG_EVENT_READY");
	public static String MSG_EVENT_READY_ALL = MESSAGES.getString("MSG_EVENT_READY_ALL");
	public static String MSG_EVENT_RINGING = MESSAGES.getString("MSG_EVENT_RINGING");
	public static String MSG_EVENT_UNKNOWN = MESSAGES.getString("MSG_EVENT_UNKNOWN");
	public static String MSG_EVENT_VM_AVAILABLE = MESSAGES.getString("MSG_EVENT_VM_AVAILABLE");
	public static String MSG_EVENT_VM_IN_PROGRESS = MESSAGES.getString("MSG_EVENT_VM_IN_PROGRESS");
	public static String MSG_EVENT_VM_NA = MESSAGES.getString("MSG_EVENT_VM_NA");

	public static String MSG_EVENT_VM_NOT_READY = MESSAGES.getString("MSG_EVENT_VM_NOT_READY");
	public static String MSG_EVENT_WAITING = MESSAGES.getString("MSG_EVENT_WAITING");
	public static String MSG_EXPORTED_RECORD = MESSAGES.getString("MSG_EXPORTED_RECORD");
	public static String MSG_EXPORTING_TO = MESSAGES.getString("MSG_EXPORTING_TO");
	public static String MSG_FAIL_TO_REG_SPHONE = MESSAGES.getString("MSG_FAIL_TO_REG_SPHONE");
	public static String MSG_FATAL_ERROR = MESSAGES.getString("MSG_FATAL_ERROR");
	public static String MSG_FILE_ALREADY_EXISTS = MESSAGES.getString("MSG_FILE_ALREADY_EXISTS");
	public static String MSG_FILE_NOT_FOUND = MESSAGES.getString("MSG_FILE_NOT_FOUND");
	public static String MSG_FILE_UPLOADED = MESSAGES.getString("MSG_FILE_UPLOADED");
	public static String MSG_FORCE_STOP_CAMPAIGN = MESSAGES.getString("MSG_FORCE_STOP_CAMPAIGN");
	/**
	 * This key and the related URL and secure-variable keys further down are only wording. No
	 * request or URL is checked in this class; it only supplies the text.
	 */
	public static String MSG_GET_METHOD_USED_WITH_SECURE_VARIABLE = MESSAGES.getString("MSG_GET_METHOD_USED_WITH_SECURE_VARIABLE");

	public static String MSG_GO_TO_WEBSITE_TO_RESET_PASSWORD = MESSAGES.getString("MSG_GO_TO_WEBSITE_TO_RESET_PASSWORD");
	public static String MSG_HAS_JOINED_CHAT = MESSAGES.getString("MSG_HAS_JOINED_CHAT");
	public static String MSG_HAS_KILLED_THIS_CHAT = MESSAGES.getString("MSG_HAS_KILLED_THIS_CHAT");
	public static String MSG_HAS_LEFT_THIS_CHAT = MESSAGES.getString("MSG_HAS_LEFT_THIS_CHAT");
	public static String MSG_HTTP_METHOD_WITH_UNSUPPORTED_PARAM_ENCODING = MESSAGES.getString("MSG_HTTP_METHOD_WITH_UNSUPPORTED_PARAM_ENCODING");
	public static String MSG_INBOUND = MESSAGES.getString("MSG_INBOUND");
	public static String MSG_INFO = MESSAGES.getString("MSG_INFO");

	public static String MSG_INVALID_HOST_IN_URL = MESSAGES.getString("MSG_INVALID_HOST_IN_URL");
	public static String MSG_INVALID_NUMBER = MESSAGES.getString("MSG_INVALID_NUMBER");
	public static String MSG_INVALID_PORT_IN_URL = MESSAGES.getString("MSG_INVALID_PORT_IN_URL");
	public static String MSG_INVALID_PROFILE_ATTRIBUTES = MESSAGES.getString("MSG_INVALID_PROFILE_ATTRIBUTES");
	public static String MSG_INVITE_USERS = MESSAGES.getString("MSG_INVITE_USERS");
	public static String MSG_LOADED_TEMPL = MESSAGES.getString("MSG_LOADED_TEMPL");
	public static String MSG_LOGGED_OUT = MESSAGES.getString("MSG_LOGGED_OUT");
	public static String MSG_LOGIN_ERROR = MESSAGES.getString("MSG_LOGIN_ERROR");
	public static String MSG_LOGOUT_FAILED = MESSAGES.getString("MSG_LOGOUT_FAILED");
	public static String MSG_NON_HTTPS_USED_WITH_SECURE_VARIABLE = MESSAGES.getString("MSG_NON_HTTPS_USED_WITH_SECURE_VARIABLE");

	public static String MSG_NOT_ENOUGH_ROOM_TO_UPLOAD = MESSAGES.getString("MSG_NOT_ENOUGH_ROOM_TO_UPLOAD");
	public static String MSG_NOT_INSERT_MANY_CHARS = MESSAGES.getString("MSG_NOT_INSERT_MANY_CHARS");
	public static String MSG_NOT_READY = MESSAGES.getString("MSG_NOT_READY");
	public static String MSG_NOT_RUNNING = MESSAGES.getString("MSG_NOT_RUNNING");
	public static String MSG_NOT_VALID_SESSION = MESSAGES.getString("MSG_NOT_VALID_SESSION");
	public static String MSG_NO_PARTICIPANTS = MESSAGES.getString("MSG_NO_PARTICIPANTS");
	public static String MSG_NO_RESPOND_TO_CHAT = MESSAGES.getString("MSG_NO_RESPOND_TO_CHAT");
	public static String MSG_NO_TEXT_ENTERED = MESSAGES.getString("MSG_NO_TEXT_ENTERED");
	public static String MSG_NO_USERS = MESSAGES.getString("MSG_NO_USERS");
	public static String MSG_NO_USER_TO_INVITE = MESSAGES.getString("MSG_NO_USER_TO_INVITE");
	public static String MSG_ON_CALL = MESSAGES.getString("MSG_ON_CALL");
	public static String MSG_ON_PREVIEW = MESSAGES.getString("MSG_ON_PREVIEW");
	public static String MSG_ON_VOICEMAIL = MESSAGES.getString("MSG_ON_VOICEMAIL");
	public static String MSG_OUTBOUND = MESSAGES.getString("MSG_OUTBOUND");
	/**
	 * MSG_OUTB_CAMPAING_CANNT_BE_STARTED is a distinct key from MSG_CAMPAIGN_CANNT_BE_STARTED, so
	 * each is looked up on its own and may carry different text.
	 */
	public static String MSG_OUTB_CAMPAING_CANNT_BE_STARTED = MESSAGES.getString("MSG_OUTB_CAMPAING_CANNT_BE_STARTED");
	public static String MSG_PASSWORDS_DID_NOT_MATCH = MESSAGES.getString("MSG_PASSWORDS_DID_NOT_MATCH");
	public static String MSG_PLS_SELECT_USER_TO_INVITE = MESSAGES.getString("MSG_PLS_SELECT_USER_TO_INVITE");
	public static String MSG_QUERYING_DATABASE = MESSAGES.getString("MSG_QUERYING_DATABASE");
	public static String MSG_QUES_CONECT_UR_STATION = MESSAGES.getString("MSG_QUES_CONECT_UR_STATION");
	public static String MSG_RATIO = MESSAGES.getString("MSG_RATIO");
	public static String MSG_READY = MESSAGES.getString("MSG_READY");
	public static String MSG_REALLY_CANCEL_THIS_WORKSHEET = MESSAGES.getString("MSG_REALLY_CANCEL_THIS_WORKSHEET");
	public static String MSG_REALLY_EXIT_CHAT = MESSAGES.getString("MSG_REALLY_EXIT_CHAT");
	public static String MSG_RECORD_EXPORTED = MESSAGES.getString("MSG_RECORD_EXPORTED");
	public static String MSG_RESETTING = MESSAGES.getString("MSG_RESETTING");
	public static String MSG_RINGING = MESSAGES.getString("MSG_RINGING");
	public static String MSG_RUNNING = MESSAGES.getString("MSG_RUNNING");
	public static String MSG_SAVE = MESSAGES.getString("MSG_SAVE");
	public static String MSG_SECURE_VARIABLE_IN_URL_PART = MESSAGES.getString("MSG_SECURE_VARIABLE_IN_URL_PART");
	public static String MSG_SELECT_DATE_START_DISPOSITION = MESSAGES.getString("MSG_SELECT_DATE_START_DISPOSITION");
	public static String MSG_SELECT_DATE_STOP_DISPOSITION = MESSAGES.getString("MSG_SELECT_DATE_STOP_DISPOSITION");
	public static String MSG_SELECT_DISPOSITION_TO_RESET = MESSAGES.getString("MSG_SELECT_DISPOSITION_TO_RESET");
	public static String MSG_SKILL_TRANSFER_TCPA_CONSENT_TEXT = MESSAGES.getString("MSG_SKILL_TRANSFER_TCPA_CONSENT_TEXT");
	public static String MSG_SPECIFY_STATION_NUMBER = MESSAGES.getString("MSG_SPECIFY_STATION_NUMBER");
	public static String MSG_STARTING = MESSAGES.getString("MSG_STARTING");
	public static String MSG_STEP = MESSAGES.getString("MSG_STEP");
	public static String MSG_STOPPING = MESSAGES.getString("MSG_STOPPING");
	public static String MSG_STOP_CAMPAIGN = MESSAGES.getString("MSG_STOP_CAMPAIGN");
	public static String MSG_UNKNOWN = MESSAGES.getString("MSG_UNKNOWN");
	public static String MSG_UPLOADING = MESSAGES.getString("MSG_UPLOADING");
	public static String MSG_URL_MUST_START_WITH_PROTOCOLS = MESSAGES.getString("MSG_URL_MUST_START_WITH_PROTOCOLS");
	public static String MSG_VAILD_PROFILE_SELECTED = MESSAGES.getString("MSG_VAILD_PROFILE_SELECTED");
	public static String MSG_VALIDATION_FAILED = MESSAGES.getString("MSG_VALIDATION_FAILED");
	public static String MSG_WORKSHEET_WIZARD = MESSAGES.getString("MSG_WORKSHEET_WIZARD");
	/**
	 * As the last initializer, this lookup runs after all the others. Once it returns, the class
	 * is initialized, and the values stay as set unless some code assigns them.
	 */
	public static String MSG_WRITING_COLUMN = MESSAGES.getString("MSG_WRITING_COLUMN");
}
