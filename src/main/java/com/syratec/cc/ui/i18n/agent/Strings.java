/*
 * Loads display text from a message bundle into public static String fields, one bundle lookup per
 * field, so other code can read a string as a plain field such as Strings.ACTION_ACCEPT. The
 * MESSAGES object is built first, then each field calls its getString with a key identical to the
 * field's own name, strictly in the order the declarations appear. The first read or write of any
 * field from outside triggers that whole pass. Nothing re-reads the bundle later, so each field
 * keeps the string it received then unless some code assigns it another.
 */
package com.syratec.cc.ui.i18n.agent;

import com.syratec.i18n.Messages;

/**
 * The class declares no constructor or method, so the compiler supplies a public no-argument
 * constructor, and an instance would carry no state because every member is static. Importing the
 * class does not run its initializer; the first field access does. If any getString call throws
 * during that pass, the JVM reports ExceptionInInitializerError to that caller. Every later
 * attempt to use the class in the same class loader then fails with NoClassDefFoundError, so one
 * failing lookup makes every string here unreachable.
 */
public class Strings {
    /**
     * This declaration has to stay above every field below it. Static initializers run top to
     * bottom, and reading MESSAGES by its simple name in an earlier initializer is a compile-time
     * forward-reference error. The bundle name comes from the class's own name,
     * "com.syratec.cc.ui.i18n.agent.Strings", so moving this class to another package or renaming it
     * changes which bundle is asked for. The bundle files have to be renamed along with it.
     */
    private static final Messages MESSAGES = Messages.getMessages(Strings.class.getName());

