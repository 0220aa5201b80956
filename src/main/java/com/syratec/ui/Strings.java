/*
 * Loads localized user-interface text once, when the class is first initialized. The private
 * MESSAGES handle is created first, and each public field is then filled by looking up its key
 * through that handle. Callers read the fields directly as plain String values. Each field
 * therefore holds whatever the lookup returned at initialization time, and nothing in this class
 * refreshes it afterwards.
 */
package com.syratec.ui;

import com.syratec.i18n.Messages;

public class Strings {
    /**
     * Static initializers run top to bottom, so this handle must stay declared above every field
     * that uses it; moved lower, it would still be null when those lookups run and class
     * initialization would fail. The bundle name passed in is the fully qualified class name,
     * com.syratec.ui.Strings.
     */
    private static final Messages MESSAGES = Messages.getMessages(Strings.class.getName());

    /**
     * Each literal is the lookup key and always equals its field name, spelling included. A field
     * can be renamed freely, but changing a literal means the matching resource entry must change
     * too.
     */
    public static String ACTION_ADD = MESSAGES.getString("ACTION_ADD");
    public static String ACTION_PAUSE = MESSAGES.getString("ACTION_PAUSE");
    public static String ACTION_PLAY = MESSAGES.getString("ACTION_PLAY");
    public static String ACTION_REMOVE = MESSAGES.getString("ACTION_REMOVE");
    public static String ACTION_STOP = MESSAGES.getString("ACTION_STOP");
    public static String BACK_TITLE = MESSAGES.getString("BACK_TITLE");
    public static String CANCEL_TITLE = MESSAGES.getString("CANCEL_TITLE");
    /**
     * Keys with odd spellings, such as ERR_WRONG_INDICIES_IN_EXPRESSION here or
     * TEXT_IVR_VARIABLE_ERROR_DESCRIPTON below, must stay exactly as written because the literal
     * is what gets matched, not the field name.
     */
    public static String ERR_EXTRA_CRITERIAS_IN_EXPRESSION = MESSAGES.getString("ERR_EXTRA_CRITERIAS_IN_EXPRESSION");
    public static String ERR_MISSED_CRITERIAS_IN_EXPRESSION = MESSAGES
            .getString("ERR_MISSED_CRITERIAS_IN_EXPRESSION");
    public static String ERR_WRONG_BOOL_OPERATOR_IN_EXPRESSION = MESSAGES
            .getString("ERR_WRONG_BOOL_OPERATOR_IN_EXPRESSION");
    public static String ERR_WRONG_CRITERIA_EXPRESSION = MESSAGES.getString("ERR_WRONG_CRITERIA_EXPRESSION");
    public static String ERR_WRONG_INDICIES_IN_EXPRESSION = MESSAGES.getString("ERR_WRONG_INDICIES_IN_EXPRESSION");
    public static String FINISH_TITLE = MESSAGES.getString("FINISH_TITLE");
    public static String LABEL_LESS = MESSAGES.getString("LABEL_LESS");
    public static String LABEL_MORE = MESSAGES.getString("LABEL_MORE");
    public static String MSG_FORCED_LOGOUT = MESSAGES.getString("MSG_FORCED_LOGOUT");
    public static String NEXT_TITLE = MESSAGES.getString("NEXT_TITLE");
    public static String OK_TITLE = MESSAGES.getString("OK_TITLE");
    public static String TEXT_DEFAULT = MESSAGES.getString("TEXT_DEFAULT");
    /**
     * The text is stored exactly as returned, and nothing here formats it. Filling in any
     * placeholders the entry holds is left to the code that reads the field.
     */
    public static String TEXT_DOWNLOADING_PROGRESS_IN_PRCNTS = MESSAGES
            .getString("TEXT_DOWNLOADING_PROGRESS_IN_PRCNTS");
    public static String TEXT_DOWNLOAD_PROGRESS = MESSAGES.getString("TEXT_DOWNLOAD_PROGRESS");
    public static String TEXT_FULL_NAME = MESSAGES.getString("TEXT_FULL_NAME");
    /**
     * The TEXT_IVR_VARIABLE_ group runs from here through
     * TEXT_IVR_VARIABLE_TTS_ENUMERATION_PROMPT, and each entry is an independent lookup.
     */
    public static String TEXT_IVR_VARIABLE_BUFFER = MESSAGES.getString("TEXT_IVR_VARIABLE_BUFFER");
    public static String TEXT_IVR_VARIABLE_CALL_ANI = MESSAGES.getString("TEXT_IVR_VARIABLE_CALL_ANI");
    public static String TEXT_IVR_VARIABLE_CALL_DNIS = MESSAGES.getString("TEXT_IVR_VARIABLE_CALL_DNIS");
    public static String TEXT_IVR_VARIABLE_CAMPAIGN_NAME = MESSAGES.getString("TEXT_IVR_VARIABLE_CAMPAIGN_NAME");
    public static String TEXT_IVR_VARIABLE_CRM_ID = MESSAGES.getString("TEXT_IVR_VARIABLE_CRM_ID");
    public static String TEXT_IVR_VARIABLE_CURRENT_DATE = MESSAGES.getString("TEXT_IVR_VARIABLE_CURRENT_DATE");
    public static String TEXT_IVR_VARIABLE_CURRENT_DAY = MESSAGES.getString("TEXT_IVR_VARIABLE_CURRENT_DAY");
    public static String TEXT_IVR_VARIABLE_CURRENT_TIME = MESSAGES.getString("TEXT_IVR_VARIABLE_CURRENT_TIME");
    public static String TEXT_IVR_VARIABLE_ERROR_CODE = MESSAGES.getString("TEXT_IVR_VARIABLE_ERROR_CODE");
    public static String TEXT_IVR_VARIABLE_ERROR_DESCRIPTON = MESSAGES.getString("TEXT_IVR_VARIABLE_ERROR_DESCRIPTON");
    public static String TEXT_IVR_VARIABLE_EXT_CONTACTS = MESSAGES.getString("TEXT_IVR_VARIABLE_EXT_CONTACTS");
    public static String TEXT_IVR_VARIABLE_FOR_CRM = MESSAGES.getString("TEXT_IVR_VARIABLE_FOR_CRM");
    public static String TEXT_IVR_VARIABLE_INPUT = MESSAGES.getString("TEXT_IVR_VARIABLE_INPUT");
    public static String TEXT_IVR_VARIABLE_LAST_AGENT_EXTENSION = MESSAGES
            .getString("TEXT_IVR_VARIABLE_LAST_AGENT_EXTENSION");
    public static String TEXT_IVR_VARIABLE_LAST_AGENT_NAME = MESSAGES.getString("TEXT_IVR_VARIABLE_LAST_AGENT_NAME");
    public static String TEXT_IVR_VARIABLE_SCH_TAG = MESSAGES.getString("TEXT_IVR_VARIABLE_SCH_TAG");
    public static String TEXT_IVR_VARIABLE_SESSION_ID = MESSAGES.getString("TEXT_IVR_VARIABLE_SESSION_ID");
    public static String TEXT_IVR_VARIABLE_SWI_LITERAL = MESSAGES.getString("TEXT_IVR_VARIABLE_SWI_LITERAL");
    public static String TEXT_IVR_VARIABLE_TIME_ZONE = MESSAGES.getString("TEXT_IVR_VARIABLE_TIME_ZONE");
    public static String TEXT_IVR_VARIABLE_TTS_ENUMERATION_DTMF = MESSAGES
            .getString("TEXT_IVR_VARIABLE_TTS_ENUMERATION_DTMF");
    public static String TEXT_IVR_VARIABLE_TTS_ENUMERATION_PROMPT = MESSAGES
            .getString("TEXT_IVR_VARIABLE_TTS_ENUMERATION_PROMPT");
    public static String TEXT_MORE_ELLIPSIS = MESSAGES.getString("TEXT_MORE_ELLIPSIS");
    public static String TEXT_NAMED_VALUE = MESSAGES.getString("TEXT_NAMED_VALUE");
    public static String TEXT_QUOTED_TEXT = MESSAGES.getString("TEXT_QUOTED_TEXT");
    public static String TEXT_STATION_TYPE_NON_SOFTPHONE = MESSAGES.getString("TEXT_STATION_TYPE_NON_SOFTPHONE");
    public static String TEXT_STATION_TYPE_SOFTPHONE = MESSAGES.getString("TEXT_STATION_TYPE_SOFTPHONE");
    public static String TEXT_TO_LABEL = MESSAGES.getString("TEXT_TO_LABEL");
    public static String TITLE_FALSE = MESSAGES.getString("TITLE_FALSE");
    public static String TITLE_NOT_AVAILABLE = MESSAGES.getString("TITLE_NOT_AVAILABLE");
    public static String TITLE_TRUE = MESSAGES.getString("TITLE_TRUE");
    public static String WARN_NO_OBJECTS_SELECTED = MESSAGES.getString("WARN_NO_OBJECTS_SELECTED");
    /**
     * Fields are kept in alphabetical key order, ending with this one. A new entry belongs in its
     * sorted place and needs a matching resource entry, because every lookup runs during class
     * initialization.
     */
    public static String WIZARD_STEPS_TITLE = MESSAGES.getString("WIZARD_STEPS_TITLE");
}
