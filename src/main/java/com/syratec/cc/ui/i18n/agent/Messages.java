/*
 * Turns a fixed set of message keys into public static String fields, so other code can read
 * message texts as plain constants. The code first gets one lookup object from
 * com.syratec.i18n.Messages, using this class's fully qualified name. Every field after it then
 * calls getString on that object with a key that matches the field's own name. All these lookups
 * run together during class initialization, which the first access to any field triggers. They run
 * in textual order, so the lookup object must stay declared above the fields. Callers have nothing
 * to set up: there is no method to call and no state to pass in.
 */
package com.syratec.cc.ui.i18n.agent;

/**
 * The class has only static state. The first read of any field makes the JVM run the whole static
 * initializer once. Other threads that touch the class during that time wait until it is done, so
 * no caller sees a field whose lookup has not run yet.
 */
public class Messages
{
    /* auxiliary reference on messages */
    private static final com.syratec.i18n.Messages MESSAGES = com.syratec.i18n.Messages.getMessages(Messages.class.getName());

    /* list of constants to access messages */

	public static String QUEST_LP_LOGOUT = MESSAGES.getString("QUEST_LP_LOGOUT");

    /**
     * Static initializers run from top to bottom, which is why the lookup object is declared
     * before this first keyed field. If it were moved below the fields, this call and every later
     * getString call would run against a null reference, and class initialization would end with
     * an exception.
     */
    public static String ERR_SAME_CRM_EXISTS = MESSAGES.getString("ERR_SAME_CRM_EXISTS");

    /**
     * If getString throws for this key or any other, the exception stops class initialization. The
     * caller that triggered it gets an ExceptionInInitializerError, and later accesses get
     * NoClassDefFoundError. So a failing lookup for one key makes every text in this class
     * unreachable.
     */
    public static String ERR_CANNOT_SAVE_CRM = MESSAGES.getString("ERR_CANNOT_SAVE_CRM");

    /**
     * The key is the literal "ERR_CRM_MODIFIED" and is not computed from the field. Renaming only
     * the field still loads the same text. Editing only the string changes which entry is read and
     * leaves the field name out of step with its key.
     */
    public static String ERR_CRM_MODIFIED = MESSAGES.getString("ERR_CRM_MODIFIED");

    /**
     * Splitting the initializer over two lines does not change the lookup. The key on the next
     * line still matches the field name character for character, as it does for every field in
     * this class.
     */
    public static String ERR_CRM_MODIFICATIONS_SKIPPED = MESSAGES
            .getString("ERR_CRM_MODIFICATIONS_SKIPPED");

    public static String ERR_CRM_NOT_SAVED = MESSAGES.getString("ERR_CRM_NOT_SAVED");

    public static String INFO_TEST_TASK = MESSAGES.getString("INFO_TEST_TASK");

    /**
     * Each value is read once, when the class is initialized. Whatever getString would return
     * later is not reflected in these fields, because nothing in this class calls it again.
     */
    public static String ERR_UNKNOWN_ERROR_WHILE_DIALING = MESSAGES
            .getString("ERR_UNKNOWN_ERROR_WHILE_DIALING");

    public static String WARN_CRM_CHANGES_WILL_BE_LOST = MESSAGES
            .getString("WARN_CRM_CHANGES_WILL_BE_LOST");

    public static String WARN_AUTO_NOT_READY = MESSAGES.getString("WARN_AUTO_NOT_READY");

    public static String WARN_BROWSER_FAILED_TO_INITIALIZE = MESSAGES
            .getString("WARN_BROWSER_FAILED_TO_INITIALIZE");

    public static String WARN_INVALID_DATA_FIELD = MESSAGES.getString("WARN_INVALID_DATA_FIELD");

    public static String NO_CRM_RECORD_LOADED = MESSAGES.getString("NO_CRM_RECORD_LOADED");

