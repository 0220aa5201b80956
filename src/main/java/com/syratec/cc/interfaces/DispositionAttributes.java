package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * Disposition attributes that are necessary for AgentSide and Server side
 * operation.
 */
public
  interface DispositionAttributes {
    /**
     * First custom disposition id.
     */
    public static final long FIRST_CUSTOM_DISPOSITION_ID = 1;
    /**
     * Email notify list.
     */
    public static final String EMAIL_NOTIFY_LIST = "emailNotify";
    /**
     * IM notify list.
     */
    public static final String IM_NOTIFY_LIST = "imNotify";
    /**
     * Object referred to missed data file.
     */
    public static final String OBJECT_REFERRED_TO_MISSED_DATAFILE =
            "missingFile";
    /**
     * Disposition name valid pattern.
     */
    public static final String VALID_NAME_PATTERN = "([\\w\\@\\$\\.\\[\\]\\,\\:\\-\\ ])+";
    /**
     * invalid characters string.
     */
    public static final String INVALID_CHARS_STR =
            "* ' ` ~ & % #  ! | \" ( ) ^ / \\ < > ; ?{ } + =";

    /**
     * Send email flag.
     */
    public static final int SEND_EMAIL_FLAG = 16;
    /**
     * Send IM flag.
     */
    public static final int SEND_IM_FLAG = 17;
    /**
     * Agent must confirm flag.
     */
    public static final int AGENT_MUST_CONFIRM_FLAG = 18;
    /**
     * reserved
     */
    public static final int RESERVED_FOR_TYPE_OF_DISPOSITION_1_FLAG = 19;
    /**
     * reserved
     */
    public static final int RESERVED_FOR_TYPE_OF_DISPOSITION_2_FLAG = 20;
    /**
     * Work Sheet required flag.
     */
    public static final int WORKSHEET_REQUIRED_FLAG = 21;
    /**
     * First call resolution flag.
     */
    public static final int FIRST_CALL_RESOLUTION_FLAG = 22;
    /**
     * reserved
     */
    public static final int RESERVED_FOR_TYPE_OF_DISPOSITION_3_FLAG = 23;
    /**
     * Use timer to reactivate number flag.
     */
    public static final int USE_TIMER_TO_REACTIVATE_NUMBER_FLAG = 24;
    /**
     * Use redial timer flag.
     */
    public static final int USE_REDIAL_TIMER_FLAG = 25;
    /**
     * Apply to campaign flag.
     */
    public static final int APPLY_TO_CAMPAIGNS_FLAG = 26;
    /**
     * Can not be used for IVR flag.
     */
    public static final int CAN_NOT_BE_USED_FOR_IVR_FLAG = 27;
    /**
     * Allow agent to change reactivate time.
     */
    public static final int ALLOW_AGENT_TO_CHANGE_REACTIVATE_TIME_FLAG = 28;
    /**
     * Allow agent to change redial time.
     */
    public static final int ALLOW_AGENT_TO_CHANGE_REDIAL_TIME_FLAG = 29;

    /**
     * reserved
     */
    public static final int RESERVED_FOR_PARAMS_OF_DNC_DISP_TYPE_1_FLAG = 30;
    /**
     * reserved
     */
    public static final int RESERVED_FOR_PARAMS_OF_DNC_DISP_TYPE_2_FLAG = 31;

    /**
     * Reset redial attempts counter flag.
     */
    public static final int RESET_REDIAL_ATTEMPTS_COUNTER_FLAG = 32;

    /**
     * Send FTP recordings by disposition flag.
     */
    public static final int SEND_FTP_RECORDINGS_BY_DISPOSITION = 33;

    /**
     * Do not dial record for campaign.
     */
    public static final int DO_NOT_DIAL_RECORD_FOR_CAMPAIGN = 34;

    /**
     * Worksheet forbidden flag.
     */
    public static final int WORKSHEET_FORBIDDEN_FLAG = 35;

    /**
     * Only allow for transfers and conferences flag.
     */
    public static final int ONLY_ALLOW_FOR_TRANSFERS_AND_CONFERENCES_FLAG = 36;

    public static final int NO_PARTY_CONTACT = 37;
    public static final int OPEN_DISPOSITION_TYPE = 38;

	public enum DispositionType implements Serializable {
		FINAL(0x000000),
		DNC(0x100000), // do not call (ONLY number)
		DND(0x800000), // do not dial (other numbers)
		REDIAL(0x080000);

		/**
		 * Union of the three non-zero type bits: 0x800000 | 0x100000 | 0x080000 = 0x980000. These
		 * are bits 23, 20 and 19, the same numbers as the reserved type-of-disposition flags
		 * above.
		 */
		public static final long DEFAULT_BIT_MASK = 0x980000;

		private final long bitMask;

		 DispositionType(long bitMask) {
			// Masking keeps each constant inside the type bits; every current value already fits,
			// so it changes nothing for them.
			this.bitMask = bitMask & DEFAULT_BIT_MASK;
		}

		public long getBitMask() {
			return bitMask;
		}

		public static DispositionType getDispositionType(long flags) {
			// Only the type bits are compared; all other flag bits are ignored.
			long typeMask = flags & DispositionType.DEFAULT_BIT_MASK;
			DispositionType result = null;

			for (DispositionType dispositionType : DispositionType.values()) {
				if (dispositionType.bitMask == typeMask) {
					result = dispositionType;
					break;
				}
			}

			// No type bits gives FINAL. More than one, e.g. 0x180000, matches no constant and
			// returns null, so callers must handle null.
			return result;
		}

	}
	/**
	 * Two-bit field decoded on its own; its mask does not overlap DispositionType's, so one flags
	 * value can carry both.
	 */
	public enum DNCParameters implements Serializable {
		PUT_ACTIVE_NUMBER_TO_DNC (0x000000000L),
		PUT_ACTIVE_NUMBER_TO_DNC_AND_FINALIZE_RECORD(0x40000000L),
		PUT_ALL_NUMBERS_TO_DNC_AND_FINALIZE_RECORD(0x80000000L);

		/**
		 * Bits 30 and 31, the same numbers as the reserved DNC parameter flags; as a long,
		 * 0x80000000 stays positive.
		 */
		public static final long DEFAULT_BIT_MASK = 0xC0000000L;

		private final long bitMask;

		DNCParameters(long bitMask) {
			this.bitMask = bitMask & DEFAULT_BIT_MASK;
		}

		public long getBitMask() {
			return bitMask;
		}

		public static DNCParameters getDNCParameters(long flags) {
			long typeMask = flags & DNCParameters.DEFAULT_BIT_MASK;
			DNCParameters result = null;

			for (DNCParameters dncParameters : DNCParameters.values()) {
				if (dncParameters.bitMask == typeMask) {
					result = dncParameters;
					break;
				}
			}

			// Zero gives PUT_ACTIVE_NUMBER_TO_DNC; both bits set (0xC0000000) match nothing and
			// return null.
			return result;
		}
	}
}
