package com.syratec.cc.interfaces;

import com.syratec.constants.client.MessageConstants;
import com.syratec.inf.acct.interfaces.ExtentsFlags;
import com.syratec.util.FlagsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Flag constants below are bit indexes into the campaign flags long, where index N is 1L << N. For
 * example, bit 35 is 0x800000000.
 */
public interface CampaignAttributes {

    /**
     * A one-bit field at bit 35 (ACTION_ON_TIMEOUT_FOR_PREVIEW_MODE_DIAL_NUMBER_FLAG). DIALING is
     * the bit set and SET_AGENT_NOT_READY is the bit clear.
     */
    public static enum PreviewTimeoutOperation {
        DIALING(0x800000000L),
        SET_AGENT_NOT_READY(0);

        public static final long DEFAULT_BIT_MASK = 0x800000000L;

        private final long bitMask;

        private PreviewTimeoutOperation(long bitMask) {
            // Masking keeps a constant from claiming any bit outside its field.
            this.bitMask = bitMask & DEFAULT_BIT_MASK;
        }

        public long getBitMask() {
            return bitMask;
        }

        /**
         * Bits outside 35 are ignored. Both masked values match a constant, so the result is never
         * null.
         */
        public static PreviewTimeoutOperation getPreviewTimeoutOperation(long flags) {
            long typeMask = flags & DEFAULT_BIT_MASK;
            PreviewTimeoutOperation previewTimeoutOperation = null;
            for (PreviewTimeoutOperation previewTimeoutOp : PreviewTimeoutOperation.values()) {
                if (previewTimeoutOp.bitMask == typeMask) {
                    previewTimeoutOperation = previewTimeoutOp;
                    break;
                }
            }
            return previewTimeoutOperation;
        }

    }

    /**
     * A two-bit field made of bits 40 (PLAY_PROMPT_ON_ANSW_MACHINE) and 41
     * (START_IVR_ON_ANSW_MACHINE). Zero means HANGUP.
     */
    public static enum OnAnswerMachineAction {
        HANGUP(0, 0),
        PLAY_PROMPT(0x10000000000L, 1),
        START_IVR(0x20000000000L, 2);

        public static final long DEFAULT_BIT_MASK = 0x30000000000L;

        private final long bitMask;
        /**
         * toInt returns this explicit number, not Enum.ordinal(), so reordering the constants does
         * not change it.
         */
        private final int ordinal;

        private OnAnswerMachineAction(long bitMask, int ordinal) {
            this.bitMask = bitMask & DEFAULT_BIT_MASK;
            this.ordinal = ordinal;
        }

        public long getBitMask() {
            return bitMask;
        }

        public int toInt() {
            return ordinal;
        }

        /**
         * Returns null when bits 40 and 41 are both set, because no constant has that value.
         */
        public static OnAnswerMachineAction getAction(long flags) {
            long typeMask = flags & DEFAULT_BIT_MASK;
            OnAnswerMachineAction result = null;
            for (OnAnswerMachineAction action : OnAnswerMachineAction.values()) {
                if (action.bitMask == typeMask) {
                    result = action;
                    break;
                }
            }
            return result;
        }

        /**
         * Bits outside the field are kept. For example, flags 0x30000000001 with START_IVR gives
         * 0x20000000001.
         */
        public long applyAction(long flags) {
            return (flags & ~DEFAULT_BIT_MASK) | bitMask;
        }
    }

    /**
     * Same layout as OnAnswerMachineAction, using bits 42 (PLAY_PROMPT_ON_QUEUE_TIMEOUT) and 43
     * (START_IVR_ON_QUEUE_TIMEOUT).
     */
    public static enum OnQueueTimeoutAction {
        HANGUP(0, 0),
        PLAY_PROMPT(0x40000000000L, 1),
        START_IVR(0x80000000000L, 2);

        public static final long DEFAULT_BIT_MASK = 0xc0000000000L;

        private final long bitMask;
        private final int ordinal;

        private OnQueueTimeoutAction(long bitMask, int ordinal) {
            this.bitMask = bitMask & DEFAULT_BIT_MASK;
            this.ordinal = ordinal;
        }

        public long getBitMask() {
            return bitMask;
        }

        public int toInt() {
            return ordinal;
        }