    /**
     * The INFO_RESTRICTION_ group runs from here down to INFO_RESTRICTION_WRONG_NUMBER and uses
     * the same prefix in both field and key. A new restriction text needs a field, a matching key
     * string and an entry under that key wherever the lookup object reads from.
     */
    public static String INFO_RESTRICTION_DISABLED_IN_PROFILE = MESSAGES
            .getString("INFO_RESTRICTION_DISABLED_IN_PROFILE");

    public static String INFO_RESTRICTION_RECORD_REMOVED = MESSAGES
            .getString("INFO_RESTRICTION_RECORD_REMOVED");

    public static String INFO_RESTRICTION_DNC = MESSAGES.getString("INFO_RESTRICTION_DNC");

    public static String INFO_RESTRICTION_DISPOSITION_LIMITATION = MESSAGES
            .getString("INFO_RESTRICTION_DISPOSITION_LIMITATION");

    public static String INFO_RESTRICTION_RECORD_RESTRICTION = MESSAGES
            .getString("INFO_RESTRICTION_RECORD_RESTRICTION");

    public static String INFO_RESTRICTION_DND = MESSAGES.getString("INFO_RESTRICTION_DND");

    public static String INFO_RESTRICTION_DIALING_RULE = MESSAGES
            .getString("INFO_RESTRICTION_DIALING_RULE");

    public static String INFO_RESTRICTION_MAX_REDIAL_ATTEMPTS = MESSAGES
            .getString("INFO_RESTRICTION_MAX_REDIAL_ATTEMPTS");

    public static String INFO_RESTRICTION_PROFILE_LIMITATION = MESSAGES
            .getString("INFO_RESTRICTION_PROFILE_LIMITATION");

    public static String INFO_RESTRICTION_WRONG_NUMBER = MESSAGES
            .getString("INFO_RESTRICTION_WRONG_NUMBER");

    public static String WARN_DATE_IN_PAST = MESSAGES.getString("WARN_DATE_IN_PAST");

    public static String INFO_FINAL_RECORD = MESSAGES.getString("INFO_FINAL_RECORD");

    public static String ERR_HARDWARE_TIMEOUT = MESSAGES.getString("ERR_HARDWARE_TIMEOUT");

    public static String WARN_CANNOT_CALL_TO_MYSELF = MESSAGES.getString("WARN_CANNOT_CALL_TO_MYSELF");

    public static String MSG_CAMPAIGN_HAS_NO_WORKSHEET = MESSAGES
            .getString("MSG_CAMPAIGN_HAS_NO_WORKSHEET");

    public static String ERR_DIAL_BLOCKED = MESSAGES.getString("ERR_DIAL_BLOCKED");

    /**
     * This key and INFO_ONE_PARTY_SOFTPHONE_QUALITY_DETAILS below are separate lookups. Changing
     * the entry for one leaves the other text as it was.
     */
    public static String INFO_SOFTPHONE_QUALITY_DETAILS = MESSAGES
            .getString("INFO_SOFTPHONE_QUALITY_DETAILS");

    public static String INFO_ONE_PARTY_SOFTPHONE_QUALITY_DETAILS = MESSAGES
            .getString("INFO_ONE_PARTY_SOFTPHONE_QUALITY_DETAILS");

    public static String QUEST_DIAL_OTHER_NUMBER_FOR_RECORD = MESSAGES
            .getString("QUEST_DIAL_OTHER_NUMBER_FOR_RECORD");

    public static String WARN_PREVIEW_END_NOT_READY = MESSAGES
            .getString("WARN_PREVIEW_END_NOT_READY");

    public static String WARN_PREVIEW_CANCELED_BY_RESTRICTIONS = MESSAGES
            .getString("WARN_PREVIEW_CANCELED_BY_RESTRICTIONS");

    public static String INFO_SWITCHED_FORCIBLY = MESSAGES.getString("INFO_SWITCHED_FORCIBLY");

    public static String MSG_NO_CAMPAIGN_AVAILABLE = MESSAGES
            .getString("MSG_NO_CAMPAIGN_AVAILABLE");

    public static String DISCONNECTED_CALLER_TRANSFER = MESSAGES
            .getString("DISCONNECTED_CALLER_TRANSFER");

