/*
 * Loads the agent user interface's display text from a message bundle into public static String
 * fields, once, when the class is first initialized. MESSAGES is resolved first. Every later field
 * then asks it for the entry whose key is the same text as the field's own name, and keeps the
 * returned string. UI code reads the fields directly, so no instance of the class is ever needed.
 * The only ordering the code depends on is that MESSAGES is declared before the fields that use
 * it.
 */
package com.syratec.cc.ui.i18n.agent;

/**
 * Holds only static members and declares no constructor, so the compiler adds a public no-argument
 * one; an instance carries no state of its own, since everything lives on the class. The first
 * read of any field, or any other initialization trigger, runs all 141 initializers top to bottom
 * in one pass. The 140 getString calls therefore happen together rather than when each string is
 * first used.
 */
public class UIConstants {

    /**
     * The bundle name comes from the class's fully qualified name, here
     * "com.syratec.cc.ui.i18n.agent.UIConstants". Renaming the class or moving it to another package
     * changes which bundle is asked for, even though no string literal changes. This field must
     * stay above every field that calls MESSAGES. Static initializers run in textual order, so a
     * field declared above it would see MESSAGES as null. That call would throw, and the class
     * would fail to initialize.
     */
    private static final com.syratec.i18n.Messages MESSAGES = com.syratec.i18n.Messages.getMessages(UIConstants.class.getName());

