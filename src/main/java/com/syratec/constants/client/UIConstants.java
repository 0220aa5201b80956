/*
 * Loads the client's user-interface text once, during class initialization, by asking a Messages
 * bundle obtained for this class's fully qualified name for one string per key. Each public static
 * field receives the result of the lookup whose key is spelled exactly like the field's own name.
 * Dialogs, tables and buttons can therefore read captions, titles and headers as plain static
 * fields instead of calling the bundle. The private bundle reference is the only state the
 * initializers share, so it has to be set before any of them runs. No field is refreshed later:
 * each keeps the string obtained at initialization unless some code assigns it.
 */
package com.syratec.constants.client;

import com.syratec.i18n.Messages;

/**
 * Declares no methods and no instance state. The work is done by the static initializers, which
 * the JVM runs top to bottom exactly once, the first time a field is read or written or the class
 * is otherwise initialized.
 */
public class UIConstants {

	/**
	 * Must stay above every field that reads it. Java rejects a static initializer that names a
	 * later static field by its simple name, and a qualified reference from an earlier field would
	 * see null and throw NullPointerException during class initialization. The argument is the
	 * class's fully qualified name, for example "com.syratec.constants.client.UIConstants", so
	 * renaming or moving the class changes which bundle is requested.
	 */
	private static final Messages MESSAGES = Messages
			.getMessages(UIConstants.class.getName());