        /**
         * Returns null when bits 42 and 43 are both set.
         */
        public static OnQueueTimeoutAction getAction(long flags) {
            long typeMask = flags & DEFAULT_BIT_MASK;
            OnQueueTimeoutAction result = null;
            for (OnQueueTimeoutAction action : OnQueueTimeoutAction.values()) {
                if (action.bitMask == typeMask) {
                    result = action;
                    break;
                }
            }
            return result;
        }

        /**
         * For example, PLAY_PROMPT applied to 0xc0000000000 gives 0x40000000000.
         */
        public long applyAction(long flags) {
            return (flags & ~DEFAULT_BIT_MASK) | bitMask;
        }
    }


    /**
     * Holds fixed disposition id lists for inbound, outbound and autodial campaigns.
     */
    static class CustomizedDispositons {
        private static final Collection<Long> INBOUND;
        private static final Collection<Long> OUTBOUND;
        private static final Collection<Long> AUTODIAL;

        static {
            Collection<Long> tmp = new ArrayList<Long>();
            tmp.add(0L);
            tmp.add(-1L);
            tmp.add(-5L);
            tmp.add(-8L);
            tmp.add(-9L);
            tmp.add(-12L);
            tmp.add(-15L);
            tmp.add(-17L);
            tmp.add(-19L);
            tmp.add(-20L);
            tmp.add(-23L);
            tmp.add(-24L);
            tmp.add(-26L);
            tmp.add(-27L);
            tmp.add(-29L);
            tmp.add(-31L);
            tmp.add(-32L);
            tmp.add(-34L);
            tmp.add(-35L);
            tmp.add(-37L);
            tmp.add(-39L);
            tmp.add(-43L);
            // Wrapped as unmodifiable because get hands the same instance to every caller.
            INBOUND = Collections.unmodifiableCollection(tmp);
        }

        static {
            Collection<Long> tmp = new ArrayList<Long>();
            tmp.add(0L);
            tmp.add(-1L);
            tmp.add(-2L);
            tmp.add(-3L);
            tmp.add(-4L);
            tmp.add(-5L);
            tmp.add(-6L);
            tmp.add(-7L);
            tmp.add(-8L);
            tmp.add(-9L);
            tmp.add(-12L);
            tmp.add(-15L);
            tmp.add(-17L);
            tmp.add(-18L);
            tmp.add(-20L);
            tmp.add(-21L);
            tmp.add(-23L);
            tmp.add(-24L);
            tmp.add(-25L);
            tmp.add(-26L);
            tmp.add(-27L);
            tmp.add(-29L);
            tmp.add(-31L);
            tmp.add(-32L);
            tmp.add(-34L);
            tmp.add(-39L);
            tmp.add(-36L);
            OUTBOUND = Collections.unmodifiableCollection(tmp);
        }

        static {
            Collection<Long> tmp = new ArrayList<Long>();
            tmp.add(0L);
            tmp.add(-1L);
            tmp.add(-2L);
            tmp.add(-3L);
            tmp.add(-4L);
            tmp.add(-5L);
            tmp.add(-6L);
            tmp.add(-7L);
            tmp.add(-8L);
            tmp.add(-9L);
            tmp.add(-12L);
            tmp.add(-15L);
            tmp.add(-17L);
            tmp.add(-18L);
            tmp.add(-20L);
            tmp.add(-21L);
            tmp.add(-23L);
            tmp.add(-24L);
            tmp.add(-25L);
            tmp.add(-26L);
            tmp.add(-27L);
            tmp.add(-29L);
            tmp.add(-31L);
            tmp.add(-32L);
            tmp.add(-34L);
            tmp.add(-39L);
            tmp.add(-19L);
            tmp.add(-37L);
            AUTODIAL = Collections.unmodifiableCollection(tmp);

        }

        /**
         * Returns dispositions for given flags.
         *
         * @param flags - flags to check
         *
         * @return list of disposition ids. Is not modifiable
         */
        public static Collection<Long> get(long flags) {
            // Checks in order INBOUND_FLAG, OUTBOUND_FLAG, then AUTODIAL_FLAG, and the first one
            // set wins. If none is set the result is null, which callers must handle.
            Collection<Long> ret = null;
            if (FlagsUtil.isSet(flags, INBOUND_FLAG)) {
                ret = INBOUND;
            } else if (FlagsUtil.isSet(flags, OUTBOUND_FLAG)) {
                ret = OUTBOUND;
            } else if (FlagsUtil.isSet(flags, AUTODIAL_FLAG)) {
                ret = AUTODIAL;
            }
            return ret;
        }
    }