    /**
     * The key literal repeats the field name, so this line asks the bundle for the entry named
     * ACTION_ACCEPT. The compiler cannot see bundle files, so a field added here compiles even
     * when no bundle has its key; what comes back in that case is decided by Messages.getString,
     * not by this class. Renaming the field with a refactoring tool leaves the literal as it is,
     * which keeps the lookup pointing at the same bundle entry.
     */
    public static String ACTION_ACCEPT = MESSAGES.getString("ACTION_ACCEPT");
    public static String ACTION_ACTIVATE_AFTER = MESSAGES.getString("ACTION_ACTIVATE_AFTER");
    public static String ACTION_ADD_CONF_PARTY = MESSAGES.getString("ACTION_ADD_CONF_PARTY");
    public static String ACTION_ADD_TO_CONFERENCE = MESSAGES.getString("ACTION_ADD_TO_CONFERENCE");
    public static String ACTION_ADD_TO_DNC_LIST = MESSAGES.getString("ACTION_ADD_TO_DNC_LIST");
    public static String ACTION_ANSWER = MESSAGES.getString("ACTION_ANSWER");
    public static String ACTION_ATTACH_TO_CALL = MESSAGES.getString("ACTION_ATTACH_TO_CALL");
    public static String ACTION_ATTACH_TO_VOICEMAIL = MESSAGES.getString("ACTION_ATTACH_TO_VOICEMAIL");
    /**
     * Keys are sorted by plain character code rather than dictionary order, and '_' (code 95)
     * sorts after every capital letter. That is why ACTION_ATTACH_TO_VOICEMAIL comes before
     * ACTION_AT_END_OF_CALL_SWITCH_TO, and ACTION_CALLS_VM_READY before ACTION_CALL_PREVIEW_OPTS.
     * Keeping a new key in that order puts any duplicate next to its twin; at run time the
     * position only decides when its lookup happens.
     */
    public static String ACTION_AT_END_OF_CALL_SWITCH_TO = MESSAGES.getString("ACTION_AT_END_OF_CALL_SWITCH_TO");
    public static String ACTION_AUTO_ACCEPT_VM = MESSAGES.getString("ACTION_AUTO_ACCEPT_VM");
    public static String ACTION_CALLBACKS = MESSAGES.getString("ACTION_CALLBACKS");
    public static String ACTION_CALLS_READY = MESSAGES.getString("ACTION_CALLS_READY");
    public static String ACTION_CALLS_VM_READY = MESSAGES.getString("ACTION_CALLS_VM_READY");
    public static String ACTION_CALL_PREVIEW_OPTS = MESSAGES.getString("ACTION_CALL_PREVIEW_OPTS");
    public static String ACTION_CHAT = MESSAGES.getString("ACTION_CHAT");
    public static String ACTION_CLEAR_LIST = MESSAGES.getString("ACTION_CLEAR_LIST");
    public static String ACTION_CRM = MESSAGES.getString("ACTION_CRM");
    public static String ACTION_CURRENT_CALL = MESSAGES.getString("ACTION_CURRENT_CALL");
    public static String ACTION_DECLINED = MESSAGES.getString("ACTION_DECLINED");
    public static String ACTION_DELETE = MESSAGES.getString("ACTION_DELETE");
    public static String ACTION_DISMISS = MESSAGES.getString("ACTION_DISMISS");
    public static String ACTION_EMAIL = MESSAGES.getString("ACTION_EMAIL");
    public static String ACTION_END_CALL = MESSAGES.getString("ACTION_END_CALL");
    public static String ACTION_LEAVE_CONF = MESSAGES.getString("ACTION_LEAVE_CONF");
    public static String ACTION_LOGOUT_EXIT = MESSAGES.getString("ACTION_LOGOUT_EXIT");
    public static String ACTION_LOG_ISSUE = MESSAGES.getString("ACTION_LOG_ISSUE");
    public static String ACTION_LOOKUP_BY_CURRENT_NUMBER = MESSAGES.getString("ACTION_LOOKUP_BY_CURRENT_NUMBER");
    public static String ACTION_LOOKUP_CUSTOMER = MESSAGES.getString("ACTION_LOOKUP_CUSTOMER");
    public static String ACTION_LP_CLOSE = MESSAGES.getString("ACTION_LP_CLOSE");
    public static String ACTION_LP_COMPLETE = MESSAGES.getString("ACTION_LP_COMPLETE");
    public static String ACTION_LP_HOLD = MESSAGES.getString("ACTION_LP_HOLD");
    public static String ACTION_LP_LOGIN = MESSAGES.getString("ACTION_LP_LOGIN");
    public static String ACTION_LP_LOGOUT = MESSAGES.getString("ACTION_LP_LOGOUT");
    public static String ACTION_LP_NEXT_CHAT = MESSAGES.getString("ACTION_LP_NEXT_CHAT");
    public static String ACTION_LP_NOT_READY = MESSAGES.getString("ACTION_LP_NOT_READY");
    public static String ACTION_LP_OPEN = MESSAGES.getString("ACTION_LP_OPEN");
    public static String ACTION_LP_READY = MESSAGES.getString("ACTION_LP_READY");
    public static String ACTION_LP_REASSIGN = MESSAGES.getString("ACTION_LP_REASSIGN");
    public static String ACTION_LP_RESUME = MESSAGES.getString("ACTION_LP_RESUME");
    public static String ACTION_LP_SEND = MESSAGES.getString("ACTION_LP_SEND");
    public static String ACTION_LP_TRANSFER = MESSAGES.getString("ACTION_LP_TRANSFER");
    public static String ACTION_MAKE_CALL = MESSAGES.getString("ACTION_MAKE_CALL");
    public static String ACTION_MAKE_ECHO_CALL = MESSAGES.getString("ACTION_MAKE_ECHO_CALL");
    public static String ACTION_MANUAL_CONNECTOR = MESSAGES.getString("ACTION_MANUAL_CONNECTOR");
    public static String ACTION_MESSAGING = MESSAGES.getString("ACTION_MESSAGING");
    public static String ACTION_MESSAGING_MENU = MESSAGES.getString("ACTION_MESSAGING_MENU");
    public static String ACTION_MORE = MESSAGES.getString("ACTION_MORE");
    public static String ACTION_NEW_CRM_SESSION = MESSAGES.getString("ACTION_NEW_CRM_SESSION");
    public static String ACTION_NEW_RECORD_BLANK = MESSAGES.getString("ACTION_NEW_RECORD_BLANK");
    public static String ACTION_NEW_RECORD_CURRENT = MESSAGES.getString("ACTION_NEW_RECORD_CURRENT");
    public static String ACTION_NOT_READY = MESSAGES.getString("ACTION_NOT_READY");
    public static String ACTION_NO_DISPOSITION = MESSAGES.getString("ACTION_NO_DISPOSITION");
    public static String ACTION_PARK_CALL = MESSAGES.getString("ACTION_PARK_CALL");
    public static String ACTION_PAUSE = MESSAGES.getString("ACTION_PAUSE");
    public static String ACTION_PLACE_CALL_ON_HOLD = MESSAGES.getString("ACTION_PLACE_CALL_ON_HOLD");
    public static String ACTION_PREVIEW = MESSAGES.getString("ACTION_PREVIEW");
    public static String ACTION_PRINT = MESSAGES.getString("ACTION_PRINT");
    public static String ACTION_PROCESSED = MESSAGES.getString("ACTION_PROCESSED");
    public static String ACTION_READY = MESSAGES.getString("ACTION_READY");
    /**
     * ACTION_READY and ACTION_READY_DOTS are two independent bundle entries read by two separate
     * getString calls. This class does not derive one from the other, so a bundle that supplies
     * only ACTION_READY leaves ACTION_READY_DOTS with whatever Messages returns for its own key.
     */
    public static String ACTION_READY_DOTS = MESSAGES.getString("ACTION_READY_DOTS");
    public static String ACTION_RECORD_CALL = MESSAGES.getString("ACTION_RECORD_CALL");
    public static String ACTION_RECYCLE_NUMBER = MESSAGES.getString("ACTION_RECYCLE_NUMBER");
    public static String ACTION_REDIAL_AFTER = MESSAGES.getString("ACTION_REDIAL_AFTER");
    public static String ACTION_REJECT = MESSAGES.getString("ACTION_REJECT");
    public static String ACTION_RESET_GREETING = MESSAGES.getString("ACTION_RESET_GREETING");
    public static String ACTION_RETRIEVE_CALL = MESSAGES.getString("ACTION_RETRIEVE_CALL");
    public static String ACTION_RETURN_CALL = MESSAGES.getString("ACTION_RETURN_CALL");
    public static String ACTION_SAVE = MESSAGES.getString("ACTION_SAVE");
    public static String ACTION_SAVE_AS = MESSAGES.getString("ACTION_SAVE_AS");
    public static String ACTION_SAVE_CRM_SESSION = MESSAGES.getString("ACTION_SAVE_CRM_SESSION");
    public static String ACTION_SELECT_CRM_RECORD = MESSAGES.getString("ACTION_SELECT_CRM_RECORD");
    public static String ACTION_SESSION_HISTORY = MESSAGES.getString("ACTION_SESSION_HISTORY");
    public static String ACTION_SET_DISPOSITION = MESSAGES.getString("ACTION_SET_DISPOSITION");
    public static String ACTION_SF_COMPLETE_CASE = MESSAGES.getString("ACTION_SF_COMPLETE_CASE");
    public static String ACTION_SF_CREATE_EMAIL = MESSAGES.getString("ACTION_SF_CREATE_EMAIL");
    public static String ACTION_SF_CREATE_NEW_CASE = MESSAGES.getString("ACTION_SF_CREATE_NEW_CASE");
    public static String ACTION_SF_EMAIL_LOGOUT = MESSAGES.getString("ACTION_SF_EMAIL_LOGOUT");
    public static String ACTION_SF_REASSIGN_ALL_EMAIL_CASES = MESSAGES.getString("ACTION_SF_REASSIGN_ALL_EMAIL_CASES");
    public static String ACTION_SF_REASSIGN_CASE = MESSAGES.getString("ACTION_SF_REASSIGN_CASE");
    public static String ACTION_SF_REPLY = MESSAGES.getString("ACTION_SF_REPLY");
    public static String ACTION_SF_SEND = MESSAGES.getString("ACTION_SF_SEND");
    public static String ACTION_SF_TAKE_NEXT_EMAIL_CASE = MESSAGES.getString("ACTION_SF_TAKE_NEXT_EMAIL_CASE");
    public static String ACTION_SHOW_CALLS = MESSAGES.getString("ACTION_SHOW_CALLS");
    public static String ACTION_SNOOZE = MESSAGES.getString("ACTION_SNOOZE");
    public static String ACTION_START_CONNECTOR = MESSAGES.getString("ACTION_START_CONNECTOR");
    public static String ACTION_START_WORKSHEET = MESSAGES.getString("ACTION_START_WORKSHEET");
    public static String ACTION_STOP = MESSAGES.getString("ACTION_STOP");
    public static String ACTION_SUMMARY = MESSAGES.getString("ACTION_SUMMARY");
    public static String ACTION_TABS = MESSAGES.getString("ACTION_TABS");
    public static String ACTION_TRANSFER = MESSAGES.getString("ACTION_TRANSFER");
    public static String ACTION_TRANSFER_CURRENT_CALL = MESSAGES.getString("ACTION_TRANSFER_CURRENT_CALL");
    public static String ACTION_TRANSFER_PARKED_CALL = MESSAGES.getString("ACTION_TRANSFER_PARKED_CALL");
    public static String ACTION_TRANSFER_TO_PARKED = MESSAGES.getString("ACTION_TRANSFER_TO_PARKED");
    public static String ACTION_UPLOAD_GREETING = MESSAGES.getString("ACTION_UPLOAD_GREETING");
    public static String ACTION_USE_DIAL_PAD = MESSAGES.getString("ACTION_USE_DIAL_PAD");
    public static String ACTION_VIEW_WORKSHEET = MESSAGES.getString("ACTION_VIEW_WORKSHEET");
    public static String ACTION_VM_READY = MESSAGES.getString("ACTION_VM_READY");
    public static String ACTION_VOICEMAIL = MESSAGES.getString("ACTION_VOICEMAIL");
    public static String ACTION_VOLUME_CONTROL = MESSAGES.getString("ACTION_VOLUME_CONTROL");
    /**
     * This is the last ACTION_ lookup. The blank line after it only groups the source visually;
     * initialization goes straight on to BUTTON_SNOOZE, since static field initializers run as one
     * sequence regardless of spacing or indentation.
     */
    public static String ACTION_WEBCHAT = MESSAGES.getString("ACTION_WEBCHAT");
    