    /**
     * Every text field follows this pattern: the key literal repeats the field name exactly. When
     * adding a field, copy its name into the literal; the bundle must hold an entry under that
     * exact key. If this or any later getString call throws, the JVM reports
     * ExceptionInInitializerError on that first access and marks the class as failed. It then
     * answers every later access to any field here with NoClassDefFoundError, so one failing
     * lookup makes all of these strings unreachable.
     */
    public static String LABEL_WELCOME_STRING = MESSAGES.getString("LABEL_WELCOME_STRING");
    public static String MENU_VOICE_TEST = MESSAGES.getString("MENU_VOICE_TEST");
    public static String MENU_CHANGE_PASSWORD = MESSAGES.getString("MENU_CHANGE_PASSWORD");
    public static String MENU_HANG_UP_ENDED = MESSAGES.getString("MENU_HANG_UP_ENDED");
    public static String MENU_RESTART_STATION = MESSAGES.getString("MENU_RESTART_STATION");
    public static String CHECKBOX_WARM_CONF_STRING = MESSAGES.getString("CHECKBOX_WARM_CONF_STRING");
    public static String COMPLETE_CONFERENCE_STRING = MESSAGES.getString("COMPLETE_CONFERENCE_STRING");
    public static String TITLE_CONFERENCE_PARTICIPANT_STRING = MESSAGES.getString("TITLE_CONFERENCE_PARTICIPANT_STRING");
    public static String BUTTON_PARTICIPANT_STRING = MESSAGES.getString("BUTTON_PARTICIPANT_STRING");
    public static String LABEL_STATION_STRING = MESSAGES.getString("LABEL_STATION_STRING");
    public static String LABEL_NUMBER_COLON_STRING = MESSAGES.getString("LABEL_NUMBER_COLON_STRING");
    public static String LABEL_ENTER_MESSAGE_STRING = MESSAGES.getString("LABEL_ENTER_MESSAGE_STRING");
    /**
     * Reading a field never calls MESSAGES again; the string was fetched during class
     * initialization. A later change to the bundle's source is therefore not picked up by an
     * already initialized class, only by a fresh load of the class.
     */
    public static String TITLE_SEND_IM = MESSAGES.getString("TITLE_SEND_IM");
    public static String LABEL_NO_SKILLS_ASSIGNED_STRING = MESSAGES.getString("LABEL_NO_SKILLS_ASSIGNED_STRING");
    public static String LABEL_CONNECTING = MESSAGES.getString("LABEL_CONNECTING");
    public static String MENUITEM_PLAY_VMAIL_STRING = MESSAGES.getString("MENUITEM_PLAY_VMAIL_STRING");
    public static String MENUITEM_EDIT_VMAIL_STRING = MESSAGES.getString("MENUITEM_EDIT_VMAIL_STRING");
    public static String TOOLTIP_PLAY_SEL_VMAIL_STRING = MESSAGES.getString("TOOLTIP_PLAY_SEL_VMAIL_STRING");
    public static String TOOLTIP_REMOVE_SEL_VMAIL_STRING = MESSAGES.getString("TOOLTIP_REMOVE_SEL_VMAIL_STRING");
    public static String CHECKBOX_COMPLETED_STRING = MESSAGES.getString("CHECKBOX_COMPLETED_STRING");
    public static String BUTTON_ALL = MESSAGES.getString("BUTTON_ALL");
    public static String TOOLTIP_ALL = MESSAGES.getString("TOOLTIP_ALL");
    public static String BUTTON_CURRENT = MESSAGES.getString("BUTTON_CURRENT");
    public static String TOOLTIP_CURRENT = MESSAGES.getString("TOOLTIP_CURRENT");
    /**
     * The fields are not final, so an assignment from any class replaces the text for every later
     * reader, while components that already copied the old value keep showing it. Because the
     * values come from a method call, they are not compile-time constants, so callers read the
     * current field value rather than a copy inlined into their own class at compile time.
     */
    public static String TAB_SCRIPT = MESSAGES.getString("TAB_SCRIPT");
    public static String TITLE_CRM_RECORD = MESSAGES.getString("TITLE_CRM_RECORD");
    public static String TOOLTIP_CRM = MESSAGES.getString("TOOLTIP_CRM");
    public static String COLUMN_SESSION_UPPER_ID = MESSAGES.getString("COLUMN_SESSION_UPPER_ID");
    public static String COLUMN_USER = MESSAGES.getString("COLUMN_USER");
    public static String COLUMN_NEW = MESSAGES.getString("COLUMN_NEW");
    public static String HTML_VMAIL_SUMMARY_STRING = MESSAGES.getString("HTML_VMAIL_SUMMARY_STRING");
    public static String PANEL_TABLE = MESSAGES.getString("PANEL_TABLE");
    public static String PANEL_LOAD = MESSAGES.getString("PANEL_LOAD");
    public static String TEXT_DESCRIPTION_STRING = MESSAGES.getString("TEXT_DESCRIPTION_STRING");
    public static String TOOL_TIP_WRAPUP_CALL = MESSAGES.getString("TOOL_TIP_WRAPUP_CALL");
    public static String TOOL_TIP_RECYCLE_NUMBER = MESSAGES.getString("TOOL_TIP_RECYCLE_NUMBER");
    public static String MENU_ITEM_ADD_TO_CONFERENCE = MESSAGES.getString("MENU_ITEM_ADD_TO_CONFERENCE");
    public static String MENU_ITEM_PARK_PARTICIPANT = MESSAGES.getString("MENU_ITEM_PARK_PARTICIPANT");
    public static String MENU_ITEM_REMOVE_PARTICIPANT = MESSAGES.getString("MENU_ITEM_REMOVE_PARTICIPANT");
    public static String BUTTON_LOAD_SCRIPT = MESSAGES.getString("BUTTON_LOAD_SCRIPT");
    public static String BUTTON_WRAPUP_CALL = MESSAGES.getString("BUTTON_WRAPUP_CALL");
    public static String MENU_SET_AUDIO_DEVICES = MESSAGES.getString("MENU_SET_AUDIO_DEVICES");
    public static String MENU_START_TEST_CALL = MESSAGES.getString("MENU_START_TEST_CALL");
    public static String TAB_CAMPAIGNS = MESSAGES.getString("TAB_CAMPAIGNS");
    public static String MENU_MAKE_CB = MESSAGES.getString("MENU_MAKE_CB");
    public static String MENU_LOAD_CRM_CB = MESSAGES.getString("MENU_LOAD_CRM_CB");
    /**
     * Nothing here checks that two keys yield different text, and each field is looked up on its
     * own. Deleting or renaming one field changes only the code that reads that field, not the
     * lookup of any other key.
     */
    public static String COLUMN_IN_QUEUE_SINCE = MESSAGES.getString("COLUMN_IN_QUEUE_SINCE");
    public static String LABEL_USER_TRANSFERRING = MESSAGES.getString("LABEL_USER_TRANSFERRING");
    public static String MENU_CREATE_CHAT = MESSAGES.getString("MENU_CREATE_CHAT");
    public static String MENU_REQUEST_HELP = MESSAGES.getString("MENU_REQUEST_HELP");
    public static String MENU_SEND_IM = MESSAGES.getString("MENU_SEND_IM");
    public static String TITLE_DOMAIN_AGENT = MESSAGES.getString("TITLE_DOMAIN_AGENT");
    public static String MENU_VMAIL_STRING = MESSAGES.getString("MENU_VMAIL_STRING");
    public static String LABEL_OVERDUE_STRING = MESSAGES.getString("LABEL_OVERDUE_STRING");
    public static String BUTTON_ADD_CALLBACK = MESSAGES.getString("BUTTON_ADD_CALLBACK");
    public static String TITLE_ADD_CALLBACK = MESSAGES.getString("TITLE_ADD_CALLBACK");
    public static String MENU_REMOVE_CB = MESSAGES.getString("MENU_REMOVE_CB");
    public static String LABEL_CAMPAIGN_COLON_STRING = MESSAGES.getString("LABEL_CAMPAIGN_COLON_STRING");
    public static String LABEL_COMMENTS_COLON_STRING = MESSAGES.getString("LABEL_COMMENTS_COLON_STRING");
    public static String UI_REQUEST_HELP = MESSAGES.getString("UI_REQUEST_HELP");
    public static String UI_SOFTPHONE_STATUS = MESSAGES.getString("UI_SOFTPHONE_STATUS");
    public static String MENU_REMOVE_CBS = MESSAGES.getString("MENU_REMOVE_CBS");
    public static String BUTTON_NEW_CRM_RECORD = MESSAGES.getString("BUTTON_NEW_CRM_RECORD");
    public static String BUTTON_SAVE_CRM_RECORD = MESSAGES.getString("BUTTON_SAVE_CRM_RECORD");
    public static String LABEL_COMMENTS_COLUMN = MESSAGES.getString("LABEL_COMMENTS_COLUMN");
    public static String LABEL_TOTAL_STRING = MESSAGES.getString("LABEL_TOTAL_STRING");
    public static String LABEL_TRANSFER = MESSAGES.getString("LABEL_TRANSFER");
    public static String LABEL_COMPLETED_STRING = MESSAGES.getString("LABEL_COMPLETED_STRING");
    public static String LABEL_NEW_STRING = MESSAGES.getString("LABEL_NEW_STRING");
    public static String BUTTON_CREATE_SESSION = MESSAGES.getString("BUTTON_CREATE_SESSION");
    public static String HTML_LABEL_STRING = MESSAGES.getString("HTML_LABEL_STRING");
    public static String BUTTON_HIDE_STRING = MESSAGES.getString("BUTTON_HIDE_STRING");
    public static String LABEL_COMPLETED_COLON_STRING = MESSAGES.getString("LABEL_COMPLETED_COLON_STRING");
    /**
     * The key literal keeps the same spelling as the field name, LABLE included. Renaming only the
     * field leaves the lookup unchanged. Changing only the literal needs a matching bundle entry
     * under the new key, since the existing entry is filed under this spelling.
     */
    public static String LABLE_DUE_DATE_COLON_STRING = MESSAGES.getString("LABLE_DUE_DATE_COLON_STRING");
    public static String BUTTON_CALL_CUSTOMER = MESSAGES.getString("BUTTON_CALL_CUSTOMER");
    public static String HTML_LOADING_CB = MESSAGES.getString("HTML_LOADING_CB");
    public static String LABEL_CONFIRM_REMOVAL_CB = MESSAGES.getString("LABEL_CONFIRM_REMOVAL_CB");
    public static String TITLE_EXTEND_CALL_MENU = MESSAGES.getString("TITLE_EXTEND_CALL_MENU");
    public static String MENU_ENABLE_CALLBACK = MESSAGES.getString("MENU_ENABLE_CALLBACK");
    public static String MENU_ENABLE_EXTEND = MESSAGES.getString("MENU_ENABLE_EXTEND");
    public static String MENU_CALLBACK = MESSAGES.getString("MENU_CALLBACK");
    public static String TITLE_COMMENTS = MESSAGES.getString("TITLE_COMMENTS");
    public static String TITLE_CRM_SESSIONS = MESSAGES.getString("TITLE_CRM_SESSIONS");
    public static String UI_BOTTOM_SPLIT = MESSAGES.getString("UI_BOTTOM_SPLIT");
    public static String LABEL_RECEIVED_STRING = MESSAGES.getString("LABEL_RECEIVED_STRING");
    public static String LABEL_SENT_STRING = MESSAGES.getString("LABEL_SENT_STRING");
    public static String PANEL_RECEIVED_STRING = MESSAGES.getString("PANEL_RECEIVED_STRING");
    public static String PANEL_SENT_STRING = MESSAGES.getString("PANEL_SENT_STRING");
    public static String HTML_SESSION_SUMMARY_STRING = MESSAGES.getString("HTML_SESSION_SUMMARY_STRING");
    public static String UI_NOT_CONNECTED = MESSAGES.getString("UI_NOT_CONNECTED");
    public static String UI_CURRENTLY_CONNECTED = MESSAGES.getString("UI_CURRENTLY_CONNECTED");
    public static String TITLE_STATUS = MESSAGES.getString("TITLE_STATUS");
    public static String MENU_PBX_MODE = MESSAGES.getString("MENU_PBX_MODE");
    public static String MENU_PLAY_ALERT_IN_MESSAGE = MESSAGES.getString("MENU_PLAY_ALERT_IN_MESSAGE");
    public static String MENU_PLAY_ALERT_OVERDUE = MESSAGES.getString("MENU_PLAY_ALERT_OVERDUE");
    public static String MENU_PLAY_TONE_IN_AUTODIAL = MESSAGES.getString("MENU_PLAY_TONE_IN_AUTODIAL");
    public static String MENU_PLAY_TONE_IN_EXTENSION = MESSAGES.getString("MENU_PLAY_TONE_IN_EXTENSION");
    public static String MENU_PLAY_TONE_IN_INBOUND = MESSAGES.getString("MENU_PLAY_TONE_IN_INBOUND");
    public static String MENU_PLAY_TONE_IN_OUTBOUND = MESSAGES.getString("MENU_PLAY_TONE_IN_OUTBOUND");
    public static String LABEL_TOTAL_CALLS_STRING = MESSAGES.getString("LABEL_TOTAL_CALLS_STRING");
    public static String UI_CURRENT_CALL = MESSAGES.getString("UI_CURRENT_CALL");
    public static String LABEL_IS_CALLBACK = MESSAGES.getString("LABEL_IS_CALLBACK");
    public static String LABEL_IS_TRANSFER = MESSAGES.getString("LABEL_IS_TRANSFER");
    public static String LABEL_CALL_DNIS = MESSAGES.getString("LABEL_CALL_DNIS");