    /**
     * A two-bit field made of bits 50 (CONFERENCE_LAST_AGENT_DISPOSITION) and 51
     * (CONFERENCE_INITIATOR_DECIDES_WHO_DISPOSITION). Both set matches no constant, so
     * getConferenceDispositioning returns null.
     */
    public static enum ConferenceDispositioning {
        INITIATOR_DISPOSITION(0),
        LAST_AGENT_DISPOSITION(0x4000000000000L),
        INITIATOR_DECIDES_WHO_DISPOSITION(0x8000000000000L);

        public static final long DEFAULT_BIT_MASK = 0xc000000000000L;

        private final long bitMask;

        private ConferenceDispositioning(long bitMask) {
            this.bitMask = bitMask & DEFAULT_BIT_MASK;
        }

        public long getBitMask() {
            return bitMask;
        }

        public static ConferenceDispositioning getConferenceDispositioning(long flags) {
            long typeMask = flags & DEFAULT_BIT_MASK;

            for (ConferenceDispositioning conferenceDispositioning : ConferenceDispositioning.values()) {
                if (conferenceDispositioning.bitMask == typeMask) {
                    return conferenceDispositioning;
                }
            }

            return null;
        }

        /**
         * A null conferenceDispositioning throws NullPointerException. Bits outside 50 and 51 are
         * kept.
         */
        public static long setFlags(final long flags, final ConferenceDispositioning conferenceDispositioning) {
            return (flags & ~DEFAULT_BIT_MASK) | conferenceDispositioning.bitMask;
        }

    }

    /**
     * A two-bit field made of bits 34 and 38. The four constants cover all four combinations, so
     * getDialingMode never returns null. extentsFlag is a bit index into a separate extents flags
     * word, tested by isEnabled.
     */
    public static enum DialingMode {
        PREDICTIVE(0, ExtentsFlags.OUTBOUND_CAMPAIGN_PREDICTIVE_ENABLED),
        PREVIEW(0x400000000L, ExtentsFlags.OUTBOUND_CAMPAIGN_PREVIEW_ENABLED),
        PROGRESSIVE(0x4000000000L, ExtentsFlags.OUTBOUND_CAMPAIGN_PROGRESSIVE_ENABLED),
        POWER(0x4400000000L, ExtentsFlags.OUTBOUND_CAMPAIGN_POWER_ENABLED);

        public static final long DEFAULT_BIT_MASK = 0x4400000000L;

        private final long bitMask;
        private final int extentsFlag;

        /**
         * This must be declared after the constants. Enum constants are initialized first, so the
         * list holds non-null values. Its order is the preference used by getDefaultForDomain.
         */
        private static final List<DialingMode> modePriorityList = Arrays.asList(PREDICTIVE, PROGRESSIVE, POWER, PREVIEW);

        private DialingMode(long bitMask, int extentsFlag) {
            this.bitMask = bitMask & DEFAULT_BIT_MASK;
            this.extentsFlag = extentsFlag;
        }

        public long getBitMask() {
            return bitMask;
        }

        public boolean isEnabled(long extentsFlags) {
            return FlagsUtil.isSet(extentsFlags, extentsFlag);
        }

        public static DialingMode getDialingMode(long flags) {
            long typeMask = flags & DEFAULT_BIT_MASK;

            for (DialingMode dialingMode : DialingMode.values()) {
                if (dialingMode.bitMask == typeMask) {
                    return dialingMode;
                }
            }

            return null;
        }

        public static long setFlags(final long flags, final DialingMode dialingMode) {
            // clear the dialing mode bits, then set the ones of the given mode
            return (flags & ~DEFAULT_BIT_MASK) | dialingMode.bitMask;
        }

        /**
         * Returns the first enabled mode in priority order. It falls back to PREVIEW even when
         * PREVIEW's own extents bit is clear, so it never returns null.
         */
        public static DialingMode getDefaultForDomain(long extentsFlags) {
            DialingMode ret = null;

            for (DialingMode mode : modePriorityList) {
                if (mode.isEnabled(extentsFlags)) {
                    ret = mode;
                    break;
                }
            }

            if (ret == null) {
                ret = PREVIEW;
            }

            return ret;
        }
    }

    /**
     * Interface fields are implicitly public static final, with or without the modifiers.
     */
    double MAX_LINE2AGENT = 3.0;

    double DEFAULT_LINE2AGENT_RATIO = 1;