    /**
     * The prefix is only part of the key string, and this class never splits or interprets it.
     * BUTTON_SNOOZE and ACTION_SNOOZE are therefore unrelated entries fetched by separate calls,
     * and a bundle may give them the same or different text without either one affecting the
     * other.
     */
    public static String BUTTON_SNOOZE = MESSAGES.getString("BUTTON_SNOOZE");
    public static String CAPTION_ACD_STATUS = MESSAGES.getString("CAPTION_ACD_STATUS");
    public static String CAPTION_AUDIO_FILE_PREVIEW = MESSAGES.getString("CAPTION_AUDIO_FILE_PREVIEW");
    public static String CAPTION_AUTO_ANSWER = MESSAGES.getString("CAPTION_AUTO_ANSWER");
    public static String CAPTION_CALL_DETAILS = MESSAGES.getString("CAPTION_CALL_DETAILS");
    public static String CAPTION_CALL_HISTORY = MESSAGES.getString("CAPTION_CALL_HISTORY");
    public static String CAPTION_CALL_PREVIEW_OPTS_DIALOG = MESSAGES.getString("CAPTION_CALL_PREVIEW_OPTS_DIALOG");
    public static String CAPTION_CASE_ACTIONS = MESSAGES.getString("CAPTION_CASE_ACTIONS");
    public static String CAPTION_CURRENT_NUMBER = MESSAGES.getString("CAPTION_CURRENT_NUMBER");
    public static String CAPTION_CUSTOMERS = MESSAGES.getString("CAPTION_CUSTOMERS");
    public static String CAPTION_CUSTOMER_LOOKUP = MESSAGES.getString("CAPTION_CUSTOMER_LOOKUP");
    public static String CAPTION_DISPOSITIONS = MESSAGES.getString("CAPTION_DISPOSITIONS");
    public static String CAPTION_ECHO_CALL = MESSAGES.getString("CAPTION_ECHO_CALL");
    public static String CAPTION_EDIT_CALLBACK = MESSAGES.getString("CAPTION_EDIT_CALLBACK");
    public static String CAPTION_EMAIL_ACTIONS = MESSAGES.getString("CAPTION_EMAIL_ACTIONS");
    public static String CAPTION_INPUT = MESSAGES.getString("CAPTION_INPUT");
    public static String CAPTION_LP_LOGOUT = MESSAGES.getString("CAPTION_LP_LOGOUT");
    public static String CAPTION_LP_MEDIA_TYPE = MESSAGES.getString("CAPTION_LP_MEDIA_TYPE");
    public static String CAPTION_LP_SUMMARY = MESSAGES.getString("CAPTION_LP_SUMMARY");
    public static String CAPTION_LP_UNREAD_MESSAGES = MESSAGES.getString("CAPTION_LP_UNREAD_MESSAGES");
    public static String CAPTION_LP_VISITOR = MESSAGES.getString("CAPTION_LP_VISITOR");
    public static String CAPTION_MAKE_HOST = MESSAGES.getString("CAPTION_MAKE_HOST");
    public static String CAPTION_MEDIA_SELECTION = MESSAGES.getString("CAPTION_MEDIA_SELECTION");
    public static String CAPTION_PERSONAL_QUEUE = MESSAGES.getString("CAPTION_PERSONAL_QUEUE");
    public static String CAPTION_PERSONAL_VOICEMAILS = MESSAGES.getString("CAPTION_PERSONAL_VOICEMAILS");
    public static String CAPTION_PREVIEW = MESSAGES.getString("CAPTION_PREVIEW");
    public static String CAPTION_RECENT_CONTACTS = MESSAGES.getString("CAPTION_RECENT_CONTACTS");
    public static String CAPTION_RETYPE_TO_DIAL = MESSAGES.getString("CAPTION_RETYPE_TO_DIAL");
    public static String CAPTION_SELECT_CRM_RECORD = MESSAGES.getString("CAPTION_SELECT_CRM_RECORD");
    /**
     * This key is fetched by its own call right after CAPTION_SELECT_CRM_RECORD. Sharing a prefix
     * does not link them, and nothing in this class falls back from one to the other, so each
     * bundle needs both entries.
     */
    public static String CAPTION_SELECT_CRM_RECORD_COMMENTED = MESSAGES.getString("CAPTION_SELECT_CRM_RECORD_COMMENTED");
    public static String CAPTION_SELECT_SKILL = MESSAGES.getString("CAPTION_SELECT_SKILL");
    public static String CAPTION_SF_ATTACHMENTS = MESSAGES.getString("CAPTION_SF_ATTACHMENTS");
    public static String CAPTION_SF_CASE_EMAIL_ID = MESSAGES.getString("CAPTION_SF_CASE_EMAIL_ID");
    public static String CAPTION_SF_CASE_NUMBER = MESSAGES.getString("CAPTION_SF_CASE_NUMBER");
    public static String CAPTION_SF_CASE_TAB = MESSAGES.getString("CAPTION_SF_CASE_TAB");
    public static String CAPTION_SF_DRAFT_EMAIL = MESSAGES.getString("CAPTION_SF_DRAFT_EMAIL");
    public static String CAPTION_SF_EMAIL_LIST = MESSAGES.getString("CAPTION_SF_EMAIL_LIST");
    public static String CAPTION_SF_EMAIL_LOGIN = MESSAGES.getString("CAPTION_SF_EMAIL_LOGIN");
    public static String CAPTION_SF_INBOUND_EMAIL = MESSAGES.getString("CAPTION_SF_INBOUND_EMAIL");
    public static String CAPTION_SF_MY_EMAIL_CASES = MESSAGES.getString("CAPTION_SF_MY_EMAIL_CASES");
    public static String CAPTION_SF_NEW_EMAIL_CASES = MESSAGES.getString("CAPTION_SF_NEW_EMAIL_CASES");
    public static String CAPTION_SF_OUTBOUND_EMAIL = MESSAGES.getString("CAPTION_SF_OUTBOUND_EMAIL");
    public static String CAPTION_SKILL_VOICEMAIL = MESSAGES.getString("CAPTION_SKILL_VOICEMAIL");
    public static String CAPTION_STARTING_CONNECTOR = MESSAGES.getString("CAPTION_STARTING_CONNECTOR");
    public static String CAPTION_TEXT_MEDIA_SUMMARY = MESSAGES.getString("CAPTION_TEXT_MEDIA_SUMMARY");
    public static String CAPTION_VOICE_MEDIA_SUMMARY = MESSAGES.getString("CAPTION_VOICE_MEDIA_SUMMARY");
    public static String CAPTION_WEB_BROWSER = MESSAGES.getString("CAPTION_WEB_BROWSER");
	