    public static String CONSULT_DISCONNECTED = MESSAGES.getString("CONSULT_DISCONNECTED");

    public static String ERR_TRANSFER_RING_TIMEOUT = MESSAGES.getString("ERR_TRANSFER_RING_TIMEOUT");

    public static String WARN_INTERACTION_NOT_ANSWERED = MESSAGES
            .getString("WARN_INTERACTION_NOT_ANSWERED");

    public static String ERR_CANNOT_COMPLETE_CALL = MESSAGES.getString("ERR_CANNOT_COMPLETE_CALL");

    public static String ERR_DISP_CANT_BE_SET_TO_WORKSHEET = MESSAGES
            .getString("ERR_DISP_CANT_BE_SET_TO_WORKSHEET");

    public static String WARN_TIME_INCORRECT = MESSAGES.getString("WARN_TIME_INCORRECT");

    public static String WARN_CANT_SAVE_CALLBACK = MESSAGES.getString("WARN_CANT_SAVE_CALLBACK");

    /**
     * Long keys follow the same rule as short ones. The whole string, including every underscore,
     * has to equal the field name for the convention to hold.
     */
    public static String WARN_CANT_CREATE_CALLBACK_NO_RECENT_CUSTOMERS = MESSAGES
            .getString("WARN_CANT_CREATE_CALLBACK_NO_RECENT_CUSTOMERS");

    public static String WARN_CANT_CREATE_CALLBACK_CHECK_PERMISSIONS_AND_CAMPAIGNS = MESSAGES
            .getString("WARN_CANT_CREATE_CALLBACK_CHECK_PERMISSIONS_AND_CAMPAIGNS");

    public static String WARN_INCOMPLETE_TRANSFER = MESSAGES.getString("WARN_INCOMPLETE_TRANSFER");

    public static String WARN_INCOMPLETE_CONFERENCE = MESSAGES
            .getString("WARN_INCOMPLETE_CONFERENCE");

    public static String WARN_UNHOLD_BEFORE_CONFERENCING = MESSAGES
            .getString("WARN_UNHOLD_BEFORE_CONFERENCING");

    public static String ERR_CANNOT_INSERT_CRM = MESSAGES.getString("ERR_CANNOT_INSERT_CRM");

    public static String ERR_FAILED_TO_PLAY_RECORDING = MESSAGES
            .getString("ERR_FAILED_TO_PLAY_RECORDING");

    public static String ERR_NOT_ANSWER = MESSAGES.getString("ERR_NOT_ANSWER");

    public static String ERR_COULD_NOT_GET_DIAL_TONE = MESSAGES
            .getString("ERR_COULD_NOT_GET_DIAL_TONE");

    public static String WARN_RESTARTING_STATION = MESSAGES.getString("WARN_RESTARTING_STATION");

    public static String WARN_MUST_BE_NOT_READY_TO_MAKE_ECHO_CALL = MESSAGES
            .getString("WARN_MUST_BE_NOT_READY_TO_MAKE_ECHO_CALL");

    public static String WARN_MUST_BE_NOT_READY_TO_RESTART_STATION = MESSAGES
            .getString("WARN_MUST_BE_NOT_READY_TO_RESTART_STATION");

    public static String WARN_HOOK_STATE = MESSAGES.getString("WARN_HOOK_STATE");

    public static String INFO_LP_FORCE_LOGOUT = MESSAGES.getString("INFO_LP_FORCE_LOGOUT");

    public static String WARN_CANNOT_TRANSFER_CONFERENCE = MESSAGES
            .getString("WARN_CANNOT_TRANSFER_CONFERENCE");

    public static String ERR_CALL_TRANSFER_NOT_ACCEPTED = MESSAGES
            .getString("ERR_CALL_TRANSFER_NOT_ACCEPTED");

    public static String ERR_STATION_RECONNECT_BEFORE_MAKING_CALL = MESSAGES
            .getString("ERR_STATION_RECONNECT_BEFORE_MAKING_CALL");

    public static String ERR_IS_BUSY = MESSAGES.getString("ERR_IS_BUSY");