    int DEFAULT_MAX_QUEUE_TIME = 1;

    /**
     * string for running state of campaign
     */
    static public final String STATE_NOT_RUNNING = MessageConstants.MSG_NOT_RUNNING;

    /**
     * string for running state of campaign
     */
    static public final String STATE_RUNNING = MessageConstants.MSG_RUNNING;

    /**
     * string for running state of campaign
     */
    static public final String STATE_STOPPING = MessageConstants.MSG_STOPPING;

    /**
     * string for running state of campaign
     */
    static public final String STATE_STARTING = MessageConstants.MSG_STARTING;

    /**
     * Use this extent field as name of attribute describing the IVR script assigned to the inbound campaign.
     */
    public static final String SCRIPT = "Script";

    //Campaign Flags

    /**
     * flag for campaign started with errors
     */
    static final int STARTED_WITH_ERRORS_FLAG = 15;

    /**
     * flag for use voice detection
     */
    final static int VOICE_DETECTION_FLAG = 16;

    /**
     * flag for Monitor drops
     */
    final static int MONITOR_DROPS_FLAG = 17;

    /**
     * flag for started state
     */
    final static int STARTED_FLAG = 18;

    /**
     * specify direction of the campaign. inbound or outbound
     */
    public final static int INBOUND_FLAG = 19;

    /**
     * campaign transfer route setting. 0 to use transfer- to-next-available logic in this campaign,
     * 1 to transfer calls to an ACD number with an agent connected in another campaign
     */
    final static int TRANSFER_TO_EXTENSION_FLAG = 20;

    /**
     * transfer to next (true) of first (false) favorite agent
     */
    final static int TRANSFER_TO_NEXT_AVAILABLE_FLAG = 21;

    /**
     * inbound campaign uses custom prompts by default
     */
    final static int USE_CUSTOM_PROMPTS_FLAG = 22;

    /**
     * value indicates if inbound campaign recordings in this campaign should be synced to storage
     */
    final static int SYNC_RECORDINGS_FLAG = 23;

    /**
     * indicates that recording for this inbound or outbound campaign should start immediately upon connection with party.
     */
    final static int AUTO_RECORD_FLAG = 24;

    /**
     * store the recording as SID
     */
    public final static int STORE_RECORDING_AS_SID_FLAG = 25;

    /**
     * when agent becomes Not Ready, queue call instead of sending them to Pre-Queue
     */
    final static int QUEUE_CALL_WHEN_ACD_EMPTY = 26;

    /**
     * if not set then campaign is Inbound
     */
    final static int OUTBOUND_FLAG = 27;

    /**
     * if not set then campaign is Manual
     */
    final static int AUTODIAL_FLAG = 28;

    /**
     * If this flag is set, then there is no queue timer warnings for this campaign
     */
    final static int SKIP_QUEUE_TIME_WARNING_FLAG = 29;

    /**
     * @deprecated bits 34 and 38 set the dialing mode instead
     */
    @Deprecated
    final static int VERTICAL_DIALING_MODE_FLAG = 31;

    /**
     * This flag indicates that dialing rules should be utilized for this Campaign. Otherwise, call to any lists should be made
     * regardless of the rules.
     */
    public final static int USE_DIALING_BY_STATE_RULES = 33;

    /**
     * Together with DIALING_MODE_BIT1 (bit 38), this forms DialingMode.DEFAULT_BIT_MASK
     * 0x4400000000.
     */
    final static int DIALING_MODE_BIT0 = 34;

    /**
     * Preview mode only: defines action on timeout when the dial is not pressed by agent. 0 - dial the number, 1 - set to not ready.
     */
    static final int ACTION_ON_TIMEOUT_FOR_PREVIEW_MODE_DIAL_NUMBER_FLAG = 35;

    /**
     * instructs VCC to suppress alerts regarding low availability of dialer numbers
     */
    final static int DONT_SHOW_OUT_OF_NUMBERS_ALERT = 36;

    /**
     * flags that instructs to use non-limited preview time or limited as defined in the Administration model
     */
    final static int UNLIMITED_PREVIEW_TIME_FLAG = 37;

    /**
     * The partner of DIALING_MODE_BIT0. Change both together with DialingMode.
     */
    final static int DIALING_MODE_BIT1 = 38;

    /**
     * indicates whether the number should be checked if it present in the do-not-call list before dialing
     */
    public final static int DONT_CHECK_NUMBERS_IN_DNC_LIST = 39;