	/**
	 * This group is indented with tabs, which changes nothing: these are ordinary static fields
	 * filled in the same pass. That pass runs under the JVM's class-initialization lock, so if two
	 * threads touch Strings at the same moment, one runs every lookup while the other waits, and
	 * both then see every field assigned.
	 */
	public static String CHECK_ADD_TO_RECENT_CONTACTS = MESSAGES.getString("CHECK_ADD_TO_RECENT_CONTACTS");
	public static String CHECK_AUTO_ANSWER_INBOUND_AUTODIAL = MESSAGES.getString("CHECK_AUTO_ANSWER_INBOUND_AUTODIAL");
	public static String CHECK_AUTO_ANSWER_INTERNAL = MESSAGES.getString("CHECK_AUTO_ANSWER_INTERNAL");
	public static String CHECK_AUTO_ANSWER_OUTBOUND = MESSAGES.getString("CHECK_AUTO_ANSWER_OUTBOUND");
	public static String CHECK_CALL_PREVIEW_OPTS_ACTIVATE_ON_CALL = MESSAGES.getString("CHECK_CALL_PREVIEW_OPTS_ACTIVATE_ON_CALL");
	public static String CHECK_DONT_DISPLAY_AGAIN = MESSAGES.getString("CHECK_DONT_DISPLAY_AGAIN");
	public static String CHECK_HELP_REQUEST_GROUP_SUPERVISOR = MESSAGES.getString("CHECK_HELP_REQUEST_GROUP_SUPERVISOR");
	public static String CHECK_HELP_REQUEST_ONLY_WITH_SKILL = MESSAGES.getString("CHECK_HELP_REQUEST_ONLY_WITH_SKILL");
	public static String CHECK_HELP_REQUEST_TO_ADMINS = MESSAGES.getString("CHECK_HELP_REQUEST_TO_ADMINS");
	public static String CHECK_HELP_REQUEST_TO_SUPERVISORS = MESSAGES.getString("CHECK_HELP_REQUEST_TO_SUPERVISORS");
	public static String CHECK_HELP_REQUEST_WITH_ANY_OF_MY_SKILLS = MESSAGES.getString("CHECK_HELP_REQUEST_WITH_ANY_OF_MY_SKILLS");
	public static String CHECK_INCLUDE_CALLER_INFO = MESSAGES.getString("CHECK_INCLUDE_CALLER_INFO");
	public static String CHECK_READY_CALL = MESSAGES.getString("CHECK_READY_CALL");
	public static String CHECK_READY_TEXT = MESSAGES.getString("CHECK_READY_TEXT");
	public static String CHECK_READY_VM = MESSAGES.getString("CHECK_READY_VM");
	public static String CHECK_SHOW_DIAL_ATTEMPTS = MESSAGES.getString("CHECK_SHOW_DIAL_ATTEMPTS");
	
    /**
     * Each of these strings is fetched once and held in its field for as long as the class stays
     * loaded. Code that reads COLUMN_ANSWER twice gets the same String reference both times, so a
     * change to the bundle or locale after initialization does not reach these values unless the
     * fields are reassigned.
     */
    public static String COLUMN_ANSWER = MESSAGES.getString("COLUMN_ANSWER");
    public static String COLUMN_AUDIO_FILE_DURATION = MESSAGES.getString("COLUMN_AUDIO_FILE_DURATION");
    public static String COLUMN_AUDIO_FILE_NAME = MESSAGES.getString("COLUMN_AUDIO_FILE_NAME");
    public static String COLUMN_QUESTION_NAME = MESSAGES.getString("COLUMN_QUESTION_NAME");
    public static String COLUMN_QUESTION_TEXT = MESSAGES.getString("COLUMN_QUESTION_TEXT");
       
    /**
     * None of these fields is final, so an assignment such as Strings.CRM_RECORD_INFO_HEADER = "x"
     * compiles anywhere in the program and changes the value every later reader sees. No code in
     * this class puts the bundle value back after such an assignment.
     */
    public static String CRM_RECORD_INFO_HEADER = MESSAGES.getString("CRM_RECORD_INFO_HEADER");
    public static String DISPOSITION_INTERNAL_CALL = MESSAGES.getString("DISPOSITION_INTERNAL_CALL");
    public static String DISPOSITION_VM_DELETED = MESSAGES.getString("DISPOSITION_VM_DELETED");
    public static String DISPOSITION_VM_PROCESSED = MESSAGES.getString("DISPOSITION_VM_PROCESSED");
    public static String DISPOSITION_VM_RETURNED = MESSAGES.getString("DISPOSITION_VM_RETURNED");
    public static String DISPOSITION_VM_TRANSFERRED = MESSAGES.getString("DISPOSITION_VM_TRANSFERRED");
    
    /**
     * Even a prefix with a single entry, like IVR_, costs one getString call during
     * initialization, whether or not any caller ever reads IVR_RECORDING_NAME; every field in the
     * class is looked up in that single pass.
     */
    public static String IVR_RECORDING_NAME = MESSAGES.getString("IVR_RECORDING_NAME");

