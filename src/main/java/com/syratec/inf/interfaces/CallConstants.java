/*
 * Shared constants for call handling: string keys for call properties, time and length limits,
 * task categories and call types, result codes, disconnect parties, number-format limits and call
 * states. Each call type packs a task category in bits 8 and up with a code in the low byte, so
 * both masks are needed to split one value apart. Result codes are zero for no disposition and
 * negative otherwise, and some of them are declared long instead of int.
 */
package com.syratec.inf.interfaces;

public interface CallConstants
{
    String RCSID = "$Id$";

    /**
     * Keys for call properties. The string value, not the constant name, is the key:
     * CALL_PROP_INT_USER_STATION maps to "origUserStation", CALL_PROP_3RD_PARTY_TRANSFER to
     * "thirdPartyPstnChannel" and CALL_PROP_WARM_TRANSFER_FINISHER to "warmTransferFin". Code that
     * reads a property by a literal string must therefore use these values.
     */
    String CALL_PROP_SESSION_ID = "sessionId";
    String CALL_PROP_TERM_SESSION_ID = "termSessionId";
    String CALL_PROP_USER_ID = "userId";
    String CALL_PROP_TERM_USER_ID = "termUserId";
    String CALL_PROP_INT_USER_STATION = "origUserStation";
    String CALL_PROP_TERM_USER_STATION = "termUserStation";
    String CALL_PROP_TYPE = "type";
    String CALL_PROP_ANI = "ani";
    String CALL_PROP_DNIS = "dnis";
    String CALL_PROP_DNIS_VALUE = "dnisValue";
    String CALL_PROP_CAMPAIGN_ID = "campaignId";
    String CALL_PROP_CRM_SESSION_ID = "crmSessionId";
    String CALL_PROP_CRM_ID = "crmId";
    String CALL_PROP_SKILL_ID = "skillId";
    String CALL_PROP_DOMAIN_ID = "domainId";
    String CALL_PROP_CHANNEL_GROUP = "channelGroup";
    String CALL_PROP_CHANNEL_GROUP_USED = "channelGroupUsed";
    String CALL_PROP_PSTN_CHANNEL = "pstnChannel";
    String CALL_PROP_3RD_PARTY_TRANSFER = "thirdPartyPstnChannel";
    String CALL_PROP_STATION_CHANNEL = "stationChannel";
    String CALL_PROP_CALLBACK_ID = "callbackId";
    String CALL_PROP_AGENT_INITIATED = "agentInitiated";
    String CALL_PROP_ON_HOLD = "onHold";
    String CALL_PROP_PARKED = "parked";
    String CALL_PROP_COMMENTS = "comments";
    String CALL_PROP_WORKSHEET = "worksheet";
    String CALL_PROP_IS_TRANSFER = "isTransfer";
    String CALL_PROP_IS_RETRIEVE = "isRetrieve";
    String CALL_PROP_OLD_USER_ID = "oldUserId";
    String CALL_PROP_OLD_SKILL_ID = "oldSkillId";
    String CALL_PROP_RECORDING = "recording";
    String CALL_PROP_RECORDING_ID = "recordingId";
    String CALL_PROP_RECORDING_CHANNEL = "recordingChannel";
    String CALL_PROP_CALLS_IN_CONFERENCE = "callsInConference";
    String CALL_PROP_CONFERENCE_ID = "conferenceId";
    String CALL_PROP_CONFERENCED = "conferenced";
    String CALL_PROP_DEFAULT_USER = "defaultUser";
    String CALL_PROP_NO_NETWORK_LISTENER = "noNetworkListener";
    String CALL_PROP_CONFERENCE_CHANNEL = "conferenceChannel";
    String CALL_PROP_HAS_CALL_DROPPED = "hasCallDropped";
    String CALL_PROP_MUST_COMPLY = "mustComply";
    String CALL_PROP_SURCHARGE = "surcharge";
    String CALL_PROP_IVR_FLOW = "ivrFlow";        
    String CALL_PROP_MANUAL_CALL = "manualCall";
    String CALL_PROP_CONSULT_CALL = "consultCall";
    String CALL_PROP_TRANSFER_DISP = "transferDisposition";
    String CALL_PROP_WARM_TRANSFER_CALL = "warmTransferCall";
    String CALL_PROP_WARM_TRANSFER_FINISHER = "warmTransferFin";
    String CALL_PROP_PARKED_SINCE = "parkedSince";
    String CALL_PROP_PREVIEW_SESSION_ID = "previewSessionId";
    String CALL_PROP_MANUAL_CALL_STATE = "manualCallState";
    String CALL_PROP_VOICEMAIL_SKILL_ID = "voicemailSkillId";
    String CALL_PROP_VM_LENGTH = "vmLength";
    String CALL_PROP_VM_CREATED = "vmCreated";

