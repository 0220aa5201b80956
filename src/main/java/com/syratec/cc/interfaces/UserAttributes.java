/*
 * Gives user permissions fixed integer numbers and gathers those numbers into role groups, default
 * sets and media-dependent sets. Default groups are kept as int arrays in a map keyed by group
 * name. createDefaultUserFlags joins all of them into one array once at class load, and
 * getDefaultUserFlags turns that union into a boolean array on each call. The public boolean sets
 * are built once at class load by createFlagsOfMaxSize, which passes the numbers and the size 256
 * to FlagsUtil. Several static fields read fields declared above them, so the textual order of
 * these declarations matters to class initialisation.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.InfFlags;
import com.syratec.util.FlagsUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;

/**
 * Flags defining user attributes (positive and negative permissions).
 */
public final class UserAttributes implements InfFlags {

    /**
     * Repository Source Code ID.
     */
    static final String RCSID = "$Id$";

    public static final int USER_FIRSTNAME_MAX_LEN = 32;
    public static final int USER_LASTNAME_MAX_LEN = 32;
    /**
     * Derived as 32 + 32 = 64, so changing either part limit also moves this value and
     * USER_FULLNAME_MAX_LEN.
     */
    public static final int USER_NAME_MAX_LEN = USER_FIRSTNAME_MAX_LEN + USER_LASTNAME_MAX_LEN;
    /**
     * One above the combined limit: 64 + 1 = 65.
     */
    public static final int USER_FULLNAME_MAX_LEN = USER_NAME_MAX_LEN + 1;

    /**
     * Size passed to FlagsUtil for every boolean set built in this class, so every flag number
     * must stay below 256; the highest number assigned here is 197. Numbers 20, 32, 38, 111 to 119
     * and 176 have no constant here, while 6, 7 and 8 are written bare as backup flags. A new flag
     * therefore needs a number that no constant and no bare literal in this class already takes.
     */
    public static final int USER_FLAGS_MAX_NUMBER = 256;

    public static final String PASSWORD = "Password";
    public static final String NEW_PASSWORD = "NewPassword";
    public static final String SKILLS = "Skills";
    public static final String LEVEL = "Level";
    public static final String ROLES = "Roles";

    /* Permission flags defined by a specific value of every flag. */
    public static final int IS_ACTIVE_FLAG = 15;
    /**
     * IS_ACTIVE_FLAG, this flag and CAN_CHANGE_PWD_FLAG make up the common default group, so 15,
     * 16 and 17 are always among the inputs of getDefaultUserFlags; all three are also in
     * USER_INDIVIDUAL_FLAGS.
     */
    public static final int FORCE_CHANGE_PWD_FLAG = 16;
    public static final int CAN_CHANGE_PWD_FLAG = 17; // CAN_CHANGE PASSWORD FLAG
    public static final int TEMPORARY_PWD = 18; // temporary password

    public static final int CAN_RECEIVE_TRANSFERS = 19;

    public static final int CAN_MAKE_RECORDINGS_FLAG = 21;
    public static final int CAN_SEND_MESSAGES_FLAG = 22;
    public static final int CAN_CREATE_CHAT_FLAG = 23;
    public static final int TRAINING_MODE_FLAG = 24;

    // supervisor view permissions
    public static final int CAN_VIEW_USERS_DATA = 25;
    public static final int CAN_VIEW_AGENTS_DATA = 26;
    public static final int CAN_VIEW_STATIONS_DATA = 27;
    public static final int CAN_VIEW_INTERNAL_MESSAGES_DATA = 28;
    public static final int CAN_VIEW_CAMPAIGNS_DATA = 29;
    public static final int CAN_ACCESS_DASHBOARD = 30;

    // supervisor take action for users under his skills
    public static final int CAN_SILENT_MONITOR = 31;
    /**
     * Although named as a restriction, this number is in the agent default group, as are
     * CANNOT_EDIT_CRM_SESSIONS_FLAG and CANNOT_PARK_CALL.
     */
    public static final int CANNOT_REMOVE_CRM_DATA_FLAG = 33;

    /**
     * Both voicemail-to-email numbers, 34 and 35, belong to USER_INDIVIDUAL_FLAGS together with
     * VM2EMAIL_EMBED_CRM_FLAG, and to none of the default groups or positive sets.
     */
    public static final int VM2EMAIL_NOTIFICATION_FLAG = 34;
    public static final int VM2EMAIL_ATTACHMENT_FLAG = 35;

    // supervisor can manage campaign state permission
    public static final int CAN_START_STOP_RESET_CAMPAIGNS = 36;

    /**
     * 37 and 39 are both in the agent default group and in PERMISSIONS_DEPENDENT_ON_VOICE_MEDIA.
     */
    public static final int CAN_RECV_VMAIL_FLAG = 37;

    public static final int CAN_USE_CALL_FORWARDING_FLAG = 39;
    /**
     * In the agent default group yet absent from USER_NEGATIVE_FLAGS, unlike CANNOT_PARK_CALL,
     * which is in both.
     */
    public static final int CANNOT_EDIT_CRM_SESSIONS_FLAG = 40;
    public static final int CAN_TRANSFER_VOICEMAIL_FLAG = 41;
    public static final int CAN_DELETE_VOICEMAIL_SESSION_FLAG = 42;

    // Campaign options
    public static final int CANNOT_ADD_DNC_FLAG = 43;
    /**
     * CANNOT_ADD_DNC_FLAG and CANNOT_CREATE_CALLBACKS_FLAG are in USER_NEGATIVE_FLAGS and the
     * voice-dependent set, while this grant is in AGENT_POSITIVE_PERMISSIONS and the
     * voice-dependent set.
     */
    public static final int CAN_CALL_DNC_FLAG = 44;
    public static final int CANNOT_CREATE_CALLBACKS_FLAG = 45;