    /**
     * Labels are ordered by character code, not by length of time. LABEL_10_MINUTES precedes
     * LABEL_1_DAY because '0' (code 48) sorts before '_' (code 95), and LABEL_30_SECONDS follows
     * LABEL_30_MINUTES because 'M' precedes 'S'. Each field holds only text, and nothing in this
     * class attaches an amount of time to it, so a new duration label needs its key in every
     * bundle plus a field here.
     */
    public static String LABEL_10_MINUTES = MESSAGES.getString("LABEL_10_MINUTES");
    public static String LABEL_1_DAY = MESSAGES.getString("LABEL_1_DAY");
    public static String LABEL_1_HOUR = MESSAGES.getString("LABEL_1_HOUR");
    public static String LABEL_1_MINUTE = MESSAGES.getString("LABEL_1_MINUTE");
    public static String LABEL_1_WEEK = MESSAGES.getString("LABEL_1_WEEK");
    public static String LABEL_2_DAYS = MESSAGES.getString("LABEL_2_DAYS");
    public static String LABEL_2_HOURS = MESSAGES.getString("LABEL_2_HOURS");
    public static String LABEL_30_MINUTES = MESSAGES.getString("LABEL_30_MINUTES");
    public static String LABEL_30_SECONDS = MESSAGES.getString("LABEL_30_SECONDS");
    public static String LABEL_3_DAYS = MESSAGES.getString("LABEL_3_DAYS");
    public static String LABEL_3_HOURS = MESSAGES.getString("LABEL_3_HOURS");
    public static String LABEL_4_DAYS = MESSAGES.getString("LABEL_4_DAYS");
    public static String LABEL_4_HOURS = MESSAGES.getString("LABEL_4_HOURS");
    public static String LABEL_5_MINUTES = MESSAGES.getString("LABEL_5_MINUTES");
    public static String LABEL_8_HOURS = MESSAGES.getString("LABEL_8_HOURS");
    
    
    /**
     * Any new field whose initializer uses another field has to come after that field. Placed
     * above LABEL_BEGIN_TRANSFER, a line like X = LABEL_BEGIN_TRANSFER + "!" fails to compile. X =
     * Strings.LABEL_BEGIN_TRANSFER + "!" does compile, but it runs in textual order, so it reads
     * the field before that field's lookup has happened and yields "null!".
     */
    public static String LABEL_BEGIN_TRANSFER = MESSAGES.getString("LABEL_BEGIN_TRANSFER");
    public static String LABEL_COMPLETE_TRANSFER = MESSAGES.getString("LABEL_COMPLETE_TRANSFER");
    public static String LABEL_COMPLETING_TRANSFER = MESSAGES.getString("LABEL_COMPLETING_TRANSFER");
    public static String LABEL_HELP_REQUEST_TO = MESSAGES.getString("LABEL_HELP_REQUEST_TO");
    public static String LABEL_MICROPHONE = MESSAGES.getString("LABEL_MICROPHONE");
    public static String LABEL_MUTE = MESSAGES.getString("LABEL_MUTE");
    public static String LABEL_RECORD_VOICEMAIL = MESSAGES.getString("LABEL_RECORD_VOICEMAIL");
    public static String LABEL_REMOVE_VOICEMAILS = MESSAGES.getString("LABEL_REMOVE_VOICEMAILS");
    public static String LABEL_SNOOZE_TO_BE_REMINDED_AGAIN = MESSAGES.getString("LABEL_SNOOZE_TO_BE_REMINDED_AGAIN");
    public static String LABEL_TIMEOUT = MESSAGES.getString("LABEL_TIMEOUT");
    public static String LABEL_UPLOADING_GREETING = MESSAGES.getString("LABEL_UPLOADING_GREETING");
    public static String LABEL_VOLUME = MESSAGES.getString("LABEL_VOLUME");
    public static String LABEL_WARM = MESSAGES.getString("LABEL_WARM");
    
    /**
     * MENU_ITEM_SHOW_SKILLS and the two MENU_PLAY_ keys share only a prefix; each key is looked up
     * whole, so the differing second word changes nothing about how they load. A key renamed in
     * the bundle must also be renamed in its literal here, because the literal is the only link
     * between a field and its entry.
     */
    public static String MENU_ITEM_SHOW_SKILLS = MESSAGES.getString("MENU_ITEM_SHOW_SKILLS");
    public static String MENU_PLAY_TONE_IN_CHAT = MESSAGES.getString("MENU_PLAY_TONE_IN_CHAT");
    public static String MENU_PLAY_TONE_IN_PREVIEW = MESSAGES.getString("MENU_PLAY_TONE_IN_PREVIEW");

	/**
	 * These keys share the CALL_PREVIEW_OPTS part of their names with CHECK_ and TEXT_ keys
	 * elsewhere in this class. The shared text creates no link between them: each is a separate
	 * lookup and needs its own entry in every bundle.
	 */
	public static String OPTION_CALL_PREVIEW_OPTS_DISPLAY_CENTER = MESSAGES.getString("OPTION_CALL_PREVIEW_OPTS_DISPLAY_CENTER");
	public static String OPTION_CALL_PREVIEW_OPTS_DISPLAY_NOTIFICATION = MESSAGES.getString("OPTION_CALL_PREVIEW_OPTS_DISPLAY_NOTIFICATION");
	public static String OPTION_CALL_PREVIEW_OPTS_DISPLAY_RIGHT = MESSAGES.getString("OPTION_CALL_PREVIEW_OPTS_DISPLAY_RIGHT");
	public static String OPTION_CALL_PREVIEW_OPTS_DO_NOT_DISPLAY = MESSAGES.getString("OPTION_CALL_PREVIEW_OPTS_DO_NOT_DISPLAY");
	public static String OPTION_CALL_PREVIEW_OPTS_OCCURS_ON_CONNECT = MESSAGES.getString("OPTION_CALL_PREVIEW_OPTS_OCCURS_ON_CONNECT");
	public static String OPTION_CALL_PREVIEW_OPTS_OCCURS_ON_RING = MESSAGES.getString("OPTION_CALL_PREVIEW_OPTS_OCCURS_ON_RING");

    /**
     * This key names its kind at the end rather than the start, yet it sits where S falls between
     * OPTION_ and TEXT_. The whole file, from ACTION_ through TXT_, follows character-code order
     * of key, not just each group. Placing a new field by that rule keeps near-duplicates
     * adjacent, and its position only decides when its lookup runs during initialization.
     */
    public static String SELECT_SKILL_LABEL = MESSAGES.getString("SELECT_SKILL_LABEL");

    public static String TEXT_ACD_STATUS_COL_CALLS_IN_QUEUE = MESSAGES.getString("TEXT_ACD_STATUS_COL_CALLS_IN_QUEUE");
    public static String TEXT_ACD_STATUS_COL_IN_QUEUE_CALLBACKS = MESSAGES.getString("TEXT_ACD_STATUS_COL_IN_QUEUE_CALLBACKS");
    public static String TEXT_ACD_STATUS_COL_LONGEST_CALL = MESSAGES.getString("TEXT_ACD_STATUS_COL_LONGEST_CALL");
    public static String TEXT_ACD_STATUS_COL_SKILL = MESSAGES.getString("TEXT_ACD_STATUS_COL_SKILL");
    public static String TEXT_ACD_STATUS_DEFAULT_SKILL = MESSAGES.getString("TEXT_ACD_STATUS_DEFAULT_SKILL");
    
    public static String TEXT_ADDRESS_AGENT = MESSAGES.getString("TEXT_ADDRESS_AGENT");
    public static String TEXT_ADDRESS_EXTERNAL = MESSAGES.getString("TEXT_ADDRESS_EXTERNAL");
    public static String TEXT_ADDRESS_SKILL = MESSAGES.getString("TEXT_ADDRESS_SKILL");
    
    public static String TEXT_AGENT_NAME = MESSAGES.getString("TEXT_AGENT_NAME");
    public static String TEXT_AGENT_STATUS = MESSAGES.getString("TEXT_AGENT_STATUS");
    public static String TEXT_AGENT_STATUS_IS = MESSAGES.getString("TEXT_AGENT_STATUS_IS");
    
