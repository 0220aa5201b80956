/*
 * Shared constants for the agent window: colors and insets for navigation widgets, index numbers 0
 * to 6 for the content panels, setting key strings paired with default values, paths of bundled
 * audio clips, frame size and a screen-centred frame position, status texts taken from
 * UIConstants, and an HTML format string. Every field is static final and set when the class
 * loads, including the screen size read from the default Toolkit, so first use needs a display: in
 * a headless JVM getScreenSize throws HeadlessException.
 */
package com.syratec.cc.ui.agent;

import com.syratec.constants.client.UIConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;

public class CCAgentConstants extends Object {

    public final static Color NAV_LABEL_COLOR = Color.BLACK;

    public final static Color HEADER_PANEL_COLOR = Color.GRAY;

    public final static Color HEADER_BUTTON_COLOR = Color.WHITE;

    public final static String DEFAULT_NAV_PANEL = "initial.navPanel";

    /**
     * Panel indices run from 0 to 6 without gaps; a new panel needs a number not already taken.
     */
    public final static int SUMMARY_PANEL = 0;

    public final static int CURRENTCALL_PANEL = 1;

    public final static int CALLBACKS_PANEL = 2;

    public final static int CHAT_PANEL = 3;

    public final static int RECORDINGS_PANEL = 4;

    public final static int RESULTS_PANEL = 5;

    public final static int CRM_PANEL = 6;

    /**
     * Strings from here on are setting key names; where a DEFAULT_ constant of matching name
     * follows, it holds that key's default value.
     */
    public final static String CONTENT_SPLIT_DIVIDER_LOCATION = "contentSplit.divider.location";

    public final static String NAVIGATION_BAR_VISIBILE = "navigation.bar.visible";

    public final static String WARN_TIME_INCORRECT = "warn_time_incorrect";

    public final static String VM_AUTO_ACCEPT = "vm.auto.accept";

    public final static boolean DEFAULT_VM_AUTO_ACCEPT = false;

    public final static int DEFAULT_DIVIDER_LOCATION = 150;

    public final static String AUDIO_ON_OVERDUE_CALLBACK = "audio.overduecallback";

    public final static String AUDIO_ON_INCOMING_CALL = "audio.incomingcall";

    public final static String AUDIO_ON_INCOMING_MESSAGE = "audio.incomingmessage";
    
    public final static String SPEAKER_VOLUME = "speaker.volume";
    
    public final static String SPEAKER_MICROPHONE = "speaker.microphone";
    
    public final static String SOFTPHONE_HANGUP_AUTOMATICALLY = "softphone.hangup";

    public final static boolean DEFAULT_SOFTPHONE_HANGUP_AUTOMATICALLY = false;
    
    public final static boolean DEFAULT_AUDIO_ON_OVERDUE_CALLBACK = true;

    public final static boolean DEFAULT_AUDIO_ON_INCOMING_CALL = true;

    public final static String ENABLE_EXTEND_CALLS = "call.extend";

    public final static boolean DEFAULT_ENABLE_EXTEND_CALLS = true;

    public final static String REMIND_OVERDUE_CALLBACKS = "callbacks.remind";

    public final static boolean DEFAULT_REMIND_OVERDUE_CALLBACKS = true;

    public final static String PRINT_CRM_RECORD_CALL_INFO = "print_crm_record.call_info";

    public final static String PRINT_CRM_RECORD_CRM_DATA = "print_crm_record.crm_data";

    public final static String PRINT_CRM_RECORD_WORKSHEET = "print_crm_record.worksheet";

    public final static String PRINT_CRM_RECORD_COMMENT = "print_crm_record.comment";

    /**
     * One default shared by the four print_crm_record keys above; none of them has its own.
     */
    public final static boolean DEFAULT_PRINT_CRM_RECORD = true;

    public final static String CHIMES_WAV_FILE = "resources/audio/common/chimes.wav";

    public final static String DIDI_WAV_FILE = "resources/audio/agent/didi.wav";

    public final static String RING_BACK_WAV_FILE = "resources/audio/agent/ringback.wav";

    /**
     * Read once at class load, so a later change of screen resolution does not move the position
     * values below.
     */
    public final static Dimension DEFAULT_SCREEN_RES = Toolkit.getDefaultToolkit().getScreenSize();

    public final static int DEFAULT_FRAME_WIDTH = 800;

    public final static int DEFAULT_FRAME_HEIGHT = 700;

    /**
     * Centres the 800-wide frame: on a 1920-wide screen, 960 - 400 = 560; a screen narrower than
     * 800 gives a negative x.
     */
    public final static int DEFAULT_FRAME_X =
        (DEFAULT_SCREEN_RES.width / 2) - (DEFAULT_FRAME_WIDTH / 2);

    /**
     * Same centring vertically: a 1080-high screen gives 540 - 350 = 190.
     */
    public final static int DEFATUL_FRAME_Y =
        (DEFAULT_SCREEN_RES.height / 2) - (DEFAULT_FRAME_HEIGHT / 2);

    /**
     * Insets take top, left, bottom, right, so nav buttons get 2 above and nav labels get 6 below.
     */
    public final static Insets NAV_BUTTON_INSETS = new Insets(2, 0, 0, 0);

    public final static Insets NAV_LABEL_INSETS = new Insets(0, 0, 6, 0);

    public final static String NOT_READY_TEXT = UIConstants.TEXT_CANNOT_RECEIVE_CALLS;

    public final static String READY_TEXT = UIConstants.TEXT_READY_RECEIVE_CALLS;

    public final static String ON_CALL_TEXT = UIConstants.TEXT_ON_ACTIVE_CALL;

    public final static String WRAPUP_TEXT = UIConstants.TEXT_WRAPPING_UP_CALL;
    
    public final static int DISPOSITIONS_VISIBLE_IN_MENU_AT_ONCE = 16;
    
    public final static String LAST_LOGOUT_REASON_CODE = "reason_code.last_logout";

    /**
     * {0} is the MessageFormat-style slot for the text, which HTML-aware Swing components show red
     * and two sizes larger.
     */
    public final static String RED_BIG_FONT_FMT = "<font color=red size=+2>{0}</font>";
}