    public static final int AGENT_AUTO_RECORD = 46;
    public static final int CANNOT_PLAY_AUDIO_FILES = 47;
    /**
     * This number and CANNOT_VIEW_BILLING_INFO are in USER_NEGATIVE_FLAGS but not in the
     * voice-dependent set.
     */
    public static final int CANNOT_VIEW_SKILLS_DATA = 48;
    public static final int CANNOT_WRAP_UP_CALL = 49;
    public static final int CANNOT_PLACE_CALL_ON_HOLD = 50;
    public static final int CANNOT_PARK_CALL = 51;
    public static final int CAN_SKIP_NUMBERS_IN_PREVIEW_MODE = 52;

    public static final int AGENT_CAN_MANAGE_SKILL_AVAILABILITY = 53;
    public static final int CANNOT_VIEW_BILLING_INFO = 54;
    public static final int CAN_SURF_THE_WEB = 55;

    // barge-in or otherwise smart monitoring
    public static final int CAN_BARGE_IN_MONITOR = 56;
    public static final int CAN_WHISPER_MONITOR = 57;

    public static final int CAN_CHANGE_PREVIEW_PREF = 58;
    public static final int CAN_ACCESS_ALL_CONTACT_RECORDS = 59;
    public static final int CAN_VIEW_AGENT_GROUPS_DATA = 60;

    /**
     * 61 and 62 are in the supervisor default group and also in SUPERVISOR_POSITIVE_PERMISSIONS.
     */
    public static final int CAN_REVIEW_VOICE_RECORDINGS = 61;
    public static final int CAN_EDIT_AGENT_SKILLS = 62;  // supervisor can edit skills

    public static final int VM2EMAIL_EMBED_CRM_FLAG = 63;


    // administrator with full permissions
    public static final int ADMIN_FLAG_FULL_PERMISSIONS = 64;
    // true administrator separation rights
    public static final int ADMIN_FLAG_CAN_MANAGE_USERS = 65;
    public static final int ADMIN_FLAG_CAN_MANAGE_SKILLS = 66;
    public static final int ADMIN_FLAG_CAN_MANAGE_AGENT_GROUPS = 67;

    public static final int ADMIN_FLAG_CAN_MANAGE_CAMPAIGNS_START_STOP = 68;
    public static final int ADMIN_FLAG_CAN_MANAGE_CAMPAIGNS_RESET_DISP = 69;
    public static final int ADMIN_FLAG_CAN_MANAGE_CAMPAIGNS_RESET_LIST = 70;
    public static final int ADMIN_FLAG_CAN_MANAGE_CAMPAIGNS_RESET_CAMPAIGNS = 71;
    public static final int ADMIN_FLAG_CAN_MANAGE_CAMPAIGNS_PROPERTIES = 72;

    public static final int ADMIN_FLAG_CAN_MANAGE_LISTS = 73;
    public static final int ADMIN_FLAG_CAN_MANAGE_CRM = 74;
    public static final int ADMIN_FLAG_CAN_MANAGE_DNC = 75;

    public static final int ADMIN_FLAG_CAN_EDIT_IVR = 76;
    public static final int ADMIN_FLAG_CAN_EDIT_PROFILES = 77;
    public static final int ADMIN_FLAG_CAN_EDIT_CONNECTORS = 78;
    public static final int ADMIN_FLAG_CAN_EDIT_DISPOSITIONS = 79;
    public static final int ADMIN_FLAG_CAN_EDIT_PROMPTS = 80;
    public static final int ADMIN_FLAG_CAN_EDIT_REASON_CODES = 81;
    public static final int ADMIN_FLAG_CAN_EDIT_WORKFLOW_RULES = 82;
    public static final int ADMIN_FLAG_CAN_EDIT_AGENT_SCRIPTS = 83;

    public static final int ADMIN_FLAG_CAN_ACCESS_CONFIG_ANI = 84;

    public static final int ADMIN_FLAG_CAN_EDIT_CAVS = 85;

    // separated view permissions
    public static final int ADMIN_FLAG_CAN_ACCESS_IP_RANGE = 86;
    public static final int ADMIN_FLAG_CAN_ACCESS_RECORDING_COLUMN = 87;

    /**
     * 88 and 89 complete the admin range 64 to 89, and ADMIN_POSITIVE_FLAGS lists every number in
     * that range.
     */
    public static final int ADMIN_FLAG_CAN_MANAGE_CAMPAIGNS_EMAIL_NOTIFICATIONS = 88;
    public static final int ADMIN_FLAG_CAN_MANAGE_DOMAIN_EMAIL_NOTIFICATIONS = 89;

    public static final int CAN_REJECT_CALLS = 90;
    public static final int CAN_CONFIGURE_AUTO_ANSWER = 91;

    // user
    public static final int CAN_TRANSFER_TO_AGENTS = 92;
    public static final int CAN_TRANSFER_TO_SKILLS = 93;
    public static final int CAN_CREATE_CONFERENCE_WITH_AGENTS = 94;
    public static final int CAN_CREATE_CONFERENCE_WITH_SKILLS = 95;
    public static final int CAN_SELECT_SYS_RECYCLE_DISPOSITION = 96;
    public static final int CAN_TRANSFER_TO_CAMPAIGNS = 97;
    public static final int CAN_TRANSFER_TO_EXTERNAL = 98;
    public static final int CAN_CREATE_CONFERENCE_WITH_CAMPAIGNS = 99;
    public static final int CAN_CREATE_CONFERENCE_WITH_EXTERNAL = 100;