    public static String TEXT_AUDIO_FILE_DURATION = MESSAGES.getString("TEXT_AUDIO_FILE_DURATION");
    /**
     * The _LONG keys are separate entries from their short counterparts: TEXT_AUDIO_FILE_DURATION
     * and TEXT_AUDIO_FILE_DURATION_LONG each make their own getString call. This class applies no
     * formatting or substitution to either result, so if the text holds placeholders, filling them
     * is left to whatever reads the field.
     */
    public static String TEXT_AUDIO_FILE_DURATION_LONG = MESSAGES.getString("TEXT_AUDIO_FILE_DURATION_LONG");
    public static String TEXT_AUDIO_FILE_MINUTES_UNKNOWN = MESSAGES.getString("TEXT_AUDIO_FILE_MINUTES_UNKNOWN");
    public static String TEXT_AUDIO_FILE_MINUTES_UNKNOWN_LONG = MESSAGES.getString("TEXT_AUDIO_FILE_MINUTES_UNKNOWN_LONG");
    public static String TEXT_AUDIO_FILE_NAME_AND_DURATION = MESSAGES.getString("TEXT_AUDIO_FILE_NAME_AND_DURATION");
    public static String TEXT_AUDIO_FILE_NAME_LONG = MESSAGES.getString("TEXT_AUDIO_FILE_NAME_LONG");
    public static String TEXT_AUDIO_FILE_SECONDS_UNKNOWN = MESSAGES.getString("TEXT_AUDIO_FILE_SECONDS_UNKNOWN");
    public static String TEXT_AUDIO_FILE_SECONDS_UNKNOWN_LONG = MESSAGES.getString("TEXT_AUDIO_FILE_SECONDS_UNKNOWN_LONG");
           
    public static String TEXT_CALL = MESSAGES.getString("TEXT_CALL");
    public static String TEXT_CALL_HISTORY_LOADING = MESSAGES.getString("TEXT_CALL_HISTORY_LOADING");
    public static String TEXT_CALL_PREVIEW_OPTS_DISPLAY = MESSAGES.getString("TEXT_CALL_PREVIEW_OPTS_DISPLAY");
    public static String TEXT_CALL_PREVIEW_OPTS_OCCURS = MESSAGES.getString("TEXT_CALL_PREVIEW_OPTS_OCCURS");
    public static String TEXT_CALL_TIME = MESSAGES.getString("TEXT_CALL_TIME");
    public static String TEXT_CAMPAIGN = MESSAGES.getString("TEXT_CAMPAIGN");
    public static String TEXT_CITY = MESSAGES.getString("TEXT_CITY");
    public static String TEXT_COMMENTS = MESSAGES.getString("TEXT_COMMENTS");
    public static String TEXT_COMPANY = MESSAGES.getString("TEXT_COMPANY");
    public static String TEXT_COMPANY_NAME = MESSAGES.getString("TEXT_COMPANY_NAME");
    public static String TEXT_COUNTRY = MESSAGES.getString("TEXT_COUNTRY");
    public static String TEXT_CRM_RECORD = MESSAGES.getString("TEXT_CRM_RECORD");
    /**
     * TEXT_CRM_RECORDS_NUMBER precedes TEXT_CRM_RECORDS_N_OF_M because 'U' (code 85) sorts before
     * '_' (code 95). The three CRM_RECORDS keys are independent lookups, so each bundle needs all
     * three.
     */
    public static String TEXT_CRM_RECORDS_NUMBER = MESSAGES.getString("TEXT_CRM_RECORDS_NUMBER");
    public static String TEXT_CRM_RECORDS_N_OF_M = MESSAGES.getString("TEXT_CRM_RECORDS_N_OF_M");
    public static String TEXT_CRM_RECORDS_N_OF_M_MORE = MESSAGES.getString("TEXT_CRM_RECORDS_N_OF_M_MORE");
    public static String TEXT_CURRENT_CALL = MESSAGES.getString("TEXT_CURRENT_CALL");
     
    public static String TEXT_DIALING_TIMEOUT = MESSAGES.getString("TEXT_DIALING_TIMEOUT");
    public static String TEXT_DUE_CB_STRING = MESSAGES.getString("TEXT_DUE_CB_STRING");
    public static String TEXT_DUE_DATE = MESSAGES.getString("TEXT_DUE_DATE");
    
    public static String TEXT_EMAIL_TYPE_DRAFT = MESSAGES.getString("TEXT_EMAIL_TYPE_DRAFT");
    public static String TEXT_EMAIL_TYPE_INBOUND = MESSAGES.getString("TEXT_EMAIL_TYPE_INBOUND");
    public static String TEXT_EMAIL_TYPE_OUTBOUND = MESSAGES.getString("TEXT_EMAIL_TYPE_OUTBOUND");
    public static String TEXT_END_OF_PREVIEWING = MESSAGES.getString("TEXT_END_OF_PREVIEWING");
    public static String TEXT_ENTER_ISSUE_DESCRIPTION = MESSAGES.getString("TEXT_ENTER_ISSUE_DESCRIPTION");

	public static String TEXT_FILES_NUMBER = MESSAGES.getString("TEXT_FILES_NUMBER");
	public static String TEXT_FIRST_NAME = MESSAGES.getString("TEXT_FIRST_NAME");
	public static String TEXT_FORGOT_LOGIN = MESSAGES.getString("TEXT_FORGOT_LOGIN");
    
    /**
     * Both of these keys are looked up during initialization, whichever one a caller ends up
     * showing. This class checks nothing about what is installed; it only holds the text.
     */
    public static String TEXT_JEXPLORER_BROWSER_IS_NOT_AVAILABLE = MESSAGES.getString("TEXT_JEXPLORER_BROWSER_IS_NOT_AVAILABLE");
    public static String TEXT_JXBROWSER_IS_NOT_AVAILABLE = MESSAGES.getString("TEXT_JXBROWSER_IS_NOT_AVAILABLE");
    
    /**
     * These follow character order too: TEXT_LAST_14_DAYS, then _30_, _60_ and _7_DAYS, because
     * the first digits compare as '1' < '3' < '6' < '7'. TEXT_LAST_NAME comes after them because
     * digits sort before letters.
     */
    public static String TEXT_LAST_14_DAYS = MESSAGES.getString("TEXT_LAST_14_DAYS");
    public static String TEXT_LAST_30_DAYS = MESSAGES.getString("TEXT_LAST_30_DAYS");
    public static String TEXT_LAST_60_DAYS = MESSAGES.getString("TEXT_LAST_60_DAYS");
    public static String TEXT_LAST_7_DAYS = MESSAGES.getString("TEXT_LAST_7_DAYS");
    public static String TEXT_LAST_NAME = MESSAGES.getString("TEXT_LAST_NAME");
    public static String TEXT_LAST_WEEK = MESSAGES.getString("TEXT_LAST_WEEK");
    /**
     * TEXT_LOADING comes before TEXT_LOAD_AUDIO_FILE because 'I' (code 73) sorts before '_' (code
     * 95). The two are unrelated lookups despite the shared start.
     */
    public static String TEXT_LOADING = MESSAGES.getString("TEXT_LOADING");
    public static String TEXT_LOAD_AUDIO_FILE = MESSAGES.getString("TEXT_LOAD_AUDIO_FILE");
    public static String TEXT_LOAD_RECORDING = MESSAGES.getString("TEXT_LOAD_RECORDING");
    