    /**
     * The blank lines between these declarations have no effect on initialization. These fields
     * still initialize in textual order within the same pass, directly after LABEL_CALL_DNIS.
     */
    public static String LABEL_MICROPHONE_AUDIO_DEVICE = MESSAGES.getString("LABEL_MICROPHONE_AUDIO_DEVICE");

    public static String LABEL_RING_AUDIO_DEVICE = MESSAGES.getString("LABEL_RING_AUDIO_DEVICE");

    public static String UI_WRAPUP_TIME = MESSAGES.getString("UI_WRAPUP_TIME");
    public static String UI_ESTIMATED_END_CALL = MESSAGES.getString("UI_ESTIMATED_END_CALL");
    public static String TITLE_SOFTPHONE = MESSAGES.getString("TITLE_SOFTPHONE");

    public static String LABEL_SPEAKER_AUDIO_DEVICE = MESSAGES.getString("LABEL_SPEAKER_AUDIO_DEVICE");

    public static String CHECKBOX_VM_ON_NO_AGENT = MESSAGES.getString("CHECKBOX_VM_ON_NO_AGENT");

    public static String LABEL_MAXIMUM_QUEUE_TIME_FOR_TRANSFER = MESSAGES.getString("LABEL_MAXIMUM_QUEUE_TIME_FOR_TRANSFER");