    /**
     * 101 to 104 appear in AGENT_POSITIVE_PERMISSIONS and in the voice-dependent set alike.
     */
    public static final int CAN_MAKE_CALLS_TO_SKILLS = 101;
    public static final int CAN_MAKE_CALLS_TO_AGENTS = 102;
    public static final int CAN_MAKE_CALLS_TO_EXTERNAL = 103;
    public static final int CAN_MAKE_CALLS_TO_SPEED_DIALS = 104;

    public static final int CAN_TRANSFER_TO_SPEED_DIALS = 105;
    public static final int CAN_CREATE_CONFERENCE_WITH_SPEED_DIALS = 106;

    // warm state transfer restrictions
    public static final int WARM_STATE_TRANSFER_NO_MANUAL_CALLS = 107;
    public static final int WARM_STATE_TRANSFER_NO_MANUAL_ANSWER_CALL_MODE = 108;
    public static final int WARM_STATE_TRANSFER_NO_INBOUND_CAMPAIGN_CALL = 109;
    public static final int WARM_STATE_TRANSFER_NO_READY_STATE_CHANGE_AFTER_CALL = 110;

    /**
     * WARNING - NOW FLAG USES NEGATIVE FLAGS BIT OFFSET 120
     */
    public static final int CANNOT_DELIVERY_REPORTS_VIA_FTP = 120;

    public static final int CAN_VIEW_STANDARD_REPORTS = 121;
    public static final int CAN_VIEW_CUSTOM_REPORTS = 122;
    public static final int CAN_VIEW_SCHEDULED_REPORTS = 123;
    public static final int CAN_VIEW_RECENT_REPORTS = 124;


    /**
     * The annotation only silences an IDE inspection; the constant is still listed in
     * REPORTING_POSITIVE_PERMISSIONS.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final int CAN_VIEW_RELEASE7_REPORTS = 125;
    public static final int CAN_VIEW_CANNED_REPORTS = 126;
    public static final int CANNOT_CHANGE_DATA_FIELDS = 127;

    public static final int CAN_VIEW_STANDART_REPORTS = 128;

    public static final int CAN_EDIT_DASHBOARD = 129;
    public static final int CAN_ACCESS_DESIGNER = 130;
    public static final int CAN_VIEW_CUSTOMER_SHARED_REPORTS = 131;
    public static final int CAN_SAVE_CUSTOMER_SHARED_REPORTS = 132;
    public static final int CAN_DOWNLOAD = 133;
    public static final int ENABLE_SELF_SCHEDULE = 134;
    public static final int CAN_USE_SALESFORCE_EMAILS = 135;
    public static final int CAN_USE_LIVE_PERSON_CHATS = 136;

    public static final int CAN_PICK_SALESFORCE_OBJECT_FOR_CALL_LOG = 137;

    // supervisor permissions
    //supervisor can manage campaign state permission
    public static final int CAN_START_CAMPAIGNS = 138;
    public static final int CAN_STOP_CAMPAIGNS = 139;
    public static final int CAN_RESET_CAMPAIGNS = 140;

    public static final int CAN_RESET_DISPOSITIONS = 141;
    public static final int CAN_RESET_LIST_POSITION = 142;
    public static final int CAN_RESET_ABANDON_CALL_RATE = 143;

    /**
     * 144 is listed both in ADMIN_POSITIVE_FLAGS and in USER_INDIVIDUAL_FLAGS.
     */
    public static final int CAN_ACCESS_BILLING_TAB = 144;
    public static final int CAN_VIEW_TEXT_DATA = 145;
    public static final int CAN_VIEW_DASHBOARDS = 146;

    public static final int CAN_VIEW_ALL_SKILLS = 147;
    public static final int CAN_VIEW_ALL_GROUPS = 148;

    public static final int CAN_RUN_JAVA_CLIENT = 149;
    /**
     * Listed in AGENT_POSITIVE_PERMISSIONS next to CAN_RUN_JAVA_CLIENT, but the agent default
     * group contains only the Java client number of the two.
     */
    public static final int CAN_RUN_WEB_CLIENT = 150;

    public static final int WEB_CLIENT_PSEUDO_FLAG = 151;
    @SuppressWarnings("UnusedDeclaration")
    public static final int USER_ACCESS_IS_IN_VDI_MODE = 152;
    @SuppressWarnings("UnusedDeclaration")
    public static final int CAN_VIEW_SOCIAL_REPORTS = 153;

    public static final int CAN_CHANGE_DISPLAY_LANGUAGE = 154;
    public static final int CAN_VIEW_MISSED_CALLS = 155;

    @SuppressWarnings("SpellCheckingInspection")
    public static final int CAN_VIEW_WEB_ANALYTICS = 156;
    public static final int CAN_TRANSFER_CHATS_TO_AGENTS = 157;
    public static final int CAN_TRANSFER_CHATS_TO_SKILLS = 158;
    public static final int CAN_TRANSFER_EMAILS_TO_AGENTS = 159;
    public static final int CAN_TRANSFER_EMAILS_TO_SKILLS = 160;
    public static final int CAN_CREATE_CHAT_CONFERENCE_WITH_AGENTS = 161;
    public static final int CAN_CREATE_CHAT_CONFERENCE_WITH_SKILLS = 162;
    public static final int CAN_TRANSFER_SOCIALS_TO_AGENTS = 163;
    public static final int CAN_TRANSFER_SOCIALS_TO_SKILLS = 164;
    public static final int CAN_RUN_JAVA_SUPERVISOR = 165;
    /**
     * Same split as the client pair: the supervisor default group and
     * SUPERVISOR_POSITIVE_PERMISSIONS hold 165 and 167, while 166 appears in neither.
     */
    public static final int CAN_RUN_WEB_SUPERVISOR = 166;
    public static final int CAN_RUN_SUPERVISOR = 167;
    public static final int VERINT_ENABLE_SCREEN_RECORDING = 168;
    public static final int CAN_RECEIVE_NOTIFICATIONS_ABOUT_SUPERVISOR_MONITORING = 169;
    public static final int CAN_DOWNLOAD_EMAILS_TO_FILE = 170;

