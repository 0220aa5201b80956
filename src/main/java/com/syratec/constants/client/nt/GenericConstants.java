/*
 * Holds only string constants. Several pairs carry identical values under different names, and a
 * few hold {0} placeholders in java.text.MessageFormat syntax, which the first argument replaces.
 */
package com.syratec.constants.client.nt;

/**
 * Fixed strings that are not translated: separators, UIManager keys, preference keys, thread
 * names, date patterns and the paths of the images shipped with the client.
 */
public class GenericConstants {

    // text pieces
    public static final String CON_EMPTY = "";
    /**
     * Holds the same text as CON_EMPTY, as CON_COLON_SPACE_STRING does for CON_COLON_SPACE and
     * CON_CLOSE_BRACKET does for CON_CLOSE_CURLY_BRACKET.
     */
    public static final String CON_EMPTY_STRING = "";
    public static final String CON_ZERO = "0";
    public static final String CON_ONE = "1";
    public static final String CON_SPACE = " ";
    /**
     * The value is a line feed only, with no carriage return.
     */
    public static final String CON_CR = "\n";
    public static final String CON_DOT_STRING = ".";
    public static final String CON_COLON_STRING = ":";
    public static final String CON_COLON_SPACE = ": ";
    public static final String CON_COLON_SPACE_STRING = ": ";
    /**
     * As a MessageFormat pattern, formatting it with the argument Name yields "Name: ".
     */
    public static final String CON_PARAM_COLON_SPACE = "{0}: ";
    public static final String CON_FORWARD_SLASH_STRING = "/";
    public static final String CON_SLASH_IDLE = "/idle";
    public static final String CON_OPEN_CURLY_BRACKET = "{";
    public static final String CON_CLOSE_CURLY_BRACKET = "}";
    public static final String CON_CLOSE_BRACKET = "}";
    /**
     * Holds only "txId=", with no brace; with CON_OPEN_CURLY_BRACKET before it and the comma-led
     * pieces after it, the result reads like {txId=1, txMgr=..., response=...}.
     */
    public static final String CON_CURLY_BRACKET_TXID = "txId=";
    public static final String CON_COMMA_TXMGR = ", txMgr=";
    public static final String CON_RESPONSE_EQL = ", response=";
    public static final String CON_CURLY_BRACKET_MGR = "mgr=";
    public static final String CON_COMMA_TXMAP_EQL = ", txMap=";
    /**
     * The singular and plural units carry a leading space, and the day and hour ones also end in a
     * comma and space. So 1 + CON_DAY_COMMA + 3 + CON_HOURS_COMMA + 5 + CON_MINUTES reads "1 day,
     * 3 hours, 5 minutes".
     */
    public static final String CON_DAY_COMMA = " day, ";
    public static final String CON_DAYS_COMMA = " days, ";
    public static final String CON_HOUR_COMMA = " hour, ";
    public static final String CON_HOURS_COMMA = " hours, ";
    public static final String CON_MINUTE = " minute";
    public static final String CON_MINUTES = " minutes";
    public static final String CON_DEFAULT_CSV_DELIM = ",";
    public static final String CON_DEFAULT_QUOTED_DELIM = "\"";
    public static final String CON_HEX_FFFFFFFF = "0xFFFFFFFF";
    public static final String CON_NO_PASSWORD = "";

    // console of the thread pool test main
    public static final String CON_COMMAND_COLON = "command: ";
    public static final String CON_Q = "q";
    public static final String CON_C = "c";
    public static final String CON_INTERRUPTED_WAITING = "Interrupted while waiting: ";
    public static final String CON_INVALID_THREAD_POOL_REQ = "Invalid thread pool request: ";

    // thread names
    public static final String CON_POOLTHREAD = "PoolThread-";
    public static final String CON_OVERFLOWTHREAD = "OverflowThread-";
    /**
     * A MessageFormat pattern, so an argument of 7 gives the thread name ChatTimeout-7.
     */
    public static final String CON_TIMEOUT_THREAD = "ChatTimeout-{0}";
    public static final String CON_TASKPANELSHUT = "TaskPanelShutdown";

    // formats
    public static final String CON_BOLD_TEXT = "<html><b>{0}</b></html>";
    public static final String CON_TEXT_HTML = "text/html";

    // preference and system property keys
    public static final String CON_COLUMN_WIDTH = ".width";
    public static final String CON_FONT_SIZE = "fontSize";
    public static final String CON_LAST_USERNAME_PREF = "lastUsername";
    public static final String CON_LAST_STATION_PREF = "lastStation";
    public static final String CON_LAST_STATION_TYPE_PREF = "lastStationType";
    public static final String CON_AUDIO_ONMESSAGE = "audioOnMessage";

    // UIManager keys
    public static final String CON_BUTTON_BACKGROUND = "Button.background";
    public static final String CON_TABHDR_CELLBORDER = "TableHeader.cellBorder";
    public static final String CON_TABLE_FOCUS_CELL_HIGHLIGHT_BORDER = "Table.focusCellHighlightBorder";
    public static final String CON_TABLE_FOCUS_CELL_FOREGROUND = "Table.focusCellForeground";
    public static final String CON_TABLE_FOCUS_CELL_BACKGROUND = "Table.focusCellBackground";

    // images
    public static final String CON_SELECTEDSTEP_PNG = "resources/images/selectedstep.png";
    public static final String CON_UNSELECTEDSTEP_PNG = "resources/images/unselectedstep.png";
    public static final String CON_PREVIOUS_PNG = "resources/images/previous.png";
    public static final String CON_NEXT_PNG = "resources/images/next.png";
    public static final String CON_START_PNG = "resources/images/start.png";
    public static final String CON_END_PNG = "resources/images/end.png";
}