    /**
     * if set to play, then the prompt will be played on answer machine detection
     */
    public final static int PLAY_PROMPT_ON_ANSW_MACHINE = 40;

    /**
     * if set, IVR script will be started instead of playing prompt
     */
    public final static int START_IVR_ON_ANSW_MACHINE = 41;

    /**
     * if set to play, then the prompt will be played on queue timeout
     */
    public final static int PLAY_PROMPT_ON_QUEUE_TIMEOUT = 42;

    /**
     * if set, IVR script will be started instead of playing prompt
     */
    public final static int START_IVR_ON_QUEUE_TIMEOUT = 43;

    final static int ENABLE_LISTS_DIALING_RATIOS = 44;

    /**
     * @deprecated obsolete
     */
    @Deprecated
    public final static int USE_ALTERNATIVE_DIALER_ALGORITHM = 45;

    /**
     * pass ANI to agent (in scripting and IVR) from originating contact for 3rd party blind and consultative
     * transfer
     */
    public final static int PASS_CONTACTS_ANI_FOR_3RD_PARTY_TRANSFER = 46;

    /**
     * if set this flag will enable logic in dialer to avoid answering Inbound calls (predictive and automated if any) if no answering machine or talking presence is requested.
     */
    public final static int AVOID_ANSWERING_CALL_UNTIL_MEDIA_REQUESTED = 47;

    /**
     * Preview dial immediately without delay
     */
    final static int PREVIEW_DIAL_IMMEDIATELY_FLAG = 48;

    /**
     * Set agent to not ready after wrap-up expired.
     */
    final static int WRAPUP_TIME_SET_AGENT_TO_NOT_READY = 49;

    /**
     * Set Disposition from the previous agent
     */
    final static int CONFERENCE_LAST_AGENT_DISPOSITION = 50;

    /**
     * Party that initiates conference is responsible to provide disposition
     */
    final static int CONFERENCE_INITIATOR_DECIDES_WHO_DISPOSITION = 51;

    /**
     * Agent will be flagged to start training mode. Works only in conjunction with call recording feature
     */
    final static int TRAINING_MODE = 52;

    /**
     * continue recording when 3rd party leaves conference
     */
    final static int CONTINUE_RECORDING_WHEN_TRANSFERRED_TO_3RD_PARTY = 53;

    /**
     * flag to enable feature on campaign level
     */
    public final static int ENABLE_CALL_SURVEY = 54;

    /**
     * user can start, stop and pause call recording
     */
    final static int USER_CAN_CONTROL_RECORDING = 56;

    /**
     * pass ANI downstream to 3rd party in following scenarios:
     * - Agent adds external party to conference or external party calls into conference
     * - Agent joins external party in transfer to conference
     * - Agent sends inbound call to another agent (real or virtual) using INSTEAD OF existing logic
     * - Campaign-to-campaign transfer; ANI is always passed
     * - Agent performs 3rd party blind or simple transfer;
     */
    final static int PASS_CONTACTS_ANI_FOR_3RD_PARTY_CONFERENCES = 57;

    /**
     * continue call recording when caller is placed on hold
     */
    final static int CONTINUE_RECORDING_ON_HOLD = 58;


    public final static int CONTINUE_RECORDING_ON_HOLD_AGENT = 59;

    /**
     * this flag controls which settings apply when line goes for interruption
     * 0 - for this campaign
     * 1 - as for interrupting campaign
     */

    public final static int PREVIEW_INTERRUPT_USE_SPECIFIC_SETTINGS = 60;

    public final static int PREVIEW_TASK_INTERRUPTABLE_BY_LIVE_CALLS = 61;


    public final static int PREVIEW_TASK_INTERRUPTABLE_BY_VOICEMAIL = 62;

    final static int LIST_DIALING_MODE_BIT0 = 31;  //alias to VERTICAL_DIALING_MODE_FLAG

    /**
     * Bit 63 is the sign bit of a long, so setting it makes the flags value negative. Pairs with
     * LIST_DIALING_MODE_BIT0 (bit 31).
     */
    final static int LIST_DIALING_MODE_BIT1 = 63;

    /**
     * flags that instructs to use domain settings for assignment of time zones when choosing index.
     */
    final static int DOMAIN_SETTINGS_IN_TIME_ZONE_ASSIGNMENT = 64;

    /**
     * Indexes from 64 on lie past bit 63, so they cannot share one long with the flags above. In
     * Java, 1L << 64 equals 1L.
     */
    final static int DOMAIN_SETTINGS_IN_STATE_DIALING_RULES = 65;