    int DEFAULT_CALL_TTE = 15000;
    int MANUAL_CALL_TTE = 100000;
    int TRANSFER_TO_3RD_PARTY_CALL_TTE = 30000;
    int TRANSFER_INFINITE_CALL_TTE = 0;

    int MINUMUM_RECORDING_DURATION = 1000;
    int VOICEMAIL_MAX_DURATION = 300000;
    char VOICEMAIL_TERM_DIGIT = '#';
    int VOICEMAIL_MAX_SILENCE_DURATION = 10000;
    
    /**
     * Declared long, so it compares with long campaign IDs without a cast.
     */
    long CALL_CAMPAIGN_NONE = 0;
    
    /**
     * 0xFFFF << 8 is 0x00FFFF00, so it keeps bits 8 to 23, while CALL_TYPE_MASK keeps bits 0 to 7.
     * Any new category must be shifted by 8 and stay within those 16 bits.
     */
    int TASK_CATEGORY_MASK = (0xFFFF << 8);
    int CALL_TYPE_MASK = 0xFF;
    
    int TASK_CATEGORY_CALL = (0x00 << 8);
    int TASK_CATEGORY_VOICEMAIL = (0x01 << 8);
    int TASK_CATEGORY_PREVIEW = (0x02 << 8);
    
    /**
     * Example: CALL_TYPE_OUTBOUND = 0x000 | 0x01 = 0x001. Masking it with TASK_CATEGORY_MASK gives
     * 0, which is TASK_CATEGORY_CALL.
     */
    int CALL_TYPE_OUTBOUND = TASK_CATEGORY_CALL | 0x01;
    int CALL_TYPE_INBOUND = TASK_CATEGORY_CALL | 0x02;
    int CALL_TYPE_TEST = TASK_CATEGORY_CALL | 0x03;
    int CALL_TYPE_AGENT = TASK_CATEGORY_CALL | 0x04;
    int CALL_TYPE_AUTODIAL = TASK_CATEGORY_CALL | 0x05;
    int CALL_TYPE_INTERNAL = TASK_CATEGORY_CALL | 0x06;
    int CALL_TYPE_QUEUE_CALLBACK = TASK_CATEGORY_CALL | 0x07;
    int CALL_TYPE_VISUAL = TASK_CATEGORY_CALL | 0x08;
    
    /**
     * CALL_TYPE_INBOUND_VOICEMAIL = 0x100 | 0x01 = 0x101. Masking it with TASK_CATEGORY_MASK gives
     * 0x100, which is TASK_CATEGORY_VOICEMAIL, and masking it with CALL_TYPE_MASK gives 0x01, the
     * same low byte as CALL_TYPE_OUTBOUND. The low byte alone therefore does not identify a type.
     */
    int CALL_TYPE_INBOUND_VOICEMAIL = TASK_CATEGORY_VOICEMAIL | 0x01;
    int CALL_TYPE_OUTBOUND_VOICEMAIL = TASK_CATEGORY_VOICEMAIL | 0x02;
    int CALL_TYPE_INTERNAL_VOICEMAIL = TASK_CATEGORY_VOICEMAIL | 0x03;

    /**
     * Equals 0x204. Its low byte 0x04 matches CALL_TYPE_AGENT, so only the full value or its
     * category tells the two apart.
     */
    int CALL_TYPE_OUTBOUND_PREVIEW = TASK_CATEGORY_PREVIEW | 0x04;
    
    /**
     * Zero means no disposition, and every other code is negative. No constant here uses -10, -11,
     * -13, -14 or -28, so a new code must be checked against all the values below to avoid a
     * duplicate.
     */
    int CALL_RESULT_NO_DISPOSITION = 0;
    