    public static final int CAN_CHANGE_DISPLAY_LANGUAGE_IN_SUPERVISOR = 171;
    public static final int SEND_TO_VERINT = 172;
    public static final int CAN_MONITOR_IDLE_AGENTS = 173;
    public static final int ENABLE_RESPONSIVE_DESIGN_UX = 174;
    public static final int CAN_SILENT_MONITOR_CHATS = 175;

    /**
     * 177 is the only member of both the CRM manager default group and
     * CRM_MANAGER_POSITIVE_PERMISSIONS.
     */
    public static final int CAN_ACCESS_W2C = 177;

    public static final int CAN_MANAGE_COMPLIANCE_DATA = 178;

    /**
     * 179 and 180 are supervisor positives and 182 to 185 are agent positives; all six are also in
     * the email-dependent set.
     */
    public static final int CAN_MONITOR_EMAILS = 179;
    public static final int CAN_TRANSFER_EMAILS = 180;
    public static final int CAN_DISPOSE_EMAILS = 181;
    public static final int CAN_SEARCH_EMAILS = 182;
    public static final int CAN_SEARCH_EMAILS_ONLY_ASSIGNED_SKILLS = 183;
    public static final int CAN_SEARCH_EMAILS_ONLY_ASSIGNED_TO_USER = 184;
    public static final int CAN_LOCK_OPEN_INTERACTIONS_IN_SEARCH_RESULTS = 185;
    public static final int CAN_RUN_JAVA_ADMIN = 186;
    /**
     * The admin default group holds 186 and 188 but not 187, while ADMIN_POSITIVE_FLAGS holds all
     * three.
     */
    public static final int CAN_RUN_WEB_ADMIN = 187;
    public static final int CAN_RUN_ADMIN = 188;
    public static final int CAN_USE_ADMIN_SOAP_API = 189;
    public static final int CAN_USE_SUPERVISOR_SOAP_API = 190;
    public static final int CAN_DEFINE_CUSTOM_LABELS_AND_DATA_FORMATTING = 191;
    public static final int CAN_UNLOCK_CHAT_INTERACTIONS_IN_AID_MODE = 192;
    public static final int CAN_UNLOCK_EMAIL_INTERACTIONS_IN_AID_MODE = 193;
    public static final int CAN_SMS_OPT_IN_OUT = 194;
    public static final int CAN_SEND_MSG_ATTACHMENTS = 195;
    public static final int ADMIN_FLAG_CAN_EDIT_FTP_SETTINGS = 196;
    /**
     * 197 is the highest number assigned here and is listed in SUPERVISOR_POSITIVE_PERMISSIONS.
     */
    public static final int CAN_MONITOR_MANUAL_CALLS = 197;

    /**
     * Flags to list chat dependent permissions.
     */
    public static final List<Integer> CHAT_DEPENDENT_FLAGS =
            Collections.unmodifiableList(Arrays.asList(CAN_TRANSFER_CHATS_TO_AGENTS,
                    CAN_TRANSFER_CHATS_TO_SKILLS, CAN_CREATE_CHAT_CONFERENCE_WITH_AGENTS,
                    CAN_CREATE_CHAT_CONFERENCE_WITH_SKILLS, CAN_SILENT_MONITOR_CHATS, CAN_SEND_MSG_ATTACHMENTS));

    /**
     * Default permission flags that are set by default as switched on new created users.
     */
    private static final int[] DEFAULT_COMMON_FLAGS = {
            IS_ACTIVE_FLAG,
            CAN_CHANGE_PWD_FLAG,
            FORCE_CHANGE_PWD_FLAG,
    };

    /**
     * Default agent permission group that are set by default as switched on when agent permission
     * group is set for user.
     */
    private static final int[] DEFAULT_AGENT_FLAGS = {
            CAN_RECV_VMAIL_FLAG,
            CAN_USE_CALL_FORWARDING_FLAG,
            CANNOT_EDIT_CRM_SESSIONS_FLAG,
            CAN_SELECT_SYS_RECYCLE_DISPOSITION,
            CAN_RECEIVE_TRANSFERS,
            CAN_SEND_MESSAGES_FLAG,
            CAN_CREATE_CHAT_FLAG,
            CANNOT_REMOVE_CRM_DATA_FLAG,
            CANNOT_PARK_CALL,
            CAN_SURF_THE_WEB,
            CAN_VIEW_MISSED_CALLS,
            CAN_TRANSFER_CHATS_TO_AGENTS,
            CAN_TRANSFER_CHATS_TO_SKILLS,
            CAN_TRANSFER_EMAILS_TO_AGENTS,
            CAN_TRANSFER_EMAILS_TO_SKILLS,
            CAN_CREATE_CHAT_CONFERENCE_WITH_AGENTS,
            CAN_CREATE_CHAT_CONFERENCE_WITH_SKILLS,
            CAN_TRANSFER_SOCIALS_TO_AGENTS,
            CAN_TRANSFER_SOCIALS_TO_SKILLS,
            CAN_RUN_JAVA_CLIENT,
            CAN_UNLOCK_EMAIL_INTERACTIONS_IN_AID_MODE
    };