    /**
     * The field holds the looked-up text exactly as getString returns it. Any placeholder inside
     * that text is filled in by the code that reads the field, not here.
     */
    public static String ERR_CALLS_WILL_BE_ALLOWED_AT = MESSAGES
            .getString("ERR_CALLS_WILL_BE_ALLOWED_AT");

    public static String ERR_JAVA_AGENT_IS_NOT_ALLOWED = MESSAGES
            .getString("ERR_JAVA_AGENT_IS_NOT_ALLOWED");

    public static String ERR_VOICE_IS_NOT_ALLOWED = MESSAGES
            .getString("ERR_VOICE_IS_NOT_ALLOWED");

    /**
     * From this field on, the initializer starts on its own line after the equals sign. Only the
     * layout differs from the fields above; the lookup is the same getString call on the same
     * object.
     */
    public static String ERR_APPEAR_DISCONNECT =
            MESSAGES.getString("ERR_APPEAR_DISCONNECT");

    public static String ERR_CALLS_NOT_ALLOWED =
            MESSAGES.getString("ERR_CALLS_NOT_ALLOWED");

    public static String MSG_CONNECTION_RESTORED_NOT_READY_STATE_FORCED =
            MESSAGES.getString("MSG_CONNECTION_RESTORED_NOT_READY_STATE_FORCED");

    public static String MSG_CONNECTION_RESTORED_PBX =
            MESSAGES.getString("MSG_CONNECTION_RESTORED_PBX");

    public static String MSG_READY_STATE_FORCED =
            MESSAGES.getString("MSG_READY_STATE_FORCED");

    public static String MSG_TASK_COMPLETION_READY_STATE_FORCED =
            MESSAGES.getString("MSG_TASK_COMPLETION_READY_STATE_FORCED");

    public static String ERR_RESOURCE_UNAVAILABLE =
            MESSAGES.getString("ERR_RESOURCE_UNAVAILABLE");

    public static String ERR_AUDIO_FILE_NOT_FOUND =
            MESSAGES.getString("ERR_AUDIO_FILE_NOT_FOUND");

    public static String MSG_AUDIO_FILE_LOAD_CANCELLED =
            MESSAGES.getString("MSG_AUDIO_FILE_LOAD_CANCELLED");

    public static String MSG_AUDIO_FILE_REMOVED =
            MESSAGES.getString("MSG_AUDIO_FILE_REMOVED");

    public static String INFO_NO_CALL_TO_WRITE_COMMENTS =
            MESSAGES.getString("INFO_NO_CALL_TO_WRITE_COMMENTS");

    /**
     * Example: when another class first reads Messages.ERR_HANGUP, the JVM initializes this class.
     * It builds the lookup object from the name "com.syratec.cc.ui.i18n.agent.Messages", runs
     * every getString call from the top of the class down, and only then returns the value of this
     * field.
     */
    public static String ERR_HANGUP =
            MESSAGES.getString("ERR_HANGUP");

    public static String ERR_FAILED_TO_LOAD_RECORDS =
            MESSAGES.getString("ERR_FAILED_TO_LOAD_RECORDS");

    public static String ERR_DNC_NUMBER =
            MESSAGES.getString("ERR_DNC_NUMBER");

    public static String ERR_CRM_HAS_INVALID_NUMBER =
            MESSAGES.getString("ERR_CRM_HAS_INVALID_NUMBER");

    public static String WARN_DIAL_NOT_RECOMMENDED_NUMBER =
            MESSAGES.getString("WARN_DIAL_NOT_RECOMMENDED_NUMBER");

    public static String WARN_FIX_INVALID_NUMBER_IN_CRM_RECORD =
            MESSAGES.getString("WARN_FIX_INVALID_NUMBER_IN_CRM_RECORD");

    public static String WARN_DNC_NUMBER =
            MESSAGES.getString("WARN_DNC_NUMBER");

    public static String MSG_CALLBACKS_REMOVED =
            MESSAGES.getString("MSG_CALLBACKS_REMOVED");