    int CALL_RESULT_SYSTEM_ERROR = -1;
    int CALL_RESULT_DIAL_ERROR = -2;
    int CALL_RESULT_BUSY = -3;
    int CALL_RESULT_RNA = -4;
    int CALL_RESULT_ABANDON = -5;
    int CALL_RESULT_FAX = -6;
    int CALL_RESULT_ANSWERING_MACHINE = -7;
    int CALL_RESULT_DNC = -8;
    int CALL_RESULT_RECYCLE = -9; 
    int CALL_RESULT_AGENT_ERROR = -12;
    int CALL_RESULT_SYSTEM_SHUTDOWN = -15; 
    /**
     * @deprecated this result code is deprecated.
     */
    @Deprecated int CALL_RESULT_PARKED = -16;
    int CALL_RESULT_CALLER_DISCONNECTED = -17;
    int CALL_RESULT_UNKOWN_CONNECTION = -18;
    int CALL_RESULT_NO_RESPONSE_FROM_CALLER = -19;
    int CALL_RESULT_SENT_TO_VOICEMAIL = -20;
    int CALL_RESULT_OPERATOR_INTERCEPT = -21;
    int CALL_RESULT_STATION_SESSION = -22;
    int CALL_RESULT_TRANSFERRED = -23;
    int CALL_RESULT_TRANSFER_PARTICIPANT = -24;
    int CALL_RESULT_HARDWARE_TIMEOUT = -25;
    int CALL_RESULT_HANGUP = -26;
    int CALL_RESULT_VM_PROCESSED = -27;
    int CALL_RESULT_VM_DELETED = -29;
    int CALL_RESULT_VM_RETURNED = -30;     
    int CALL_RESULT_FORWARD_PARTICIPANT = -31;
    int CALL_RESULT_FORWARDED = -32;
    int CALL_RESULT_INTERNAL_CALL = -33;
    int CALL_RESULT_FORCE_STOPPED = -34;
    int CALL_RESULT_RESOURCE_UNAVAILABLE = -35;
    int CALL_RESULT_SKIPPED = -36;
    int CALL_RESULT_TIMEOUT = -37;
    int CALL_RESULT_RINGBACK = -38;
    int CALL_RESULT_FORCED_LOGOUT = -39;
    /**
     * From here on the codes are long. Comparing one with an int result widens the int, but
     * assigning one to an int needs a cast.
     */
    long CALL_RESULT_QUEUE_CALLBACK_ASSIGNED = -40; 
    long CALL_RESULT_QUEUE_CALLBACK_TIMEOUT = -41; 
    long CALL_RESULT_QUEUE_CALLBACK_DUPLICATED = -42; 
    long INTERACTION_RESULT_SPAM = -43; 
    long CALL_RESULT_PREVIEW_ACTIVE_CALL_REMAINS = -44;

    /**
     * Two distinct positive values that tell which side of the call ended it.
     */
    int CALL_DISCONNECT_PARTY_THIS = 1;
    int CALL_DISCONNECT_PARTY_OTHER = 2; 
    
    int NA_NUMBER_LEN = 10;                          
    String INTERNATIONAL_PREFIX = "011";
    
    String DEFAULT_INBOUND_BILL_RATE_NAME = "Inbound Calls";
    
    String CALL_ANI_UNAVAILABLE = "Unavailable";
    
    int INTERNATIONAL_MAX_COUNTRYCODE_LEN = 3;

    int INTERNATIONAL_MAX_CITYCODE_LEN = 5;

    /**
     * Derived from the prefix length: 3 + 2 = 5. It follows any change to INTERNATIONAL_PREFIX.
     */
    int INTERNATIONAL_MIN_NUMBER_LEN = INTERNATIONAL_PREFIX.length()+2;
    int INTERNATIONAL_MAX_NUMBER_LEN = 20;
    
    int MAX_NUMBER_WITH_NONDIGITS_LEN = 50;
    
    String INFORMATION_NUMBER = "5551212";
    double INFORMATION_CHARGE = 1.32;
    int INFORMATION_SEC_MINIMUM = 60;
    int INFORMATION_SEC_INCREMENT = 60;

    /**
     * These are plain codes, not single bits: CONNECTED (0x07) contains the bits of IDLE (0x01)
     * and INPROGRESS (0x02), so a bitwise test against those two would also match CONNECTED.
     */
    int CALL_STATE_IDLE = 0x01;
    int CALL_STATE_INPROGRESS = 0x02;
    int CALL_STATE_CONNECTED = 0x07;
    int CALL_STATE_FAILED = 0x09;
    int CALL_STATE_DISCONNECTED = 0x00;

        /**
         * UNLIMITED_PREVIEW_TIME (-1) and ZERO_PREVIEW_TIME (0) differ, so unlimited and zero can
         * be told apart. DEFAULT_REDIAL_DISPOSITION_TIMEOUT is also -1, so a bare -1 does not say
         * which constant produced it.
         */
        long UNLIMITED_PREVIEW_TIME = -1L;
        long ZERO_PREVIEW_TIME = 0L;
        long DEFAULT_REDIAL_DISPOSITION_TIMEOUT = -1L;
}