    /**
     * Default supervisor permission group that are set by default as switched on when supervisor
     * permission group is set for user.
     */
    private static final int[] DEFAULT_SUPERVISOR_FLAGS = {
            CAN_VIEW_AGENT_GROUPS_DATA,
            CAN_ACCESS_DASHBOARD,
            CAN_VIEW_USERS_DATA,
            CAN_VIEW_AGENTS_DATA,
            CAN_EDIT_AGENT_SKILLS,
            CAN_REVIEW_VOICE_RECORDINGS,
            CAN_SILENT_MONITOR,
            CAN_BARGE_IN_MONITOR,
            CAN_WHISPER_MONITOR,
            CAN_VIEW_STATIONS_DATA,
            CAN_VIEW_INTERNAL_MESSAGES_DATA,
            CAN_VIEW_CAMPAIGNS_DATA,
            CAN_RUN_JAVA_SUPERVISOR,
            CAN_RUN_SUPERVISOR,
    };

    /**
     * Default Admin permission group that are set by default as switched on when admin
     * permission group is set for user.
     */
    private static final int[] DEFAULT_ADMIN_FLAGS = {
            ADMIN_FLAG_FULL_PERMISSIONS,
            CAN_RUN_JAVA_ADMIN,
            CAN_RUN_ADMIN,
    };

    /**
     * Holds ADMIN_FLAG_CAN_ACCESS_RECORDING_COLUMN, which is also in ADMIN_POSITIVE_FLAGS but not
     * in REPORTING_POSITIVE_PERMISSIONS.
     */
    private static final int[] DEFAULT_REPORTING_FLAGS = {
            ADMIN_FLAG_CAN_ACCESS_RECORDING_COLUMN,
            CAN_VIEW_STANDARD_REPORTS,
            CAN_VIEW_CUSTOM_REPORTS,
            CAN_VIEW_SCHEDULED_REPORTS,
            CAN_VIEW_RECENT_REPORTS,
            CAN_VIEW_CANNED_REPORTS,
    };


    /**
     * Same single number, 177, as CRM_MANAGER_POSITIVE_PERMISSIONS.
     */
    private static final int[] DEFAULT_CRM_MANAGER_FLAGS = {
            CAN_ACCESS_W2C,
    };


    /**
     * Maps six group names to the default arrays above. The map stores the arrays themselves, so
     * an element written into one of them would also show up in the union built from this map.
     */
    private static final Map<String, int[]> DEFAULT_FLAGS = createDefaultFlagsMap();

    /**
     * Declared after DEFAULT_FLAGS yet read while DEFAULT_FLAGS is initialised. This works because
     * a static final String set from a literal is a compile-time constant and is inlined; if the
     * value were computed at run time, the key put into the map would be null.
     */
    private static final String COMMON_FLAGS_NAME = "CommonFlags";

    /**
     * Returns a mutable HashMap. Only createDefaultUserFlags reads it, and nothing writes to it
     * after this method returns.
     */
    private static Map<String, int[]> createDefaultFlagsMap() {
        Map<String, int[]> map = new HashMap<String, int[]>();
        map.put(COMMON_FLAGS_NAME, DEFAULT_COMMON_FLAGS);
        map.put("Agent", DEFAULT_AGENT_FLAGS);
        map.put("DomainSupervisor", DEFAULT_SUPERVISOR_FLAGS);
        map.put("DomainAdmin", DEFAULT_ADMIN_FLAGS);
        map.put("Reporting", DEFAULT_REPORTING_FLAGS);
        map.put("CrmManager", DEFAULT_CRM_MANAGER_FLAGS);
        return map;
    }

    /**
     * Joins every group's array in two passes. The first sums the lengths (3 common + 21 agent +
     * 14 supervisor + 3 admin + 6 reporting + 1 CRM manager = 48) to size the result exactly, and
     * the second copies the values in. Duplicates are not removed; none occur among the current
     * groups.
     */
    private static int[] createDefaultUserFlags() {
        final int size;
        {
            // The inner block keeps sizeTmp local so that size can be final and assigned exactly
            // once.
            int sizeTmp = 0;
            for (int[] v : DEFAULT_FLAGS.values()) {
                sizeTmp += v.length;
            }
            size = sizeTmp;
        }
        int[] result = new int[size];
        int offset = 0;
        // This pass only needs the same total count as the first, not the same order. Element
        // order follows HashMap iteration and is not tied to group names.
        for (int[] v : DEFAULT_FLAGS.values()) {
            for (int value : v) {
                result[offset] = value;
                offset++;
            }
        }
        return result;
    }

    /**
     * Must stay below DEFAULT_FLAGS. Static fields initialise in textual order, so placed above
     * it, createDefaultUserFlags would meet a null map and class initialisation would fail.
     */
    private static final int[] DEFAULT_USER_FLAGS = createDefaultUserFlags();

    /**
     * Builds the boolean array anew through createFlagsOfMaxSize on each call instead of handing
     * out a stored array. Its input is the union of all six groups, so it combines the agent,
     * supervisor, admin, reporting and CRM manager defaults with the common ones.
     */
    public static boolean[] getDefaultUserFlags() {
        return createFlagsOfMaxSize(DEFAULT_USER_FLAGS);
    }