    final static int RECORD_QUEUE_CALLBACK = 66;

    final static int USE_TELEMARKETING_MAX_QUEUE_TIME = 67;           // set to use telemarketing feature

    final static int EXPORT_TRANSCRIPTS_PER_CAMPAIGN = 68;  // transcripts are exported per campaign

    final static int EXPORT_CHAT_TRANSCRIPTS = 69;  // chat transcripts are to be exported for this campaign

    final static int EXPORT_EMAIL_TRANSCRIPTS = 70;  // email transcripts are to be exported for this campaign

    final static int EXPORT_SOCIAL_TRANSCRIPTS = 71;  // social transcripts are to be exported for this campaign

    final static int EXPORT_TRANSCRIPTS_AS_SID = 72;  // transcripts are to be exported as SID

    int TELEMARKETING_MAX_QUEUE_TIME_FOR_FCC = 1;          // fixed max queue time value for telemarketing campaign

    final static int CAMPAIGN_STATE_UPDATED_BY_SUM_EXTERNAL_FLAG = 1;  //if set, the campaign state isn't set on agent ready like regular dialer campaigns


    /**
     * Each default must stay within the MIN and MAX bounds beside it. Both 3 and 50 lie within 1
     * to 99.
     */
    public static final int DEFAULT_CAMPAIGN_DIALING_PRIORITY = 3;
    public static final int MIN_CAMPAIGN_DIALING_PRIORITY = 1;
    public static final int MAX_CAMPAIGN_DIALING_PRIORITY = 99;
    public static final int DEFAULT_CAMPAIGN_DIALING_RATIO = 50;
    public static final int MIN_CAMPAIGN_DIALING_RATIO = 1;
    public static final int MAX_CAMPAIGN_DIALING_RATIO = 99;

    //Default campaign values for several parameters
    public static final boolean DEFAULT_DONT_SHOW_OUT_OF_NUMBERS_FLAG = false;

    public static final int NORMAL_VOICE_DETECTION_LEVEL = 45;
    public static final int FAST_VOICE_DETECTION_LEVEL = 20;
    public static final int ACCURATE_VOICE_DETECTION_LEVEL = 100;

    public static final int DEFAULT_VOICE_DETECTION_LEVEL = FAST_VOICE_DETECTION_LEVEL;

    public static final float DEFAULT_DROP_CALL_PERCENTAGE = 3;

    public static final boolean DEFAULT_PERFORM_VOICE_DETECTION = true;

    public static final boolean DEFAULT_MONITOR_DROP_CALL = true;

    public static final String IVR_SCRIPT = "ivrScript";

    // Recommended inbound autodial max queue time
    public static final int WARNING_INBOUND_AUTODIAL_MAX_QUEUE_TIME_SEC = 5;

    public static final int RECOMMENDED_INBOUND_AUTODIAL_MAX_QUEUE_TIME_SEC = 60;

    public static final int DEFAULT_MAX_PREVIEW_TIME = 120000;

    public static final int DEFAULT_ANS_MACHINE_WAIT_TIME = 20;

    //Default Wrap up time - 1 hour
    public static final int DEFAULT_WRAPUP_TIME_LIMIT = 3600000;

    //Min Wrap up time
    public static final int MIN_WRAPUP_TIME_LIMIT = 0;

    //Max Wrap up time
    public static final int MAX_WRAPUP_TIME_LIMIT = 35999000;

    public static final int MAX_NUMBER_OF_LISTS_WITH_ZERO_PRIORITY = 5000;

    public static final int MAX_NUMBER_OF_LISTS_WITH_NON_ZERO_PRIORITY = 10;

    public static final int MAX_EXT_NUMBER_OF_LISTS_WITH_NON_ZERO_PRIORITY = 50;

    // default values for inbound thresholds
    public static final int DEFAULT_INBOUND_LINE_UTILIZATION_THRESHOLD = 80;
    public static final int DEFAULT_MAX_NUM_VIVR_SESSIONS = 100;
    public static final int DEFAULT_MAX_NUM_EMAIL_EW_SESSIONS = 100;
    public static final int DEFAULT_VIVR_SESSION_UTILIZATION_THRESHOLD = 80;
    public static final int DEFAULT_UNIVERSAL_WF_SESSION_UTILIZATION_THRESHOLD = 80;
}
