/*
 * Holds only string constants, in four groups: format ids, default date and time patterns, pieces
 * joined into formatted values, and display words. Nothing here is computed, so changing a value
 * changes whatever text reads it.
 */
package com.syratec.constants.client;

/**
 * The format ids that UserFormat.fmt understands, the default date and time patterns of a
 * UserFormat, and the fixed pieces of text it composes values from.
 */
public class UserFormatConstants {

    // format ids
    public static final String TIME_STRING = "time";
    public static final String MED_TIME_STRING = "medTime";
    public static final String SHORT_TIME_STRING = "shortTime";
    public static final String EVENT_TIME_STRING = "eventTime";
    public static final String CALL_TIME_STRING = "callTime";
    public static final String CALL_LENGTH_STRING = "callLength";
    public static final String CALL_TYPE_STRING = "callType";
    public static final String CAMPAIGN_ID_STRING = "campaignId";
    public static final String USER_SESSION_LENGTH_STRING = "userSessionLength";
    public static final String CRM_SESSION_ID_STRING = "crmSessionId";
    public static final String DATE_STRING = "date";
    public static final String MED_DATE_STRING = "medDate";
    public static final String SHORT_DATE_STRING = "shortDate";
    public static final String TIME_OF_DAY_STRING = "timeOfDay";
    public static final String TIME_OF_RECORDING_STRING = "timeOfRecording";
    public static final String INT_STRING = "int";
    public static final String AMT_STRING = "amt";
    public static final String AMOUNT_N_STRING = "amountN";
    public static final String CENTS_N_STRING = "centsN";
    public static final String ACCT_ACTION_STRING = "acctAction";
    public static final String FLAGS_STRING = "flags";
    public static final String GMT_OFFSET_STRING = "gmtOffset";

    // default patterns
    public static final String DEFAULT_TIME_FORMAT = "MM/dd/yyyy hh:mm:ss a";
    /**
     * In java.text pattern letters, lowercase hh is the 12-hour clock read together with the a
     * marker, so 14:05 renders as 02:05 PM; MM is the month and mm the minute.
     */
    public static final String DEFAULT_MED_TIME_FORMAT = "MM/dd/yy hh:mm a";
    public static final String DEFAULT_SHORT_TIME_FORMAT = "hh:mm a";
    public static final String DEFAULT_EVENT_TIME_FORMAT = "hh:mm:ss a";
    public static final String DEFAULT_CALL_TIME_FORMAT = "MM/dd hh:mm:ss a";
    public static final String DEFAULT_DATE_FORMAT = "MM/dd/yyyy";
    /**
     * MMM gives a short month name in the formatter's locale, and a single d leaves days below ten
     * without a leading zero.
     */
    public static final String DEFAULT_MED_DATE_FORMAT = "MMM d, yyyy";
    public static final String DEFAULT_SHORT_DATE_FORMAT = "MM/dd/yy";
    /**
     * Holds the same pattern text as DEFAULT_SHORT_TIME_FORMAT, but the two are separate
     * constants, so changing one leaves the other as it is.
     */
    public static final String DEFAULT_TIME_OF_DAY_FORMAT = "hh:mm a";
    /**
     * HH is the 24-hour clock and there is no marker, so 14:05:09 stays 14:05:09, unlike the hh
     * patterns above.
     */
    public static final String DEFAULT_TIME_OF_RECORDING_FORMAT = "MM/dd/yyyy HH:mm:ss";

    // pieces of formatted values
    public static final String EMPTY_STRING = "";
    public static final String ZERO_STRING = "0";
    public static final String COLON_STRING = ":";
    /**
     * Includes a trailing space, so joining a and b with it gives "a, b".
     */
    public static final String COMMA_STRING = ", ";
    public static final String DASH_STRING = "-";
    /**
     * Has the colon layout of an h:mm:ss time, with dashes in place of digits.
     */
    public static final String DASH_TIME_STRING = "-:--:--";
    public static final String INT_FORMAT_DOT_STRING = ".";
    public static final String DOLLAR_SIGN_STRING = "$";
    public static final String QUESTION_MARK_STRING = "?";
    public static final String X_STRING = "X";
    public static final String DM_STRING = "DM";
    public static final String DBG_STRING = "DBG";
    public static final String PP_STRING = "PP";
    public static final String RM_STRING = "RM";

    // display text
    public static final String OUTBOUND_STRING = "Outbound";
    public static final String INBOUND_STRING = "Inbound";
    public static final String TEST_STRING = "Test";
    public static final String AGENT_STRING = "Agent";
    public static final String AUTODIAL_STRING = "Autodial";
    public static final String INTERNAL_STRING = "Internal";
    public static final String QUEUE_CALLBACK_STRING = "Queue Callback";
    public static final String VISUAL_IVR_STRING = "Visual IVR";
    public static final String OUTBOUND_PREVIEW_STRING = "Outbound Preview";
    public static final String CNONE_STRING = "None";
    /**
     * Ends in "#" with no space, so appending a number gives text such as "Campaign #12"; the
     * session prefix works the same way.
     */
    public static final String CAMPAIGN_STRING = "Campaign #";
    public static final String SESSION_STRING = "Session #";
    public static final String CREDIT_STRING = "Credit";
    public static final String DEBIT_STRING = "Debit";
    /**
     * Differs from CNONE_STRING only by its square brackets.
     */
    public static final String NONE_STRING = "[None]";
    public static final String MSG_DEFAULT_SKILL_STRING = "[Default]";
}