    /**
     * Built once at class load and shared by every reader of this public field, so writing into it
     * would change it for all of them. It holds no CANNOT numbers.
     */
    public static final boolean[] AGENT_POSITIVE_PERMISSIONS = createFlagsOfMaxSize(
            IS_ACTIVE_FLAG,
            CAN_RECEIVE_TRANSFERS,
            CAN_MAKE_RECORDINGS_FLAG,
            CAN_SEND_MESSAGES_FLAG,
            CAN_CREATE_CHAT_FLAG,
            TRAINING_MODE_FLAG,
            CAN_RECV_VMAIL_FLAG,
            CAN_USE_CALL_FORWARDING_FLAG,
            CAN_TRANSFER_VOICEMAIL_FLAG,
            CAN_DELETE_VOICEMAIL_SESSION_FLAG,
            CAN_CALL_DNC_FLAG,
            CAN_SKIP_NUMBERS_IN_PREVIEW_MODE,
            AGENT_CAN_MANAGE_SKILL_AVAILABILITY,
            CAN_SURF_THE_WEB,
            CAN_CHANGE_PREVIEW_PREF,
            CAN_REJECT_CALLS,
            CAN_CONFIGURE_AUTO_ANSWER,
            CAN_USE_SALESFORCE_EMAILS,
            CAN_USE_LIVE_PERSON_CHATS,
            CAN_TRANSFER_TO_AGENTS,
            CAN_TRANSFER_TO_SKILLS,
            CAN_CREATE_CONFERENCE_WITH_AGENTS,
            CAN_CREATE_CONFERENCE_WITH_SKILLS,
            CAN_SELECT_SYS_RECYCLE_DISPOSITION,
            CAN_TRANSFER_TO_CAMPAIGNS,
            CAN_TRANSFER_TO_EXTERNAL,
            CAN_CREATE_CONFERENCE_WITH_CAMPAIGNS,
            CAN_CREATE_CONFERENCE_WITH_EXTERNAL,
            CAN_MAKE_CALLS_TO_AGENTS,
            CAN_MAKE_CALLS_TO_SKILLS,
            CAN_MAKE_CALLS_TO_EXTERNAL,
            CAN_RUN_JAVA_CLIENT,
            CAN_RUN_WEB_CLIENT,
            CAN_TRANSFER_TO_SPEED_DIALS,
            CAN_CREATE_CONFERENCE_WITH_SPEED_DIALS,
            CAN_MAKE_CALLS_TO_SPEED_DIALS,
            CAN_CHANGE_DISPLAY_LANGUAGE,
            CAN_VIEW_MISSED_CALLS,
            CAN_VIEW_WEB_ANALYTICS,
            CAN_TRANSFER_CHATS_TO_AGENTS,
            CAN_TRANSFER_CHATS_TO_SKILLS,
            CAN_TRANSFER_EMAILS_TO_AGENTS,
            CAN_TRANSFER_EMAILS_TO_SKILLS,
            CAN_CREATE_CHAT_CONFERENCE_WITH_AGENTS,
            CAN_CREATE_CHAT_CONFERENCE_WITH_SKILLS,
            CAN_TRANSFER_SOCIALS_TO_AGENTS,
            CAN_TRANSFER_SOCIALS_TO_SKILLS,
            CAN_RECEIVE_NOTIFICATIONS_ABOUT_SUPERVISOR_MONITORING,
            CAN_DOWNLOAD_EMAILS_TO_FILE,
            CAN_SEARCH_EMAILS,
            CAN_SEARCH_EMAILS_ONLY_ASSIGNED_SKILLS,
            CAN_SEARCH_EMAILS_ONLY_ASSIGNED_TO_USER,
            CAN_LOCK_OPEN_INTERACTIONS_IN_SEARCH_RESULTS,
            CAN_UNLOCK_EMAIL_INTERACTIONS_IN_AID_MODE,
            ENABLE_RESPONSIVE_DESIGN_UX,
            CAN_SMS_OPT_IN_OUT,
            CAN_SEND_MSG_ATTACHMENTS
    );

    /**
     * Includes 138 to 143 for starting, stopping and resetting campaigns, which the supervisor
     * default group does not contain.
     */
    public static final boolean[] SUPERVISOR_POSITIVE_PERMISSIONS = createFlagsOfMaxSize(
            CAN_VIEW_USERS_DATA,
            CAN_VIEW_AGENTS_DATA,
            CAN_VIEW_STATIONS_DATA,
            CAN_VIEW_INTERNAL_MESSAGES_DATA,
            CAN_VIEW_CAMPAIGNS_DATA,
            CAN_SILENT_MONITOR,
            CAN_START_CAMPAIGNS,
            CAN_STOP_CAMPAIGNS,
            CAN_RESET_CAMPAIGNS,
            CAN_RESET_DISPOSITIONS,
            CAN_RESET_LIST_POSITION,
            CAN_RESET_ABANDON_CALL_RATE,
            CAN_RUN_JAVA_SUPERVISOR,
            CAN_RUN_SUPERVISOR,
            CAN_BARGE_IN_MONITOR,
            CAN_WHISPER_MONITOR,
            CAN_VIEW_AGENT_GROUPS_DATA,
            CAN_REVIEW_VOICE_RECORDINGS,
            CAN_ACCESS_DASHBOARD,
            CAN_CHANGE_DISPLAY_LANGUAGE_IN_SUPERVISOR,
            CAN_MONITOR_IDLE_AGENTS,
            CAN_MONITOR_MANUAL_CALLS,
            CAN_SILENT_MONITOR_CHATS,
            CAN_EDIT_AGENT_SKILLS,
            CAN_MONITOR_EMAILS,
            CAN_TRANSFER_EMAILS,
            CAN_VIEW_TEXT_DATA,
            CAN_MANAGE_COMPLIANCE_DATA,
            CAN_USE_SUPERVISOR_SOAP_API
    );