    public static String LABEL_WORKSHEET_STARTED = MESSAGES.getString("LABEL_WORKSHEET_STARTED");

    public static String LABEL_EXTENSION_STRING = MESSAGES.getString("LABEL_EXTENSION_STRING");

    public static String LABEL_XFERRED_STRING = MESSAGES.getString("LABEL_XFERRED_STRING");
    public static String TITLE_PARKED_CALL = MESSAGES.getString("TITLE_PARKED_CALL");
    public static String TAB_PARKED_CALLS = MESSAGES.getString("TAB_PARKED_CALLS");
    public static String HTML_SKGROUP_MSG_STRING = MESSAGES.getString("HTML_SKGROUP_MSG_STRING");
    public static String TITLE_QUEUE_CALLBACK_REQUEST = MESSAGES.getString("TITLE_QUEUE_CALLBACK_REQUEST");
    public static String TITLE_REMOVE_CALLBACK_STRING = MESSAGES.getString("TITLE_REMOVE_CALLBACK_STRING");
    /**
     * The key passed to getString is this literal character for character, including the digit and
     * the abbreviations, not a form derived from the field name at run time. Editing the field
     * name therefore never changes which entry is requested.
     */
    public static String TOOL_TIP_ADD_NUM_2_DONT_CALL_LIST = MESSAGES.getString("TOOL_TIP_ADD_NUM_2_DONT_CALL_LIST");
    public static String TOOL_TIP_LOAD_SCRIPT = MESSAGES.getString("TOOL_TIP_LOAD_SCRIPT");
    public static String MENU_NAVIGATION_BAR = MESSAGES.getString("MENU_NAVIGATION_BAR");
    public static String TITLE_NAVIGATION = MESSAGES.getString("TITLE_NAVIGATION");
    public static String HTML_CB_VALUES_SEL_STRING = MESSAGES.getString("HTML_CB_VALUES_SEL_STRING");
    public static String HTML_MSGING_SUMMARY_STRING = MESSAGES.getString("HTML_MSGING_SUMMARY_STRING");