    /**
     * The field names and key literals in the LP_ run, as everywhere here, are matched by hand.
     * Changing the spelling of a literal without changing the bundle entry, or the other way
     * round, breaks the lookup for that one string only; the other fields still load.
     */
    public static String TEXT_LP_AGENTS = MESSAGES.getString("TEXT_LP_AGENTS");
    public static String TEXT_LP_AGENT_SKILL = MESSAGES.getString("TEXT_LP_AGENT_SKILL");
    public static String TEXT_LP_BROWSER = MESSAGES.getString("TEXT_LP_BROWSER");
    public static String TEXT_LP_CHAT = MESSAGES.getString("TEXT_LP_CHAT");
    public static String TEXT_LP_CHAT_MAX_NUM = MESSAGES.getString("TEXT_LP_CHAT_MAX_NUM");
    public static String TEXT_LP_CHAT_NUM = MESSAGES.getString("TEXT_LP_CHAT_NUM");
    public static String TEXT_LP_CHAT_STATUS = MESSAGES.getString("TEXT_LP_CHAT_STATUS");
    public static String TEXT_LP_CON_TYPE = MESSAGES.getString("TEXT_LP_CON_TYPE");
    public static String TEXT_LP_CUR_PAGE = MESSAGES.getString("TEXT_LP_CUR_PAGE");
    public static String TEXT_LP_DEF_AGENT_NAME = MESSAGES.getString("TEXT_LP_DEF_AGENT_NAME");
    public static String TEXT_LP_DISPLAY_NAME = MESSAGES.getString("TEXT_LP_DISPLAY_NAME");
    public static String TEXT_LP_HOLD_MESSAGE = MESSAGES.getString("TEXT_LP_HOLD_MESSAGE");
    public static String TEXT_LP_IP = MESSAGES.getString("TEXT_LP_IP");
    public static String TEXT_LP_ISP = MESSAGES.getString("TEXT_LP_ISP");
    public static String TEXT_LP_LATITUDE = MESSAGES.getString("TEXT_LP_LATITUDE");
    public static String TEXT_LP_LOGIN_TO_LP_CHAT = MESSAGES.getString("TEXT_LP_LOGIN_TO_LP_CHAT");
    public static String TEXT_LP_LONGTITUDE = MESSAGES.getString("TEXT_LP_LONGTITUDE");
    public static String TEXT_LP_NEW_CHAT_SESSIONS = MESSAGES.getString("TEXT_LP_NEW_CHAT_SESSIONS");
    public static String TEXT_LP_NEW_VISITOR = MESSAGES.getString("TEXT_LP_NEW_VISITOR");
    public static String TEXT_LP_NICK = MESSAGES.getString("TEXT_LP_NICK");
    public static String TEXT_LP_OS = MESSAGES.getString("TEXT_LP_OS");
    public static String TEXT_LP_PAGE_TITLE = MESSAGES.getString("TEXT_LP_PAGE_TITLE");
    public static String TEXT_LP_POSTAL_CODE = MESSAGES.getString("TEXT_LP_POSTAL_CODE");
    public static String TEXT_LP_RESUME_MESSAGE = MESSAGES.getString("TEXT_LP_RESUME_MESSAGE");
    public static String TEXT_LP_SESSION_INFO = MESSAGES.getString("TEXT_LP_SESSION_INFO");
    public static String TEXT_LP_SKILL = MESSAGES.getString("TEXT_LP_SKILL");
    public static String TEXT_LP_SKILLS = MESSAGES.getString("TEXT_LP_SKILLS");
    public static String TEXT_LP_START_TIME = MESSAGES.getString("TEXT_LP_START_TIME");
    public static String TEXT_LP_TIMEZONE = MESSAGES.getString("TEXT_LP_TIMEZONE");
    public static String TEXT_LP_TRANSFER_MESSAGE = MESSAGES.getString("TEXT_LP_TRANSFER_MESSAGE");
    public static String TEXT_LP_VISITOR_INFO = MESSAGES.getString("TEXT_LP_VISITOR_INFO");
    public static String TEXT_LP_WORLD_REGION = MESSAGES.getString("TEXT_LP_WORLD_REGION");
       
    public static String TEXT_MAKE_CALL = MESSAGES.getString("TEXT_MAKE_CALL");
    public static String TEXT_MEDIA_JOIN = MESSAGES.getString("TEXT_MEDIA_JOIN");
    public static String TEXT_MINUTES_SECONDS = MESSAGES.getString("TEXT_MINUTES_SECONDS");
    
    public static String TEXT_NO_DISPOSITIONS = MESSAGES.getString("TEXT_NO_DISPOSITIONS");
    
    public static String TEXT_ORGANIZATION = MESSAGES.getString("TEXT_ORGANIZATION");
    public static String TEXT_OTHER_PARTY = MESSAGES.getString("TEXT_OTHER_PARTY");
    public static String TEXT_OUTBOUND_PREVIEW = MESSAGES.getString("TEXT_OUTBOUND_PREVIEW");
    public static String TEXT_OVERDUE_CB_STRING = MESSAGES.getString("TEXT_OVERDUE_CB_STRING");
    
    public static String TEXT_PASSWORD = MESSAGES.getString("TEXT_PASSWORD");
    public static String TEXT_PAUSE_AUDIO_FILE = MESSAGES.getString("TEXT_PAUSE_AUDIO_FILE");
    public static String TEXT_PLAY_AUDIO_FILE = MESSAGES.getString("TEXT_PLAY_AUDIO_FILE");
    public static String TEXT_PRESS_START_CONNECTOR = MESSAGES.getString("TEXT_PRESS_START_CONNECTOR");
    public static String TEXT_PREVIEW_CALL = MESSAGES.getString("TEXT_PREVIEW_CALL");
    
    public static String TEXT_READY_FOR = MESSAGES.getString("TEXT_READY_FOR");
    public static String TEXT_REASON_CODE_WITH_SHORTCUT = MESSAGES.getString("TEXT_REASON_CODE_WITH_SHORTCUT");
    public static String TEXT_REMAINING_PREVIEW_TIME = MESSAGES.getString("TEXT_REMAINING_PREVIEW_TIME");
    public static String TEXT_REMOVE_VOICEMAIL = MESSAGES.getString("TEXT_REMOVE_VOICEMAIL");
    public static String TEXT_RETYPE_NUMBER = MESSAGES.getString("TEXT_RETYPE_NUMBER");
       
    public static String TEXT_SAVE_RECORDING = MESSAGES.getString("TEXT_SAVE_RECORDING");
    public static String TEXT_SELECTED_NUMBER = MESSAGES.getString("TEXT_SELECTED_NUMBER");
    public static String TEXT_SF_CC = MESSAGES.getString("TEXT_SF_CC");
    public static String TEXT_SF_EMPTY_EMAIL_LIST = MESSAGES.getString("TEXT_SF_EMPTY_EMAIL_LIST");
    /**
     * TEXT_SF_NEW_EMAIL_CASES and CAPTION_SF_NEW_EMAIL_CASES are distinct keys under distinct
     * prefixes. The same words can therefore be given different text for each, and editing one
     * bundle entry never changes the other field.
     */
    public static String TEXT_SF_NEW_EMAIL_CASES = MESSAGES.getString("TEXT_SF_NEW_EMAIL_CASES");
    public static String TEXT_SF_NO_FILES = MESSAGES.getString("TEXT_SF_NO_FILES");
    public static String TEXT_SF_SHOW_ATTACHMENTS = MESSAGES.getString("TEXT_SF_SHOW_ATTACHMENTS");
    