    /**
     * Also kept as a plain int array, so callers can loop over admin flag numbers. It holds all of
     * 64 to 89 plus 144, 186, 187, 188, 189 and 196, 32 numbers in all.
     */
    public static final int[] ADMIN_POSITIVE_FLAGS = new int[]{
            ADMIN_FLAG_FULL_PERMISSIONS,
            ADMIN_FLAG_CAN_MANAGE_USERS,
            ADMIN_FLAG_CAN_MANAGE_SKILLS,
            ADMIN_FLAG_CAN_MANAGE_AGENT_GROUPS,
            ADMIN_FLAG_CAN_MANAGE_CAMPAIGNS_START_STOP,
            ADMIN_FLAG_CAN_MANAGE_CAMPAIGNS_RESET_DISP,
            ADMIN_FLAG_CAN_MANAGE_CAMPAIGNS_RESET_LIST,
            ADMIN_FLAG_CAN_MANAGE_CAMPAIGNS_RESET_CAMPAIGNS,
            ADMIN_FLAG_CAN_MANAGE_CAMPAIGNS_PROPERTIES,
            ADMIN_FLAG_CAN_MANAGE_CAMPAIGNS_EMAIL_NOTIFICATIONS,
            ADMIN_FLAG_CAN_MANAGE_DOMAIN_EMAIL_NOTIFICATIONS,
            ADMIN_FLAG_CAN_MANAGE_LISTS,
            ADMIN_FLAG_CAN_MANAGE_CRM,
            ADMIN_FLAG_CAN_MANAGE_DNC,
            ADMIN_FLAG_CAN_EDIT_IVR,
            ADMIN_FLAG_CAN_EDIT_PROFILES,
            ADMIN_FLAG_CAN_EDIT_CONNECTORS,
            ADMIN_FLAG_CAN_EDIT_DISPOSITIONS,
            ADMIN_FLAG_CAN_EDIT_PROMPTS,
            ADMIN_FLAG_CAN_EDIT_REASON_CODES,
            ADMIN_FLAG_CAN_EDIT_WORKFLOW_RULES,
            ADMIN_FLAG_CAN_EDIT_AGENT_SCRIPTS,
            ADMIN_FLAG_CAN_ACCESS_CONFIG_ANI,
            ADMIN_FLAG_CAN_EDIT_CAVS,
            ADMIN_FLAG_CAN_ACCESS_IP_RANGE,
            ADMIN_FLAG_CAN_ACCESS_RECORDING_COLUMN,
            CAN_ACCESS_BILLING_TAB,
            CAN_RUN_JAVA_ADMIN,
            CAN_RUN_WEB_ADMIN,
            CAN_RUN_ADMIN,
            CAN_USE_ADMIN_SOAP_API,
            ADMIN_FLAG_CAN_EDIT_FTP_SETTINGS,
    };

    /**
     * Must stay below ADMIN_POSITIVE_FLAGS, which it reads during static initialisation; placed
     * above it, that field would still be null.
     */
    public static final boolean[] ADMIN_POSITIVE_PERMISSIONS = createFlagsOfMaxSize(
            ADMIN_POSITIVE_FLAGS
    );

    /**
     * Includes CAN_VIEW_RELEASE7_REPORTS and CAN_VIEW_SOCIAL_REPORTS despite their
     * unused-declaration annotations. It does not include ADMIN_FLAG_CAN_ACCESS_RECORDING_COLUMN,
     * which the reporting default group does hold.
     */
    public static final boolean[] REPORTING_POSITIVE_PERMISSIONS = createFlagsOfMaxSize(
            CAN_VIEW_STANDARD_REPORTS,
            CAN_VIEW_CUSTOM_REPORTS,
            CAN_VIEW_SCHEDULED_REPORTS,
            CAN_VIEW_RECENT_REPORTS,
            CAN_VIEW_RELEASE7_REPORTS,
            CAN_VIEW_CANNED_REPORTS,
            CAN_VIEW_DASHBOARDS,
            CAN_VIEW_ALL_SKILLS,
            CAN_VIEW_ALL_GROUPS,
            CAN_VIEW_SOCIAL_REPORTS,
            CAN_DEFINE_CUSTOM_LABELS_AND_DATA_FORMATTING
    );

    /**
     * Holds the same single number, 177, as the CRM manager default group.
     */
    public static final boolean[] CRM_MANAGER_POSITIVE_PERMISSIONS = createFlagsOfMaxSize(
            CAN_ACCESS_W2C
    );

    /**
     * Returns true for exactly 6, 7 and 8 and false for every other value. These numbers have no
     * named constant and are written bare in USER_INDIVIDUAL_FLAGS, so both places must change
     * together.
     */
    public static boolean isBackUp(int flag) {
        return flag == 6 || flag == 7 || flag == 8;
    }

    /**
     * Eleven numbers: 15, 16, 17, 34, 35, 63, 46, the bare 6, 7 and 8 that isBackUp recognises,
     * and 144.
     */
    public static final int[] USER_INDIVIDUAL_FLAGS = new int[]{
            IS_ACTIVE_FLAG,
            FORCE_CHANGE_PWD_FLAG,
            CAN_CHANGE_PWD_FLAG,
            VM2EMAIL_NOTIFICATION_FLAG,
            VM2EMAIL_ATTACHMENT_FLAG,
            VM2EMAIL_EMBED_CRM_FLAG,
            AGENT_AUTO_RECORD,
            // backup flags (see isBackUp)
            6,
            7,
            8,
            CAN_ACCESS_BILLING_TAB,
    };

    /**
     * Ten numbers, all from CANNOT constants. Arrays.asList gives a fixed-size list, so add and
     * remove throw UnsupportedOperationException, whereas CHAT_DEPENDENT_FLAGS is wrapped to
     * refuse every change.
     */
    public static final List<Integer> USER_NEGATIVE_FLAGS =
            Arrays.asList(CANNOT_CREATE_CALLBACKS_FLAG,
                    CANNOT_ADD_DNC_FLAG,
                    CANNOT_PLAY_AUDIO_FILES,
                    CANNOT_VIEW_SKILLS_DATA,
                    CANNOT_WRAP_UP_CALL,
                    CANNOT_PLACE_CALL_ON_HOLD,
                    CANNOT_PARK_CALL,
                    CANNOT_VIEW_BILLING_INFO,
                    CANNOT_DELIVERY_REPORTS_VIA_FTP,
                    CANNOT_CHANGE_DATA_FIELDS
            );

