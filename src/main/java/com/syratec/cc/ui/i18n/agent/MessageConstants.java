/*
 * Reads the agent UI's display strings once, while the class is being initialized, and keeps them
 * in public static String fields. The Messages object is fetched first, and each field then calls
 * getString on it with a key spelled the same as the field's own name, so callers read text as
 * MessageConstants.MSG_X without doing any lookup themselves. All lookups run in declaration order
 * inside the static initializer, which the JVM runs once per class loader, so these strings are
 * never fetched again afterwards.
 */
package com.syratec.cc.ui.i18n.agent;

import com.syratec.i18n.Messages;

/**
 * Has no instance state and no methods; every member is static, so the class is used only through
 * its fields.
 */
public class MessageConstants {
	/**
	 * Must stay declared above the string fields. Static initializers run in textual order, so a
	 * field placed before this one would call getString on a still-null reference, and class
	 * initialization would fail with an ExceptionInInitializerError. The name passed is the fully
	 * qualified class name, com.syratec.cc.ui.i18n.agent.MessageConstants, so moving or renaming
	 * the class changes which messages are requested.
	 */
	static private final Messages MESSAGES = Messages
			.getMessages(MessageConstants.class.getName());

	/**
	 * Each initializer passes a key identical to its field name: MSG_ABOUT_AGENT reads key
	 * "MSG_ABOUT_AGENT". Keep that match when adding an entry, so the key can be found from the
	 * field name alone.
	 */
	public static String MSG_ABOUT_AGENT = MESSAGES.getString("MSG_ABOUT_AGENT");
	public static String MSG_ABOUT_AGENT_BUILD_ID = MESSAGES.getString("MSG_ABOUT_AGENT_BUILD_ID");
	public static String MSG_ABOUT_AGENT_VERSION_ID = MESSAGES.getString("MSG_ABOUT_AGENT_VERSION_ID");
	public static String MSG_ADD_CALL_TO_CONFERENCE = MESSAGES.getString("MSG_ADD_CALL_TO_CONFERENCE");
	public static String MSG_ADD_CONF_PARTY = MESSAGES.getString("MSG_ADD_CONF_PARTY");
	public static String MSG_ADD_NUM_TO_DNC = MESSAGES.getString("MSG_ADD_NUM_TO_DNC");
	/**
	 * The field name and the key are separate tokens. Renaming this field leaves the requested
	 * string "MSG_ADMIN_ANTOHER_USER" unchanged, while editing the literal changes which entry is
	 * read and leaves the field name as it was.
	 */
	public static String MSG_ADMIN_ANTOHER_USER = MESSAGES.getString("MSG_ADMIN_ANTOHER_USER");
	public static String MSG_ADMIN_MOVED_CALLBACK = MESSAGES.getString("MSG_ADMIN_MOVED_CALLBACK");
	public static String MSG_ALREADY_ON_CALL = MESSAGES.getString("MSG_ALREADY_ON_CALL");
	public static String MSG_CALLER_DISCONNECTED = MESSAGES.getString("MSG_CALLER_DISCONNECTED");
	/**
	 * Fields are sorted by plain character order, where letters come before the underscore.
	 * MSG_CALLER_DISCONNECTED therefore precedes MSG_CALL_ABANDONED, because 'E' sorts before '_'.
	 * Placing new entries by the same rule keeps duplicates easy to spot.
	 */
	public static String MSG_CALL_ABANDONED = MESSAGES.getString("MSG_CALL_ABANDONED");
	public static String MSG_CANCELEXTENDCALL = MESSAGES.getString("MSG_CANCELEXTENDCALL");
	public static String MSG_CANNT_RECEIVE_CALL = MESSAGES.getString("MSG_CANNT_RECEIVE_CALL");
	public static String MSG_CANT_ADD_CONF_PARTY_2_TEST_CALL = MESSAGES.getString("MSG_CANT_ADD_CONF_PARTY_2_TEST_CALL");
	/**
	 * The trailing underscore belongs to both the field name and the key, so callers must include
	 * it and the lookup keeps it too.
	 */
	public static String MSG_CANT_CONF_TEST_CALL_ = MESSAGES.getString("MSG_CANT_CONF_TEST_CALL_");
	public static String MSG_CANT_FIND_CUSTOMERS = MESSAGES.getString("MSG_CANT_FIND_CUSTOMERS");
	public static String MSG_CANT_HOLD_TEST_CALL = MESSAGES.getString("MSG_CANT_HOLD_TEST_CALL");
	public static String MSG_CANT_PARK_TEST_CALL = MESSAGES.getString("MSG_CANT_PARK_TEST_CALL");
	public static String MSG_CANT_REC_TEST_CALL = MESSAGES.getString("MSG_CANT_REC_TEST_CALL");
	public static String MSG_CANT_TRANSFER_TEST_CALL = MESSAGES.getString("MSG_CANT_TRANSFER_TEST_CALL");
	public static String MSG_CHANGE_PASSWORD = MESSAGES.getString("MSG_CHANGE_PASSWORD");
	public static String MSG_COMPLETE_CONFERENCE = MESSAGES.getString("MSG_COMPLETE_CONFERENCE");
	public static String MSG_CONFIRM_LOGOUT_EXIT = MESSAGES.getString("MSG_CONFIRM_LOGOUT_EXIT");
	public static String MSG_CONF_PARTY_DISCONN = MESSAGES.getString("MSG_CONF_PARTY_DISCONN");
	public static String MSG_COULD_NOT_COMPLETE = MESSAGES.getString("MSG_COULD_NOT_COMPLETE");
	/**
	 * Whatever getString returns during initialization is what every later reader sees. Changing
	 * the messages source after the class is first used does not refresh this or any other field.
	 */
	public static String MSG_CRM_DOES_NOT_EXISTS = MESSAGES.getString("MSG_CRM_DOES_NOT_EXISTS");
	public static String MSG_CRM_REC_SUCCESS_UPDATED = MESSAGES.getString("MSG_CRM_REC_SUCCESS_UPDATED");
	public static String MSG_CRM_SESSION_DETAILS = MESSAGES.getString("MSG_CRM_SESSION_DETAILS");
	public static String MSG_DELETE_CONFERENCE = MESSAGES.getString("MSG_DELETE_CONFERENCE");
	public static String MSG_DISCONNECT_CALL = MESSAGES.getString("MSG_DISCONNECT_CALL");
	public static String MSG_DOWNLOAD_RECORDING_STRING = MESSAGES.getString("MSG_DOWNLOAD_RECORDING_STRING");
	public static String MSG_DUE_DATE = MESSAGES.getString("MSG_DUE_DATE");
	public static String MSG_EDIT_REC_STRING = MESSAGES.getString("MSG_EDIT_REC_STRING");
	public static String MSG_EDIT_VMAIL_STRING = MESSAGES.getString("MSG_EDIT_VMAIL_STRING");
	public static String MSG_END_CALL = MESSAGES.getString("MSG_END_CALL");
	public static String MSG_ERR_LOADING_URL = MESSAGES.getString("MSG_ERR_LOADING_URL");
	public static String MSG_EXTENDCALL = MESSAGES.getString("MSG_EXTENDCALL");
	public static String MSG_GO_READY_TO_RECEIVE_CALL = MESSAGES.getString("MSG_GO_READY_TO_RECEIVE_CALL");
	public static String MSG_HELP_REQUEST = MESSAGES.getString("MSG_HELP_REQUEST");
	public static String MSG_HELP_REQUEST_SENT_SUCCESS = MESSAGES.getString("MSG_HELP_REQUEST_SENT_SUCCESS");
	public static String MSG_HTML_CAMPAIGN = MESSAGES.getString("MSG_HTML_CAMPAIGN");
	public static String MSG_HTML_NAME = MESSAGES.getString("MSG_HTML_NAME");
	public static String MSG_HTML_NUMBER = MESSAGES.getString("MSG_HTML_NUMBER");
	public static String MSG_INVALID_NUMBER = MESSAGES.getString("MSG_INVALID_NUMBER");
	/**
	 * The _N900 suffix is part of the key, so this is looked up as its own entry, separate from
	 * MSG_INVALID_NUMBER on the line above.
	 */
	public static String MSG_INVALID_NUMBER_N900 = MESSAGES.getString("MSG_INVALID_NUMBER_N900");
	public static String MSG_INVALID_TIME_ENTERED = MESSAGES.getString("MSG_INVALID_TIME_ENTERED");
	public static String MSG_LEAVE_CONF = MESSAGES.getString("MSG_LEAVE_CONF");
	public static String MSG_LOADING_AGENT = MESSAGES.getString("MSG_LOADING_AGENT");
	public static String MSG_LOADING_AGENT_UI = MESSAGES.getString("MSG_LOADING_AGENT_UI");
	public static String MSG_LOADING_SESS_4 = MESSAGES.getString("MSG_LOADING_SESS_4");
	public static String MSG_LOADING_SOFTPHONE = MESSAGES.getString("MSG_LOADING_SOFTPHONE");
	public static String MSG_LOAD_CRM_SESSIONS = MESSAGES.getString("MSG_LOAD_CRM_SESSIONS");
	public static String MSG_LOAD_CRM_STRING = MESSAGES.getString("MSG_LOAD_CRM_STRING");
	public static String MSG_LOOKUP_CUSTOMERS = MESSAGES.getString("MSG_LOOKUP_CUSTOMERS");
	public static String MSG_NEW_CRM_SESSION = MESSAGES.getString("MSG_NEW_CRM_SESSION");
	/**
	 * The three NOT_ON_CALL keys sort ahead of the NO_ keys below because 'T' comes before '_'. A
	 * new NO_ entry belongs after this group, not before it.
	 */
	public static String MSG_NOT_ON_CALL_CANT_ADD_CONF_PARTY = MESSAGES.getString("MSG_NOT_ON_CALL_CANT_ADD_CONF_PARTY");
	public static String MSG_NOT_ON_CALL_CANT_HOLD = MESSAGES.getString("MSG_NOT_ON_CALL_CANT_HOLD");
	public static String MSG_NOT_ON_CALL_ON_HOLD = MESSAGES.getString("MSG_NOT_ON_CALL_ON_HOLD");
	public static String MSG_NO_CAMP_SELECTED = MESSAGES.getString("MSG_NO_CAMP_SELECTED");
	public static String MSG_NO_CRM_STRING = MESSAGES.getString("MSG_NO_CRM_STRING");
	public static String MSG_NO_CUST_SLEC_2_REMOVE = MESSAGES.getString("MSG_NO_CUST_SLEC_2_REMOVE");
	public static String MSG_NO_DOMAIN_STRING = MESSAGES.getString("MSG_NO_DOMAIN_STRING");
	public static String MSG_NO_PERMISSION_ON_RECEIVE_CALLS_TRANSFERRED = MESSAGES.getString("MSG_NO_PERMISSION_ON_RECEIVE_CALLS_TRANSFERRED");
	public static String MSG_NO_RECORDING_TO_REMOVE_STRING = MESSAGES.getString("MSG_NO_RECORDING_TO_REMOVE_STRING");
	public static String MSG_NO_REC_LOADED_2_UPDATE = MESSAGES.getString("MSG_NO_REC_LOADED_2_UPDATE");
	public static String MSG_NO_USERS_SELECTED = MESSAGES.getString("MSG_NO_USERS_SELECTED");
	public static String MSG_NO_VALID_CB_DUE_DATE = MESSAGES.getString("MSG_NO_VALID_CB_DUE_DATE");
	public static String MSG_NO_VMAIL_SEL_EDIT_STRING = MESSAGES.getString("MSG_NO_VMAIL_SEL_EDIT_STRING");
	public static String MSG_NO_VMAIL_SEL_STRING = MESSAGES.getString("MSG_NO_VMAIL_SEL_STRING");
	public static String MSG_NUMBER_TO_DNC = MESSAGES.getString("MSG_NUMBER_TO_DNC");
	public static String MSG_PARTY_ADDED_2_CONF = MESSAGES.getString("MSG_PARTY_ADDED_2_CONF");
	public static String MSG_PARTY_CONFERENCED_IN = MESSAGES.getString("MSG_PARTY_CONFERENCED_IN");
	public static String MSG_PARTY_REMOVED_FRM_CONF = MESSAGES.getString("MSG_PARTY_REMOVED_FRM_CONF");
	public static String MSG_PLACE_CALL_ON_HOLD = MESSAGES.getString("MSG_PLACE_CALL_ON_HOLD");
	/**
	 * MSG_QUEST_RETRIEVE_CALL and the MSG_QUES_ keys that follow are different prefixes. A search
	 * for one prefix will not find the other.
	 */
	public static String MSG_QUEST_RETRIEVE_CALL = MESSAGES.getString("MSG_QUEST_RETRIEVE_CALL");
	public static String MSG_QUES_ADD_CALL_2_CONF = MESSAGES.getString("MSG_QUES_ADD_CALL_2_CONF");
	public static String MSG_QUES_DISP_CALL_AS = MESSAGES.getString("MSG_QUES_DISP_CALL_AS");
	public static String MSG_QUES_DISP_CONFERENCE_CALL_AS = MESSAGES.getString("MSG_QUES_DISP_CONFERENCE_CALL_AS");
	public static String MSG_QUES_LEAVE_CONF = MESSAGES.getString("MSG_QUES_LEAVE_CONF");
	public static String MSG_QUES_REMOVE_FRM_CONF = MESSAGES.getString("MSG_QUES_REMOVE_FRM_CONF");
	/**
	 * Differs from the previous key only by the _N_PARK suffix. Each is requested separately, so
	 * editing one literal leaves the other field's value untouched.
	 */
	public static String MSG_QUES_REMOVE_FRM_CONF_N_PARK = MESSAGES.getString("MSG_QUES_REMOVE_FRM_CONF_N_PARK");
	public static String MSG_READY_RECEIVE = MESSAGES.getString("MSG_READY_RECEIVE");
	public static String MSG_REMOVED_PERMISSION_TO_CHANGE_PASSWORD = MESSAGES.getString("MSG_REMOVED_PERMISSION_TO_CHANGE_PASSWORD");
	public static String MSG_REMOVE_CALL_FROM_CONFERENCE = MESSAGES.getString("MSG_REMOVE_CALL_FROM_CONFERENCE");
	public static String MSG_REMOVE_CUSTOMER = MESSAGES.getString("MSG_REMOVE_CUSTOMER");
	public static String MSG_SELECT_USERS_STRING = MESSAGES.getString("MSG_SELECT_USERS_STRING");
	public static String MSG_SESS_STARTED_IN_PBX = MESSAGES.getString("MSG_SESS_STARTED_IN_PBX");
	public static String MSG_SET_INI_ACTN_STATE = MESSAGES.getString("MSG_SET_INI_ACTN_STATE");
	public static String MSG_START_STOP_RECORDING = MESSAGES.getString("MSG_START_STOP_RECORDING");
	public static String MSG_STATUS_CURR_CUST = MESSAGES.getString("MSG_STATUS_CURR_CUST");
	public static String MSG_SUCCESS_UPDATED_CRM_SESS = MESSAGES.getString("MSG_SUCCESS_UPDATED_CRM_SESS");
	public static String MSG_TAKE_CALL_OFF_HOLD = MESSAGES.getString("MSG_TAKE_CALL_OFF_HOLD");
	public static String MSG_UPDATE_CRM_RECORD = MESSAGES.getString("MSG_UPDATE_CRM_RECORD");
	public static String MSG_UPDATE_CRM_SESSION = MESSAGES.getString("MSG_UPDATE_CRM_SESSION");
	/**
	 * This is the last lookup. If any getString call in this class throws, class initialization
	 * fails, and later uses of the class raise NoClassDefFoundError, so a problem with a single
	 * key makes every field unavailable.
	 */
	public static String MSG_WAITING_CALL_DISP = MESSAGES.getString("MSG_WAITING_CALL_DISP");
}