    public static String TEXT_SKILL_NAME = MESSAGES.getString("TEXT_SKILL_NAME");
    public static String TEXT_STATE = MESSAGES.getString("TEXT_STATE");
    public static String TEXT_STOP_AUDIO_FILE = MESSAGES.getString("TEXT_STOP_AUDIO_FILE");
    public static String TEXT_STREET = MESSAGES.getString("TEXT_STREET");
    
    public static String TEXT_TCPA_ENABLED = MESSAGES.getString("TEXT_TCPA_ENABLED");
    public static String TEXT_TEXT = MESSAGES.getString("TEXT_TEXT");
    public static String TEXT_THIS_SESSION = MESSAGES.getString("TEXT_THIS_SESSION");
    public static String TEXT_TIME_REMAINING = MESSAGES.getString("TEXT_TIME_REMAINING");
    public static String TEXT_TODAY = MESSAGES.getString("TEXT_TODAY");
    
    public static String TEXT_UPDATE_VOICEMAIL = MESSAGES.getString("TEXT_UPDATE_VOICEMAIL");
    
    public static String TEXT_VM = MESSAGES.getString("TEXT_VM");
    public static String TEXT_VOICEMAIL_NUMBER = MESSAGES.getString("TEXT_VOICEMAIL_NUMBER");
    
    /**
     * MESSAGES is private, so outside code can reach only the keys that have a field here. Showing
     * a new hint or status text means adding its key to the bundles and a field to this list.
     */
    public static String TEXT_WEB_BROWSER_BACK_BUTTON_HINT = MESSAGES.getString("TEXT_WEB_BROWSER_BACK_BUTTON_HINT");
    public static String TEXT_WEB_BROWSER_FORWARD_BUTTON_HINT = MESSAGES.getString("TEXT_WEB_BROWSER_FORWARD_BUTTON_HINT");
    public static String TEXT_WEB_BROWSER_GO_BUTTON_HINT = MESSAGES.getString("TEXT_WEB_BROWSER_GO_BUTTON_HINT");
    public static String TEXT_WEB_BROWSER_LOCATION_BAR_HINT = MESSAGES.getString("TEXT_WEB_BROWSER_LOCATION_BAR_HINT");
    public static String TEXT_WEB_BROWSER_RELOAD_BUTTON_HINT = MESSAGES.getString("TEXT_WEB_BROWSER_RELOAD_BUTTON_HINT");
    public static String TEXT_WEB_BROWSER_STATUS_DOCUMENT_COMPLETED = MESSAGES.getString("TEXT_WEB_BROWSER_STATUS_DOCUMENT_COMPLETED");
    public static String TEXT_WEB_BROWSER_STATUS_DOWNLOAD_FAILED = MESSAGES.getString("TEXT_WEB_BROWSER_STATUS_DOWNLOAD_FAILED");
    public static String TEXT_WEB_BROWSER_STOP_BUTTON_HINT = MESSAGES.getString("TEXT_WEB_BROWSER_STOP_BUTTON_HINT");
    
    public static String TEXT_YESTERDAY = MESSAGES.getString("TEXT_YESTERDAY");
    
    public static String TEXT_ZIP = MESSAGES.getString("TEXT_ZIP");
    
    /**
     * TEXT_, TITLE_ and TXT_ are three different prefixes. TITLE_ sorts between the other two
     * because 'E' < 'I' < 'X', which is why the TXT_ group ends the file.
     */
    public static String TITLE_CALL_INFO = MESSAGES.getString("TITLE_CALL_INFO");
    public static String TITLE_CB_REMINDER_STRING = MESSAGES.getString("TITLE_CB_REMINDER_STRING");
    public static String TITLE_CONTENT = MESSAGES.getString("TITLE_CONTENT");
    public static String TITLE_CRM_DATA = MESSAGES.getString("TITLE_CRM_DATA");
    public static String TITLE_PRINT_CRM_RECORD = MESSAGES.getString("TITLE_PRINT_CRM_RECORD");
    public static String TITLE_REMOVE_VOICEMAILS = MESSAGES.getString("TITLE_REMOVE_VOICEMAILS");
    public static String TITLE_SAVE_VOICEMAIL = MESSAGES.getString("TITLE_SAVE_VOICEMAIL");
    public static String TITLE_SCHEDULE_ACTIVATE = MESSAGES.getString("TITLE_SCHEDULE_ACTIVATE");
    public static String TITLE_SCHEDULE_REDIAL = MESSAGES.getString("TITLE_SCHEDULE_REDIAL");
    public static String TITLE_SESSION_NOTES = MESSAGES.getString("TITLE_SESSION_NOTES");
    public static String TITLE_WORKSHEET = MESSAGES.getString("TITLE_WORKSHEET");
    
    /**
     * TXT_ keys are not found by a search for TEXT_. TXT_TRANSFER_CALL and the
     * TXT_TRANSFER_CALL_TO_ keys below it are separate entries, and the shorter key comes first
     * because it is a prefix of the others.
     */
    public static String TXT_CANCEL_TRANSFER = MESSAGES.getString("TXT_CANCEL_TRANSFER");
    public static String TXT_LOAD_WORKSHEET = MESSAGES.getString("TXT_LOAD_WORKSHEET");
    public static String TXT_PARK_CALL = MESSAGES.getString("TXT_PARK_CALL");
    public static String TXT_RETRIEVE_CRM_RECORD_DATA = MESSAGES.getString("TXT_RETRIEVE_CRM_RECORD_DATA");
    public static String TXT_TRANSFER_CALL = MESSAGES.getString("TXT_TRANSFER_CALL");
    public static String TXT_TRANSFER_CALL_TO_3RD_PARTY = MESSAGES.getString("TXT_TRANSFER_CALL_TO_3RD_PARTY");
    public static String TXT_TRANSFER_CALL_TO_AGENT = MESSAGES.getString("TXT_TRANSFER_CALL_TO_AGENT");
    public static String TXT_TRANSFER_CALL_TO_SKILL = MESSAGES.getString("TXT_TRANSFER_CALL_TO_SKILL");
       
    /**
     * This is the final lookup. Once it returns, class initialization is complete and any waiting
     * reader gets its value. A field added below it would be looked up last, after every other
     * field here has been assigned, so that is the one position where a new initializer may read
     * any other field of this class without getting null.
     */
    public static String TXT_UI_CAMPAIGNS = MESSAGES.getString("TXT_UI_CAMPAIGNS");
    
}