    public static String HTML_CB_SUMMARY_STRING = MESSAGES.getString("HTML_CB_SUMMARY_STRING");
    public static String MENU_ADD_NUMBER_DNC = MESSAGES.getString("MENU_ADD_NUMBER_DNC");
    public static String TAB_COMMENTS_STRING = MESSAGES.getString("TAB_COMMENTS_STRING");
    public static String TITLE_AUDIO = MESSAGES.getString("TITLE_AUDIO");
    public static String TITLE_CONFERENCE_PARTICIPANTS = MESSAGES.getString("TITLE_CONFERENCE_PARTICIPANTS");
    public static String TITLE_CONFIRM_LOGOUT = MESSAGES.getString("TITLE_CONFIRM_LOGOUT");
    public static String TITLE_CREATE_NEW_CRM_SESSION = MESSAGES.getString("TITLE_CREATE_NEW_CRM_SESSION");
    public static String TITLE_HUNG_UP = MESSAGES.getString("TITLE_HUNG_UP");
    public static String TITLE_INCOMING_CALL = MESSAGES.getString("TITLE_INCOMING_CALL");
    public static String TITLE_LOAD_SCRIPT = MESSAGES.getString("TITLE_LOAD_SCRIPT");
    public static String TITLE_MARK_CALL_EXTENDED = MESSAGES.getString("TITLE_MARK_CALL_EXTENDED");
    public static String TITLE_SESSION_NOTES = MESSAGES.getString("TITLE_SESSION_NOTES");
    public static String TITLE_SETUP_AUDIO_DEVICES = MESSAGES.getString("TITLE_SETUP_AUDIO_DEVICES");
    /**
     * Last lookup of the initialization pass. The JVM runs the whole pass under its class
     * initialization lock, so another thread that reads any field waits until this line has
     * returned. That thread then sees every value written above, never the null a field holds
     * before its initializer has run.
     */
    public static String TITLE_TRANSFER_CALL_STRING = MESSAGES.getString("TITLE_TRANSFER_CALL_STRING");
}