    public static final String USER_TIME_ZONE_SYSTEM_VALUE = "SYSTEM";

    /**
     * Mixes grants with six of the ten negative numbers from USER_NEGATIVE_FLAGS. It leaves out
     * CANNOT_VIEW_SKILLS_DATA, CANNOT_VIEW_BILLING_INFO, CANNOT_DELIVERY_REPORTS_VIA_FTP and
     * CANNOT_CHANGE_DATA_FIELDS.
     */
    public static final boolean[] PERMISSIONS_DEPENDENT_ON_VOICE_MEDIA = UserAttributes.createFlagsOfMaxSize(
            CAN_RECEIVE_TRANSFERS,
            CAN_MAKE_RECORDINGS_FLAG,
            TRAINING_MODE_FLAG,
            CAN_RECV_VMAIL_FLAG,
            CAN_USE_CALL_FORWARDING_FLAG,
            CAN_TRANSFER_VOICEMAIL_FLAG,
            CAN_DELETE_VOICEMAIL_SESSION_FLAG,
            CAN_CALL_DNC_FLAG,
            CAN_SKIP_NUMBERS_IN_PREVIEW_MODE,
            CAN_REJECT_CALLS,
            CAN_CONFIGURE_AUTO_ANSWER,
            CAN_TRANSFER_TO_AGENTS,
            CAN_TRANSFER_TO_SKILLS,
            CAN_CREATE_CONFERENCE_WITH_AGENTS,
            CAN_CREATE_CONFERENCE_WITH_SKILLS,
            CAN_SELECT_SYS_RECYCLE_DISPOSITION,
            CAN_TRANSFER_TO_CAMPAIGNS,
            CAN_TRANSFER_TO_EXTERNAL,
            CAN_CREATE_CONFERENCE_WITH_CAMPAIGNS,
            CAN_CREATE_CONFERENCE_WITH_EXTERNAL,
            CAN_MAKE_CALLS_TO_AGENTS,
            CAN_MAKE_CALLS_TO_SKILLS,
            CAN_MAKE_CALLS_TO_EXTERNAL,
            CAN_TRANSFER_TO_SPEED_DIALS,
            CAN_CREATE_CONFERENCE_WITH_SPEED_DIALS,
            CAN_MAKE_CALLS_TO_SPEED_DIALS,
            CANNOT_CREATE_CALLBACKS_FLAG,
            CANNOT_ADD_DNC_FLAG,
            CANNOT_PLAY_AUDIO_FILES,
            CANNOT_WRAP_UP_CALL,
            CANNOT_PLACE_CALL_ON_HOLD,
            CANNOT_PARK_CALL,
            CAN_CHANGE_PREVIEW_PREF,
            CAN_VIEW_MISSED_CALLS
    );

    /**
     * Unboxes CHAT_DEPENDENT_FLAGS with commons-lang ArrayUtils.toPrimitive so the list can feed
     * the int varargs. This field must stay below that list, and a null element in the list would
     * make toPrimitive throw NullPointerException.
     */
    public static final boolean[] PERMISSIONS_DEPENDENT_ON_CHAT_MEDIA = UserAttributes.createFlagsOfMaxSize(
            ArrayUtils.toPrimitive(UserAttributes.CHAT_DEPENDENT_FLAGS.toArray(new Integer[0]))
    );

    /**
     * Only the two social transfer numbers, 163 and 164, which are also in the agent default group
     * and in AGENT_POSITIVE_PERMISSIONS.
     */
    public static final boolean[] PERMISSIONS_DEPENDENT_ON_SOCIAL_MEDIA = UserAttributes.createFlagsOfMaxSize(
            CAN_TRANSFER_SOCIALS_TO_AGENTS,
            CAN_TRANSFER_SOCIALS_TO_SKILLS
    );

    /**
     * Ten email numbers drawn from both roles: 179 and 180 are supervisor positives, and the other
     * eight are agent positives.
     */
    public static final boolean[] PERMISSIONS_DEPENDENT_ON_EMAIL_MEDIA = UserAttributes.createFlagsOfMaxSize(
            CAN_TRANSFER_EMAILS_TO_AGENTS,
            CAN_TRANSFER_EMAILS_TO_SKILLS,
            CAN_DOWNLOAD_EMAILS_TO_FILE,
            CAN_MONITOR_EMAILS,
            CAN_TRANSFER_EMAILS,
            CAN_SEARCH_EMAILS,
            CAN_SEARCH_EMAILS_ONLY_ASSIGNED_SKILLS,
            CAN_SEARCH_EMAILS_ONLY_ASSIGNED_TO_USER,
            CAN_LOCK_OPEN_INTERACTIONS_IN_SEARCH_RESULTS,
            CAN_UNLOCK_EMAIL_INTERACTIONS_IN_AID_MODE
    );

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private UserAttributes() {
    }

    /**
     * Varargs lets callers pass flag numbers one by one or as an int array, as
     * ADMIN_POSITIVE_PERMISSIONS and the chat set do. The same size, 256, is passed for every set
     * built here.
     */
    private static boolean[] createFlagsOfMaxSize(final int... bits) {
        return FlagsUtil.createFlags(USER_FLAGS_MAX_NUMBER, bits);
    }
}