	/**
	 * Each key is the field's own name as a string literal; for example, BORDER_CHAT_SESSION looks
	 * up "BORDER_CHAT_SESSION". Name and literal are separate texts, so renaming a field leaves
	 * its key unchanged, while editing the literal changes which bundle entry is read. New entries
	 * should keep name and key identical so the bundle can be searched by field name.
	 */
	public static String BORDER_CHAT_SESSION = MESSAGES
			.getString("BORDER_CHAT_SESSION");
	/**
	 * If any getString call here throws, class initialization fails. The first access reports
	 * ExceptionInInitializerError, and every later access to any field of this class gets
	 * NoClassDefFoundError, so one failing key makes all of these strings unavailable.
	 */
	public static String BORDER_USERS_INVITED = MESSAGES
			.getString("BORDER_USERS_INVITED");
	public static String BORDER_USERS_IN_CHAT = MESSAGES
			.getString("BORDER_USERS_IN_CHAT");
	/**
	 * Being public and not final, these fields are not compile-time constants. Other classes read
	 * them at run time rather than inlining their text, they cannot be used as switch case labels
	 * or annotation values, and any code can replace a value for the whole application.
	 */
	public static String BUTTON_ADD = MESSAGES.getString("BUTTON_ADD");
	public static String BUTTON_CANCEL = MESSAGES.getString("BUTTON_CANCEL");
	public static String BUTTON_CLOSE = MESSAGES.getString("BUTTON_CLOSE");
	public static String BUTTON_DELETE_SELECTED = MESSAGES
			.getString("BUTTON_DELETE_SELECTED");
	public static String BUTTON_DOWN = MESSAGES.getString("BUTTON_DOWN");
	public static String BUTTON_EDIT = MESSAGES.getString("BUTTON_EDIT");
	/**
	 * Class initialization is performed once under the JVM's initialization lock, so every thread
	 * that touches the class sees these values as loaded. An assignment made afterwards is a plain
	 * non-volatile write, and other threads are not guaranteed to see it without their own
	 * synchronization.
	 */
	public static String BUTTON_END_CHAT = MESSAGES.getString("BUTTON_END_CHAT");
	/**
	 * BUTTON_ENTER_CHAT and BUTTON_JOIN_CHAT read different keys, so their captions come from
	 * separate bundle entries and can be worded independently.
	 */
	public static String BUTTON_ENTER_CHAT = MESSAGES.getString("BUTTON_ENTER_CHAT");
	public static String BUTTON_EXIT_APPLICATION = MESSAGES
			.getString("BUTTON_EXIT_APPLICATION");
	public static String BUTTON_EXIT_CHAT = MESSAGES.getString("BUTTON_EXIT_CHAT");
	public static String BUTTON_EXPORT_TRANSCRIPT = MESSAGES
			.getString("BUTTON_EXPORT_TRANSCRIPT");
	public static String BUTTON_GATEWAY = MESSAGES.getString("BUTTON_GATEWAY");
	public static String BUTTON_HIDE = MESSAGES.getString("BUTTON_HIDE");
	public static String BUTTON_JOIN_CHAT = MESSAGES.getString("BUTTON_JOIN_CHAT");
	public static String BUTTON_NEW = MESSAGES.getString("BUTTON_NEW");
	public static String BUTTON_NO = MESSAGES.getString("BUTTON_NO");
	public static String BUTTON_NOTOALL_STRING = MESSAGES
			.getString("BUTTON_NOTOALL_STRING");
	public static String BUTTON_OK = MESSAGES.getString("BUTTON_OK");
	public static String BUTTON_PROCEED = MESSAGES.getString("BUTTON_PROCEED");
	public static String BUTTON_PSTN = MESSAGES.getString("BUTTON_PSTN");
	public static String BUTTON_RELOAD_CONTACT_RECORD = MESSAGES
			.getString("BUTTON_RELOAD_CONTACT_RECORD");
	public static String BUTTON_REMOVE = MESSAGES.getString("BUTTON_REMOVE");
	public static String BUTTON_SAVE_STRING = MESSAGES
			.getString("BUTTON_SAVE_STRING");
	/**
	 * The singular and plural captions are separate keys. Nothing here picks one by count, so the
	 * calling code has to choose the field that matches the number of calls.
	 */
	public static String BUTTON_SEND_TEST_CALL = MESSAGES
			.getString("BUTTON_SEND_TEST_CALL");
	public static String BUTTON_SEND_TEST_CALLS = MESSAGES
			.getString("BUTTON_SEND_TEST_CALLS");
	public static String BUTTON_SKIP_PREVIEW = MESSAGES
			.getString("BUTTON_SKIP_PREVIEW");
	public static String BUTTON_SOFTPHONE = MESSAGES.getString("BUTTON_SOFTPHONE");
	/**
	 * BUTTON_SPACE_OK_SPACE, BUTTON_OK and UI_OK are three independent lookups. Whatever padding
	 * or wording distinguishes them lives in the bundle entries, not in code.
	 */
	public static String BUTTON_SPACE_OK_SPACE = MESSAGES
			.getString("BUTTON_SPACE_OK_SPACE");
	public static String BUTTON_THREE_DOT_STRING = MESSAGES
			.getString("BUTTON_THREE_DOT_STRING");
	public static String BUTTON_UP = MESSAGES.getString("BUTTON_UP");
	public static String BUTTON_UPLOAD_FILE = MESSAGES
			.getString("BUTTON_UPLOAD_FILE");
	public static String BUTTON_YES = MESSAGES.getString("BUTTON_YES");
	public static String BUTTON_YESTOALL_STRING = MESSAGES
			.getString("BUTTON_YESTOALL_STRING");
	public static String CHECKBOX_DOMAIN_TZ = MESSAGES
			.getString("CHECKBOX_DOMAIN_TZ");
	public static String CHECKBOX_SKIP_QUEUE_TIME_WARNING = MESSAGES
			.getString("CHECKBOX_SKIP_QUEUE_TIME_WARNING");
	public static String CHECKBOX_SPECIFY_NUMBER_FOR_TEST_CALL = MESSAGES
			.getString("CHECKBOX_SPECIFY_NUMBER_FOR_TEST_CALL");
	public static String CHECKBOX_SYSTEM_TZ = MESSAGES
			.getString("CHECKBOX_SYSTEM_TZ");
	/**
	 * Column headers are fetched like every other entry. A table that stores one of these strings
	 * as a header keeps the string it was given, so reassigning the field afterwards does not
	 * change a header already built.
	 */
	public static String COLUMN_AUDIO_DURATION = MESSAGES
			.getString("COLUMN_AUDIO_DURATION");
	public static String COLUMN_CALL_SPACE_TYPE = MESSAGES
			.getString("COLUMN_CALL_SPACE_TYPE");
	public static String COLUMN_CAMPAIGN = MESSAGES.getString("COLUMN_CAMPAIGN");
	public static String COLUMN_CHAT = MESSAGES.getString("COLUMN_CHAT");
	public static String COLUMN_COMMENTS = MESSAGES.getString("COLUMN_COMMENTS");
	public static String COLUMN_COMPLETE_BY = MESSAGES
			.getString("COLUMN_COMPLETE_BY");
	public static String COLUMN_COMPLETION_DATE = MESSAGES
			.getString("COLUMN_COMPLETION_DATE");
	public static String COLUMN_CREATED = MESSAGES.getString("COLUMN_CREATED");
	public static String COLUMN_CUSTOMER = MESSAGES.getString("COLUMN_CUSTOMER");
	public static String COLUMN_DAY = MESSAGES.getString("COLUMN_DAY");
	public static String COLUMN_DESCRIPTION = MESSAGES
			.getString("COLUMN_DESCRIPTION");
	public static String COLUMN_DISPOSITION = MESSAGES
			.getString("COLUMN_DISPOSITION");
	public static String COLUMN_DNIS = MESSAGES.getString("COLUMN_DNIS");
	public static String COLUMN_DONE = MESSAGES.getString("COLUMN_DONE");
	public static String COLUMN_DUE_DATE = MESSAGES.getString("COLUMN_DUE_DATE");
	public static String COLUMN_FROM = MESSAGES.getString("COLUMN_FROM");
	public static String COLUMN_ID = MESSAGES.getString("COLUMN_ID");
	public static String COLUMN_IS_QUEUE_CALLBACK = MESSAGES
			.getString("COLUMN_IS_QUEUE_CALLBACK");
	public static String COLUMN_LENGTH = MESSAGES.getString("COLUMN_LENGTH");
	public static String COLUMN_MESSAGE = MESSAGES.getString("COLUMN_MESSAGE");
	public static String COLUMN_NAME = MESSAGES.getString("COLUMN_NAME");
	public static String COLUMN_NOTES = MESSAGES.getString("COLUMN_NOTES");
	public static String COLUMN_NUMBER = MESSAGES.getString("COLUMN_NUMBER");
	public static String COLUMN_PARAMETERS = MESSAGES
			.getString("COLUMN_PARAMETERS");
	public static String COLUMN_PARKED_SINCE = MESSAGES
			.getString("COLUMN_PARKED_SINCE");
	public static String COLUMN_PREDICTED_END = MESSAGES
			.getString("COLUMN_PREDICTED_END");
	public static String COLUMN_PRIORITY = MESSAGES.getString("COLUMN_PRIORITY");
	public static String COLUMN_SENT = MESSAGES.getString("COLUMN_SENT");
	public static String COLUMN_SESSION_ID = MESSAGES
			.getString("COLUMN_SESSION_ID");
	public static String COLUMN_START_DATE = MESSAGES
			.getString("COLUMN_START_DATE");
	public static String COLUMN_START_TIME = MESSAGES
			.getString("COLUMN_START_TIME");
	public static String COLUMN_STATUS = MESSAGES.getString("COLUMN_STATUS");
	public static String COLUMN_TALK_TIME = MESSAGES.getString("COLUMN_TALK_TIME");
	public static String COLUMN_TIME = MESSAGES.getString("COLUMN_TIME");
	public static String COLUMN_TIME_IN_QUEUE = MESSAGES
			.getString("COLUMN_TIME_IN_QUEUE");
	public static String COLUMN_TO = MESSAGES.getString("COLUMN_TO");
	public static String COLUMN_TYPE = MESSAGES.getString("COLUMN_TYPE");
	public static String COLUMN_USERNAME = MESSAGES.getString("COLUMN_USERNAME");
	public static String COLUMN_VISUAL_MODE = MESSAGES
			.getString("COLUMN_VISUAL_MODE");
	public static String COLUMN_WRAP_TIME = MESSAGES.getString("COLUMN_WRAP_TIME");
	/**
	 * DEFAULT_TITLE and DEFAULT_TITLE_TABLLEROWDIALOG are read from different keys, so a dialog
	 * using the second one does not follow changes made to the first.
	 */
	public static String DEFAULT_TITLE = MESSAGES.getString("DEFAULT_TITLE");
	public static String DEFAULT_TITLE_TABLLEROWDIALOG = MESSAGES
			.getString("DEFAULT_TITLE_TABLLEROWDIALOG");
	public static String HEADER = MESSAGES.getString("HEADER");
	public static String LABEL_ALL_DAY = MESSAGES.getString("LABEL_ALL_DAY");
	public static String LABEL_CALLS_TO_AGENT_RATIO = MESSAGES
			.getString("LABEL_CALLS_TO_AGENT_RATIO");
	public static String LABEL_CALL_PRIORITY = MESSAGES
			.getString("LABEL_CALL_PRIORITY");
	public static String LABEL_CALL_TYPE = MESSAGES.getString("LABEL_CALL_TYPE");
	public static String LABEL_CAMPAIGN = MESSAGES.getString("LABEL_CAMPAIGN");
	public static String LABEL_DOTS = MESSAGES.getString("LABEL_DOTS");
	public static String LABEL_FOR_TEMPLATES_AND_ATTACHMENTS = MESSAGES
			.getString("LABEL_FOR_TEMPLATES_AND_ATTACHMENTS");
	public static String LABEL_FROM_COLON = MESSAGES.getString("LABEL_FROM_COLON");
	public static String LABEL_HAS_REQUESTED_HELP = MESSAGES
			.getString("LABEL_HAS_REQUESTED_HELP");
	public static String LABEL_MESSAGE_COLON = MESSAGES
			.getString("LABEL_MESSAGE_COLON");
	public static String LABEL_MESSAGE_TIME_COLON = MESSAGES
			.getString("LABEL_MESSAGE_TIME_COLON");
	public static String LABEL_MESSAGE_TYPE_COLON = MESSAGES
			.getString("LABEL_MESSAGE_TYPE_COLON");
	public static String LABEL_NAME = MESSAGES.getString("LABEL_NAME");
	public static String LABEL_NUMBER_OF_CALLS_TO_SEND = MESSAGES
			.getString("LABEL_NUMBER_OF_CALLS_TO_SEND");
	/**
	 * The figure appears only in the field and key names. The shown text comes wholly from the
	 * bundle entry, and no code here ties it to any size the program actually enforces.
	 */
	public static String LABEL_OF_100_MB = MESSAGES.getString("LABEL_OF_100_MB");
	public static String LABEL_PASSWORD_COLON = MESSAGES
			.getString("LABEL_PASSWORD_COLON");
	public static String LABEL_REALLY_REMOVE_THIS_CUSTOMER = MESSAGES
			.getString("LABEL_REALLY_REMOVE_THIS_CUSTOMER");
	public static String LABEL_RECONNECTING_TO_VCC_SERVER = MESSAGES
			.getString("LABEL_RECONNECTING_TO_VCC_SERVER");
	public static String LABEL_RESET_PASSWORD = MESSAGES
			.getString("LABEL_RESET_PASSWORD");
	public static String LABEL_SENT_COLON = MESSAGES.getString("LABEL_SENT_COLON");
	public static String LABEL_STATION_COLON = MESSAGES
			.getString("LABEL_STATION_COLON");
	public static String LABEL_STATION_TYPE_COLON = MESSAGES
			.getString("LABEL_STATION_TYPE_COLON");
	public static String LABEL_TIMEOUT = MESSAGES.getString("LABEL_TIMEOUT");
	public static String LABEL_TIME_ZONE = MESSAGES.getString("LABEL_TIME_ZONE");
	public static String LABEL_TO_COLON = MESSAGES.getString("LABEL_TO_COLON");
	public static String LABEL_USER_NAME_COLON = MESSAGES
			.getString("LABEL_USER_NAME_COLON");
	public static String LABEL_YOU_BEEN_INVITED_TO_CHAT_BY = MESSAGES
			.getString("LABEL_YOU_BEEN_INVITED_TO_CHAT_BY");
	/**
	 * The numeric suffix is part of the key, as it is in TITLE_SENT_MESSAGE_BROWSER_DASH_1001, so
	 * the bundle entry must carry the same suffix for the lookup to match.
	 */
	public static String LABEL_YOU_BEEN_REQUESTED_IN_CHAT_1001 = MESSAGES
			.getString("LABEL_YOU_BEEN_REQUESTED_IN_CHAT_1001");
	public static String LABEL_YOU_HAVE_USED = MESSAGES
			.getString("LABEL_YOU_HAVE_USED");
	public static String PANEL_SET_PRIORITY_OF_SKILLS = MESSAGES
			.getString("PANEL_SET_PRIORITY_OF_SKILLS");
	public static String PANE_GENERAL = MESSAGES.getString("PANE_GENERAL");
	public static String PANE_SELECT_CAMPAIGNS = MESSAGES
			.getString("PANE_SELECT_CAMPAIGNS");
	public static String RADIOBUTTON_ADVANCE_MODE = MESSAGES
			.getString("RADIOBUTTON_ADVANCE_MODE");
	public static String RADIOBUTTON_BASIC_MODE = MESSAGES
			.getString("RADIOBUTTON_BASIC_MODE");
	public static String TAB_GENERAL = MESSAGES.getString("TAB_GENERAL");
	public static String TAB_SKILLS = MESSAGES.getString("TAB_SKILLS");
	public static String TEXT_ALL_FILES = MESSAGES.getString("TEXT_ALL_FILES");
	public static String TEXT_CANCELLING = MESSAGES.getString("TEXT_CANCELLING");
	public static String TEXT_CANNOT_RECEIVE_CALLS = MESSAGES
			.getString("TEXT_CANNOT_RECEIVE_CALLS");
	public static String TEXT_NUMBER_STRING = MESSAGES
			.getString("TEXT_NUMBER_STRING");
	public static String TEXT_ON_ACTIVE_CALL = MESSAGES
			.getString("TEXT_ON_ACTIVE_CALL");
	public static String TEXT_READY_RECEIVE_CALLS = MESSAGES
			.getString("TEXT_READY_RECEIVE_CALLS");
	public static String TEXT_WRAPPING_UP_CALL = MESSAGES
			.getString("TEXT_WRAPPING_UP_CALL");
	public static String TITLE_ACD_DETAILS = MESSAGES.getString("TITLE_ACD_DETAILS");
	public static String TITLE_AFTER = MESSAGES.getString("TITLE_AFTER");
	public static String TITLE_BEFORE = MESSAGES.getString("TITLE_BEFORE");
	public static String TITLE_CAMPAIGN_MANAGER_DETAILS = MESSAGES
			.getString("TITLE_CAMPAIGN_MANAGER_DETAILS");
	public static String TITLE_CAMPAIGN_SYSTEM_MESSAGE = MESSAGES
			.getString("TITLE_CAMPAIGN_SYSTEM_MESSAGE");
	public static String TITLE_CHANGE_PASSWORD = MESSAGES
			.getString("TITLE_CHANGE_PASSWORD");
	public static String TITLE_CHAT_ID = MESSAGES.getString("TITLE_CHAT_ID");
	public static String TITLE_CHAT_INVITATION = MESSAGES
			.getString("TITLE_CHAT_INVITATION");
	public static String TITLE_CHAT_REQUEST = MESSAGES
			.getString("TITLE_CHAT_REQUEST");
	public static String TITLE_CHAT_TOOLBAR = MESSAGES
			.getString("TITLE_CHAT_TOOLBAR");
	public static String TITLE_CONFIRM = MESSAGES.getString("TITLE_CONFIRM");
	public static String TITLE_CONNECT = MESSAGES.getString("TITLE_CONNECT");
	public static String TITLE_CREATE_TEST_CALL = MESSAGES
			.getString("TITLE_CREATE_TEST_CALL");
	public static String TITLE_DISPOSITION = MESSAGES
			.getString("TITLE_DISPOSITION");
	public static String TITLE_EXIT = MESSAGES.getString("TITLE_EXIT");
	public static String TITLE_FATAL_ERROR = MESSAGES
			.getString("TITLE_FATAL_ERROR");
	public static String TITLE_HELP_REQUEST = MESSAGES
			.getString("TITLE_HELP_REQUEST");
	public static String TITLE_INCOMING_MESSAGE = MESSAGES
			.getString("TITLE_INCOMING_MESSAGE");
	public static String TITLE_LOGIN = MESSAGES.getString("TITLE_LOGIN");
	public static String TITLE_PROPERTIES = MESSAGES.getString("TITLE_PROPERTIES");
	public static String TITLE_RECEIVED_MESSAGE_BROWSER_USERNAME = MESSAGES
			.getString("TITLE_RECEIVED_MESSAGE_BROWSER_USERNAME");
	public static String TITLE_RECORDING_BROWSER_DASH = MESSAGES
			.getString("TITLE_RECORDING_BROWSER_DASH");
	public static String TITLE_REMOVE_CUSTOMERS = MESSAGES
			.getString("TITLE_REMOVE_CUSTOMERS");
	public static String TITLE_RESET_DISPOSITION_WIZARD = MESSAGES
			.getString("TITLE_RESET_DISPOSITION_WIZARD");
	public static String TITLE_SEND_TEST_CALL_TO_SKILL = MESSAGES
			.getString("TITLE_SEND_TEST_CALL_TO_SKILL");
	public static String TITLE_SENT_MESSAGE_BROWSER_DASH_1001 = MESSAGES
			.getString("TITLE_SENT_MESSAGE_BROWSER_DASH_1001");
	public static String TITLE_SESSION_HISTORY_BROWSER_DASH = MESSAGES
			.getString("TITLE_SESSION_HISTORY_BROWSER_DASH");
	public static String TITLE_SUMMARY_DAY = MESSAGES
			.getString("TITLE_SUMMARY_DAY");
	public static String UI_ABOUT = MESSAGES.getString("UI_ABOUT");
	public static String UI_AM = MESSAGES.getString("UI_AM");
	public static String UI_ASSIGN = MESSAGES.getString("UI_ASSIGN");
	public static String UI_BACK = MESSAGES.getString("UI_BACK");
	public static String UI_CALLBACK = MESSAGES.getString("UI_CALLBACK");
	/**
	 * UI_CANCEL, UI_CLOSE and similar UI_ entries use their own keys, separate from BUTTON_CANCEL
	 * and BUTTON_CLOSE, so editing one bundle entry never changes the other caption.
	 */
	public static String UI_CANCEL = MESSAGES.getString("UI_CANCEL");
	public static String UI_CLOSE = MESSAGES.getString("UI_CLOSE");
	public static String UI_COLS = MESSAGES.getString("UI_COLS");
	public static String UI_COLUMN_NAME = MESSAGES.getString("UI_COLUMN_NAME");
	public static String UI_CONNECTING_TO_SERVE = MESSAGES
			.getString("UI_CONNECTING_TO_SERVE");
	public static String UI_CONUI_RETRIEVING_DATA = MESSAGES
			.getString("UI_CONUI_RETRIEVING_DATA");
	public static String UI_DASH_LEADER = MESSAGES.getString("UI_DASH_LEADER");
	public static String UI_DATA = MESSAGES.getString("UI_DATA");
	public static String UI_DATE = MESSAGES.getString("UI_DATE");
	public static String UI_DATE_RANGE = MESSAGES.getString("UI_DATE_RANGE");
	public static String UI_DATE_TIME = MESSAGES.getString("UI_DATE_TIME");
	public static String UI_DAYS_OF_WEEK = MESSAGES.getString("UI_DAYS_OF_WEEK");
	public static String UI_DAY_VIEW = MESSAGES.getString("UI_DAY_VIEW");
	public static String UI_DOWN = MESSAGES.getString("UI_DOWN");
	public static String UI_ELAPSED_CALL_TIME = MESSAGES
			.getString("UI_ELAPSED_CALL_TIME");
	public static String UI_EXPIRED_AUTOLOGIN = MESSAGES
			.getString("UI_EXPIRED_AUTOLOGIN");
	/**
	 * UI_EXPORT, UI_EXPORTDATA and UI_EXPORT_DATA are three distinct keys despite their
	 * near-identical names. Picking the wrong field shows whatever text that key holds.
	 */
	public static String UI_EXPORT = MESSAGES.getString("UI_EXPORT");
	public static String UI_EXPORTDATA = MESSAGES.getString("UI_EXPORTDATA");
	public static String UI_EXPORT_DATA = MESSAGES.getString("UI_EXPORT_DATA");
	public static String UI_FINISH = MESSAGES.getString("UI_FINISH");
	public static String UI_FORWARD = MESSAGES.getString("UI_FORWARD");
	public static String UI_FRI = MESSAGES.getString("UI_FRI");
	public static String UI_FRIDAY = MESSAGES.getString("UI_FRIDAY");
	public static String UI_FRI_FL = MESSAGES.getString("UI_FRI_FL");
	/**
	 * UI_GENERAL, PANE_GENERAL and TAB_GENERAL are separate lookups, so a pane and its tab can
	 * show different wording if their bundle entries differ.
	 */
	public static String UI_GENERAL = MESSAGES.getString("UI_GENERAL");
	public static String UI_GO_TO_FIRST_RECORD = MESSAGES
			.getString("UI_GO_TO_FIRST_RECORD");
	public static String UI_GO_TO_LAST_RECORD = MESSAGES
			.getString("UI_GO_TO_LAST_RECORD");
	public static String UI_HTML_STEPMODEL = MESSAGES.getString("UI_HTML_STEPMODEL");
	public static String UI_HTML_WIZARD = MESSAGES.getString("UI_HTML_WIZARD");
	public static String UI_INDEX = MESSAGES.getString("UI_INDEX");
	public static String UI_LAST_TRY = MESSAGES.getString("UI_LAST_TRY");
	public static String UI_LOAD_TEMPL = MESSAGES.getString("UI_LOAD_TEMPL");
	public static String UI_MAIN = MESSAGES.getString("UI_MAIN");
	public static String UI_MARK_AS_COMPLETE = MESSAGES
			.getString("UI_MARK_AS_COMPLETE");
	public static String UI_MESSAGE = MESSAGES.getString("UI_MESSAGE");
	/**
	 * Each weekday has three keys that differ only by suffix, as UI_MON, UI_MONDAY and UI_MON_FL
	 * do. All are looked up separately, so code that lays out a week should draw all seven names
	 * from the same family to stay consistent.
	 */
	public static String UI_MON = MESSAGES.getString("UI_MON");
	public static String UI_MONDAY = MESSAGES.getString("UI_MONDAY");
	public static String UI_MONTH_TABLE = MESSAGES.getString("UI_MONTH_TABLE");
	public static String UI_MONTH_VIEW = MESSAGES.getString("UI_MONTH_VIEW");
	public static String UI_MON_FL = MESSAGES.getString("UI_MON_FL");
	public static String UI_NEW = MESSAGES.getString("UI_NEW");
	public static String UI_NEXT = MESSAGES.getString("UI_NEXT");
	public static String UI_NEXT_MONTH_PLUS = MESSAGES
			.getString("UI_NEXT_MONTH_PLUS");
	public static String UI_NEXT_RECORD = MESSAGES.getString("UI_NEXT_RECORD");
	public static String UI_NO = MESSAGES.getString("UI_NO");
	public static String UI_OK = MESSAGES.getString("UI_OK");
	public static String UI_OPEN = MESSAGES.getString("UI_OPEN");
	public static String UI_PLEASE_SELECT_COLUMNS = MESSAGES
			.getString("UI_PLEASE_SELECT_COLUMNS");
	public static String UI_PM = MESSAGES.getString("UI_PM");
	public static String UI_PREVIOUS = MESSAGES.getString("UI_PREVIOUS");
	public static String UI_PREVIOUS_MONTH_MINUS = MESSAGES
			.getString("UI_PREVIOUS_MONTH_MINUS");
	public static String UI_PREVIOUS_RECORD = MESSAGES
			.getString("UI_PREVIOUS_RECORD");
	public static String UI_PROGRESS = MESSAGES.getString("UI_PROGRESS");
	public static String UI_REPORT_TEMP = MESSAGES.getString("UI_REPORT_TEMP");
	public static String UI_RETRY = MESSAGES.getString("UI_RETRY");
	public static String UI_SAT = MESSAGES.getString("UI_SAT");
	public static String UI_SATURDAY = MESSAGES.getString("UI_SATURDAY");
	public static String UI_SAT_FL = MESSAGES.getString("UI_SAT_FL");
	/**
	 * UI_SAT_SUN is its own key rather than a join of UI_SAT and UI_SUN, so concatenating those
	 * two fields need not produce this text.
	 */
	public static String UI_SAT_SUN = MESSAGES.getString("UI_SAT_SUN");
	public static String UI_SAVE_AS = MESSAGES.getString("UI_SAVE_AS");
	public static String UI_SAVE_TEMPL = MESSAGES.getString("UI_SAVE_TEMPL");
	public static String UI_SCHEDULE = MESSAGES.getString("UI_SCHEDULE");
	public static String UI_SELECT = MESSAGES.getString("UI_SELECT");
	public static String UI_SELECT_ARRANGE = MESSAGES.getString("UI_SELECT_ARRANGE");
	public static String UI_SOFTPHONE_CONTROL = MESSAGES.getString("UI_SOFTPHONE_CONTROL");
	public static String UI_SPECIFIC_DATE = MESSAGES.getString("UI_SPECIFIC_DATE");
	public static String UI_SUN = MESSAGES.getString("UI_SUN");
	public static String UI_SUNDAY = MESSAGES.getString("UI_SUNDAY");
	public static String UI_SUN_FL = MESSAGES.getString("UI_SUN_FL");
	public static String UI_TASK = MESSAGES.getString("UI_TASK");
	public static String UI_TASKS = MESSAGES.getString("UI_TASKS");
	public static String UI_TASK_PANEL = MESSAGES.getString("UI_TASK_PANEL");
	public static String UI_TASK_TABLE = MESSAGES.getString("UI_TASK_TABLE");
	public static String UI_THU = MESSAGES.getString("UI_THU");
	public static String UI_THURSDAY = MESSAGES.getString("UI_THURSDAY");
	public static String UI_THU_FL = MESSAGES.getString("UI_THU_FL");
	public static String UI_TIME_INTERVAL = MESSAGES.getString("UI_TIME_INTERVAL");
	public static String UI_TUE = MESSAGES.getString("UI_TUE");
	public static String UI_TUESDAY = MESSAGES.getString("UI_TUESDAY");
	public static String UI_TUE_FL = MESSAGES.getString("UI_TUE_FL");
	/**
	 * UI_UP and UI_DOWN read different keys from BUTTON_UP and BUTTON_DOWN, so the two pairs can
	 * be worded independently.
	 */
	public static String UI_UP = MESSAGES.getString("UI_UP");
	public static String UI_USER_AUTHENTICATION = MESSAGES.getString("UI_USER_AUTHENTICATION");
	public static String UI_WARNING = MESSAGES.getString("UI_WARNING");
	public static String UI_WED = MESSAGES.getString("UI_WED");
	public static String UI_WEDNESDAY = MESSAGES.getString("UI_WEDNESDAY");
	public static String UI_WED_FL = MESSAGES.getString("UI_WED_FL");
	public static String UI_WEEK_VIEW = MESSAGES.getString("UI_WEEK_VIEW");
	public static String UI_YES = MESSAGES.getString("UI_YES");
	/**
	 * UI_YES_TO_ALL and BUTTON_YESTOALL_STRING, like UI_YES and BUTTON_YES, come from unrelated
	 * keys. This field is the last in textual order, so the class is not fully initialized until
	 * this lookup returns.
	 */
	public static String UI_YES_TO_ALL = MESSAGES.getString("UI_YES_TO_ALL");
}