    public static String MSG_HAS_NO_TRANSFER_PERMISSION =
            MESSAGES.getString("MSG_HAS_NO_TRANSFER_PERMISSION");

    /**
     * The field's abbreviated spelling is repeated exactly in the key. Changing the spelling in
     * only one of the two places would make them diverge and read a different entry, one that may
     * not exist.
     */
    public static String ERR_FINISH_WRKSHEET_B4_DISP_CALL =
            MESSAGES.getString("ERR_FINISH_WRKSHEET_B4_DISP_CALL");

    public static String WARN_CANT_LOAD_DISP_FOR_TRANSFER =
            MESSAGES.getString("WARN_CANT_LOAD_DISP_FOR_TRANSFER");

    public static String WARN_DISP_AVAILABLE_FOR_TRANSFERS =
            MESSAGES.getString("WARN_DISP_AVAILABLE_FOR_TRANSFERS");

    public static String WARN_DISP_AVAILABLE_FOR_TRANSFERS_WITH_NUMBER =
            MESSAGES.getString("WARN_DISP_AVAILABLE_FOR_TRANSFERS_WITH_NUMBER");

    public static String WARN_NO_STATION =
            MESSAGES.getString("WARN_NO_STATION");

    public static String WARN_NO_GREETING =
            MESSAGES.getString("WARN_NO_GREETING");

    public static String WARN_NO_SUPERVISORS_FOR_GROUP =
            MESSAGES.getString("WARN_NO_SUPERVISORS_FOR_GROUP");

    public static String WARN_NO_SUPERVISORS_FOR_SKILL =
            MESSAGES.getString("WARN_NO_SUPERVISORS_FOR_SKILL");

    public static String MSG_SKILL_ADDED =
            MESSAGES.getString("MSG_SKILL_ADDED");

    /**
     * MSG_ATTACH_DUP_CRM_TO_CALL and MSG_ATTACH_DUP_CRM_TO_VM below are separate keys. Code that
     * picks between the two texts does so outside this class.
     */
    public static String MSG_ATTACH_DUP_CRM_TO_CALL =
            MESSAGES.getString("MSG_ATTACH_DUP_CRM_TO_CALL");

    public static String MSG_ATTACH_DUP_CRM_TO_VM =
            MESSAGES.getString("MSG_ATTACH_DUP_CRM_TO_VM");

    public static String ERR_NO_CRM_RECORD_TO_SHOW_ATTEMPTS =
            MESSAGES.getString("ERR_NO_CRM_RECORD_TO_SHOW_ATTEMPTS");

    public static String ERR_SAVING_FILE =
            MESSAGES.getString("ERR_SAVING_FILE");

    public static String ERR_FINISH_WRKSHEET_B4_DISP_PARKED_CALL =
            MESSAGES.getString("ERR_FINISH_WRKSHEET_B4_DISP_PARKED_CALL");

    /**
     * The QUEST_SF_ fields keep the SF part in both field and key. Their position in the class
     * only affects when their lookups run during initialization, not what they return.
     */
    public static String QUEST_SF_CANCEL_EMAIL_YOU_HAVE =
            MESSAGES.getString("QUEST_SF_CANCEL_EMAIL_YOU_HAVE");

    public static String QUEST_SF_CREATE_EMAIL_INSTEAD_EXISTENT =
            MESSAGES.getString("QUEST_SF_CREATE_EMAIL_INSTEAD_EXISTENT");

    public static String QUEST_SF_COMPLETE_CASE =
            MESSAGES.getString("QUEST_SF_COMPLETE_CASE");

    public static String QUEST_SF_CONFIRM_CANCEL_EMAIL =
            MESSAGES.getString("QUEST_SF_CONFIRM_CANCEL_EMAIL");

    public static String QUEST_SF_COMPLETE_CASE_WITH_DRAFT =
            MESSAGES.getString("QUEST_SF_COMPLETE_CASE_WITH_DRAFT");

    public static String QUEST_SF_DRAFTS_WILL_CANCEL =
            MESSAGES.getString("QUEST_SF_DRAFTS_WILL_CANCEL");

    public static String ERR_CANT_CREATE_SESSION_WITH_EMPTY_COMMENTS =
            MESSAGES.getString("ERR_CANT_CREATE_SESSION_WITH_EMPTY_COMMENTS");

    public static String ERR_SKILL_VM_COMMENTS_TOO_LONG =
            MESSAGES.getString("ERR_SKILL_VM_COMMENTS_TOO_LONG");

    public static String ERR_PRINT_FAILURE =
            MESSAGES.getString("ERR_PRINT_FAILURE");

    public static String ERR_OBSOLETE_RECORD =
            MESSAGES.getString("ERR_OBSOLETE_RECORD");

    public static String ERR_NO_CRM_RECORD_TO_UPDATE_SESSION =
            MESSAGES.getString("ERR_NO_CRM_RECORD_TO_UPDATE_SESSION");

    /**
     * The four WARN_CANNOT_LOGOUT_WHEN_ texts are independent keys. Nothing here chooses among
     * them, so the code that shows a message has to decide which one applies.
     */
    public static String WARN_CANNOT_LOGOUT_WHEN_ACCEPTED_VOICEMAIL =
            MESSAGES.getString("WARN_CANNOT_LOGOUT_WHEN_ACCEPTED_VOICEMAIL");

    public static String WARN_CANNOT_LOGOUT_WHEN_ACTIVE_CALL =
            MESSAGES.getString("WARN_CANNOT_LOGOUT_WHEN_ACTIVE_CALL");

    public static String WARN_CANNOT_LOGOUT_WHEN_ACTIVE_CHAT =
            MESSAGES.getString("WARN_CANNOT_LOGOUT_WHEN_ACTIVE_CHAT");

    public static String WARN_CANNOT_LOGOUT_WHEN_PARKED_CALLS =
            MESSAGES.getString("WARN_CANNOT_LOGOUT_WHEN_PARKED_CALLS");

    public static String QUEST_SF_CONFIRM_LOGOUT =
            MESSAGES.getString("QUEST_SF_CONFIRM_LOGOUT");

    public static String MSG_PARKED_CALL_DISCONNECTED =
            MESSAGES.getString("MSG_PARKED_CALL_DISCONNECTED");

    public static String INFO_SF_NO_NEW_EMAIL_CASES =
            MESSAGES.getString("INFO_SF_NO_NEW_EMAIL_CASES");

    public static String ERR_NO_CRM_RECORD_TO_ADD_SESSION =
            MESSAGES.getString("ERR_NO_CRM_RECORD_TO_ADD_SESSION");

    public static String INFO_SAVE_CRM =
            MESSAGES.getString("INFO_SAVE_CRM");

    public static String MSG_UNSAVED_DATA_LOST_OR_CONTINUE =
            MESSAGES.getString("MSG_UNSAVED_DATA_LOST_OR_CONTINUE");

    public static String INFO_NO_CRM_TO_PROCESS_WORKSHEET =
            MESSAGES.getString("INFO_NO_CRM_TO_PROCESS_WORKSHEET");

    /**
     * This field keeps the one-line layout of the earlier fields. The lookup is the same whichever
     * layout a new field uses.
     */
    public static String INFO_WRAPUP_TIME_EXPIRED = MESSAGES.getString("INFO_WRAPUP_TIME_EXPIRED");

    public static String INFO_STATION_NEEDS_RESTART =
            MESSAGES.getString("INFO_STATION_NEEDS_RESTART");

    public static String MSG_WAIT_UNTIL_OPERATION_COMPLETE =
            MESSAGES.getString("MSG_WAIT_UNTIL_OPERATION_COMPLETE");

	/**
	 * Its indentation differs from the fields above only in whitespace. As the last field, its
	 * lookup is the final step of class initialization, so once any field can be read from
	 * outside, this one has been resolved too.
	 */
	public static String INFO_COMMENTS_NOT_ALLOWED_FOR_INTERNAL_CALLS =
			MESSAGES.getString("INFO_COMMENTS_NOT_ALLOWED_FOR_INTERNAL_CALLS");


}
