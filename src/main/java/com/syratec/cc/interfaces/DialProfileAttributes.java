/*
 * Defines dial-profile limits and defaults, plus a packed long flags word that the nested enums
 * and helpers read and write. Bits 16–22 are the weekday-named flags and bits 23–25 are the three
 * number-enable flags. Bits 26–28 hold a DialingOrder id, bits 29–30 an AsapQueryOrder ordinal,
 * and bits 31–32 a QcbAniOption id. DEFAULT_FLAGS is built from those helpers.
 * BASIC_MODE_START_TIME and BASIC_MODE_STOP_TIME come from system properties that
 * BasicModeTimeHelper reads once, when the class is initialized.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.campaign.interfaces.AsapQueryOrder;
import com.syratec.inf.interfaces.PropUtil;
import com.syratec.util.FlagsUtil;

public interface DialProfileAttributes {
	/**
	 * Min possible number of additional service number redials
	 */
	public static final int MIN_REDIALS = 0;
	/**
	 * Max possible number of additional service number redials
	 */
	public static final int MAX_REDIALS = 127;

	public static final int DEFAULT_REDIALS = 5;

	public static final int DEFAULT_CALL_PRIORITY = 60;
	public static final int DEFAULT_MAX_QUEUE_TIME = 1000;
	public static final int DEFAULT_INBOUND_AUTODIAL_MAX_QUEUE_TIME = 60000;
	public static final int DEFAULT_INBOUND_AUTODIAL_CALL_PRIORITY = 10;
	public static final int DEFAULT_PREVIEW_CALL_PRIORITY = 50;

	public static final int MAX_MAX_QUEUE_TIME = 3600000;

	public static final int DEFAULT_MAX_REQUEUES = 0;

	public static final int DEFAULT_MAX_CHARGES = 0;

	public static final int MINIMUM_MAX_DIAL_TIME = 10000;

	public static final int DEFAULT_MAX_DIAL_TIME = 17000; //17 sec

	public static final int DEFAULT_MAX_DIAL_TIME_ADVANCED_MODE = 20000; //20 sec

	/**
	 * Millisecond values computed from minute-of-day properties. With the defaults, 480 × 60000 =
	 * 28,800,000 and 1260 × 60000 = 75,600,000.
	 */
	public static final long BASIC_MODE_START_TIME = BasicModeTimeHelper.getStartTime();
	public static final long BASIC_MODE_STOP_TIME = BasicModeTimeHelper.getStopTime();

	public static final long DEFAULT_ASAP_MAX_TIME = 3600000; //1 hour

	public static final long ASAP_MAX_TIME = 604800000;  //1 week

	public static final long ASAP_MIN_TIME = 1000;  //1 sec

	public static final long MIN_ASAP_NUMBER_OF_DIAL_ATTEMPTS = 0;

	public static final long MAX_ASAP_NUMBER_OF_DIAL_ATTEMPTS = 127;

	public static final long DEFAULT_ASAP_NUMBER_OF_DIAL_ATTEMPTS = 0;

	// binary flags shift and bit-masks
	public static final int SUNDAY_FLAG = 16;
	public static final int MONDAY_FLAG = 17;
	public static final int TUESDAY_FLAG = 18;
	public static final int WEDNESDAY_FLAG = 19;
	public static final int THURSDAY_FLAG = 20;
	public static final int FRIDAY_FLAG = 21;
	public static final int SATURDAY_FLAG = 22;

	/**
	 * Bit positions, one per number slot. DEFAULT_FLAGS sets all three.
	 */
	public static final int ENABLE_NUMBER1 = 23;
	public static final int ENABLE_NUMBER2 = 24;
	public static final int ENABLE_NUMBER3 = 25;

	/**
	 * Three bits hold a DialingOrder id from 0 to 5. Bit values 6 and 7 match no constant.
	 */
	public static final int DIALING_ORDER_BIT_1 = 26;
	public static final int DIALING_ORDER_BIT_2 = 27;
	public static final int DIALING_ORDER_BIT_3 = 28;

	/**
	 * Two bits hold an AsapQueryOrder ordinal, which AsapQueryOrderHelper reads and writes.
	 */
	public static final int ASAP_QUERY_ORDER_BIT_1 = 29;
	public static final int ASAP_QUERY_ORDER_BIT_2 = 30;

	/**
	 * Bits 31 and 32 cross the int boundary, so masks for them must be built with long shifts, as
	 * QcbAniOption does.
	 */
	public static final int QCB_ANI_BIT_1 = 31;
	public static final int QCB_ANI_BIT_2 = 32;

	/**
	 * Enum defining available values of dialingOrder field of {@link DialProfileDefinition} and {@link DialProfileFullDefinition}
	 */
	public enum DialingOrder {
		PRIMARY_ALT1_ALT2(0),
		PRIMARY_ALT2_ALT1(1),
		ALT1_PRIMARY_ALT2(2),
		ALT1_ALT2_PRIMARY(3),
		ALT2_PRIMARY_ALT1(4),
		ALT2_ALT1_PRIMARY(5),;

		private int id = 0;

		DialingOrder(int id) {
			this.id = id;
		}

		/**
		 * There is one row per id, and numbers are indexed 0 = primary, 1 = alt1, 2 = alt2. Column
		 * 0 gives the first number, and column k gives the number after index k-1. Each entry is
		 * that next index plus one, and 0 means no further number. Row {1,3,0,2} therefore dials
		 * 0, then 2, then 1, then stops.
		 */
		private static final int[][] idToNextNumberIndexes = new int[][]{
				{1, 2, 3, 0},   // PRIMARY_ALT1_ALT2
				{1, 3, 0, 2},   // PRIMARY_ALT2_ALT1
				{2, 3, 1, 0},   // ALT1_PRIMARY_ALT2
				{2, 0, 3, 1},   // ALT1_ALT2_PRIMARY
				{3, 2, 0, 1},   // ALT2_PRIMARY_ALT1
				{3, 0, 1, 2},   // ALT2_ALT1_PRIMARY
		};

		/**
		 * Sets all three order bits, the same region that getBitMask and getDialingOrder mask with
		 * 0x7L << 26.
		 */
		public static final long DEFAULT_BIT_MASK = ((1L << DIALING_ORDER_BIT_1) | (1L << DIALING_ORDER_BIT_2) | (1L << DIALING_ORDER_BIT_3));

		public long getBitMask() {
			// Shifts the id into bits 26–28 and keeps only those three bits. For example, id 2
			// gives 2 << 26 = 0x8000000.
			return ((long) id << DIALING_ORDER_BIT_1) & (0x7L << DIALING_ORDER_BIT_1);
		}

		/**
		 * A negative index or one of 3 or more restarts the sequence, so the result is the first
		 * number. A result of -1 means the order is exhausted. For ALT1_ALT2_PRIMARY {2,0,3,1}:
		 * start gives 1, 1 gives 2, 2 gives 0, and 0 gives -1.
		 */
		public int getNextNumberIndex(int numberIndex) {
			int[] nextNumberIndexes = idToNextNumberIndexes[id];
			if (numberIndex < 0 || numberIndex >= nextNumberIndexes.length - 1) {
				numberIndex = -1;
			}
			return nextNumberIndexes[numberIndex + 1] - 1;
		}

		/**
		 * Isolates bits 26–28 and compares them with each constant's mask. All-zero bits give
		 * PRIMARY_ALT1_ALT2, and values 6 or 7 give null.
		 */
		public static DialingOrder getDialingOrder(long flags) {
			long dialingOrderMask = flags & (0x7L << DIALING_ORDER_BIT_1);
			DialingOrder dialingOrder = null;
			for (DialingOrder item : values()) {
				if (item.getBitMask() == dialingOrderMask) {
					dialingOrder = item;
					break;
				}
			}
			return dialingOrder;
		}
	}

	public enum QcbAniOption {
		INBOUND_CMP_DNIS(0L),
		SPECIFIED_ANI(1L),
		DEFAULT_DOMAIN_ANI(2),;

		private final long id;

		QcbAniOption(long id) {
			this.id = id;
		}

		// evaluated as long
		public final static long DEFAULT_BIT_MASK = (1L << QCB_ANI_BIT_1) | (1L << QCB_ANI_BIT_2);

		/**
		 * id is a long, so the shift into bit 31 does not wrap. For example, SPECIFIED_ANI gives
		 * 0x80000000L.
		 */
		public long getBitMask() {
			return id << QCB_ANI_BIT_1;
		}

		/**
		 * Zero bits give INBOUND_CMP_DNIS. Having both bits set (value 3) matches no constant and
		 * throws.
		 */
		public static QcbAniOption getOption(long flags) {
			// long mask covering the two option bits
			long dialingOrderMask = flags & ((1L << QCB_ANI_BIT_1) | (1L << QCB_ANI_BIT_2));
			for (QcbAniOption item : values()) {
				if (item.getBitMask() == dialingOrderMask) {
					return item;
				}
			}
			throw new IllegalArgumentException("Cannot exctract QcbAniOption, flags have illegal value=" + flags);
		}
	}

	static class BasicModeTimeHelper {
		private static final String START_MINUTE_PROPERTY = "com.syratec.dialprofile.basicmode.start";
		private static final String STOP_MINUTE_PROPERTY = "com.syratec.dialprofile.basicmode.stop";
		private final static int DEFAULT_START_TIME_MINUTE = 480;  //8:00
		private final static int DEFAULT_STOP_TIME_MINUTE = 1260;  //21:00
		private final static int MIN_MINUTE = 0;
		private final static int MAX_MINUTE = 24 * 60;
		private final static int MSEC_IN_MINUTE = 60 * 1000;

		private static long START_TIME;
		private static long STOP_TIME;

		static {
			// Integer.MIN_VALUE marks a missing property, and that value always fails the range
			// check below.
			int startTimeMinute = PropUtil.getSystemPropertyInt(START_MINUTE_PROPERTY, Integer.MIN_VALUE);
			int stopTimeMinute = PropUtil.getSystemPropertyInt(STOP_MINUTE_PROPERTY, Integer.MIN_VALUE);
			// Either value missing or outside 0–1440 replaces both values with the defaults. The
			// check does not require start to come before stop.
			if (startTimeMinute < MIN_MINUTE || startTimeMinute > MAX_MINUTE
					|| stopTimeMinute < MIN_MINUTE || stopTimeMinute > MAX_MINUTE) {
				START_TIME = DEFAULT_START_TIME_MINUTE * MSEC_IN_MINUTE;
				STOP_TIME = DEFAULT_STOP_TIME_MINUTE * MSEC_IN_MINUTE;
			} else {
				// The largest product, 1440 × 60000 = 86,400,000, still fits in an int.
				START_TIME = startTimeMinute * MSEC_IN_MINUTE;
				STOP_TIME = stopTimeMinute * MSEC_IN_MINUTE;
			}
		}

		static long getStartTime() {
			return START_TIME;
		}

		static long getStopTime() {
			return STOP_TIME;
		}
	}

	static class AsapQueryOrderHelper {
		public static AsapQueryOrder getFromFlags(long flags) {
			// Reads bits 29–30 as an ordinal from 0 to 3.
			int order = (int) ((flags >> ASAP_QUERY_ORDER_BIT_1) & 0x3);
			return AsapQueryOrder.fromOrdinal(order);
		}

		public static long toFlags(AsapQueryOrder order, long flags) {
			// Clears the two bits before OR-ing in the ordinal. An ordinal above 3 would reach bit
			// 31, one of the QCB bits.
			flags &= ~(0x3L << ASAP_QUERY_ORDER_BIT_1);
			return flags | (((long) order.ordinal()) << ASAP_QUERY_ORDER_BIT_1);
		}
	}

	/**
	 * Value of 'flags' column in DB. Default flags are calculated from default fields values
	 */
	public static final long DEFAULT_FLAGS =
			AsapQueryOrderHelper.toFlags(AsapQueryOrder.LIFO,
					FlagsUtil.set(
							FlagsUtil.set(
									FlagsUtil.set(0L, ENABLE_NUMBER1), ENABLE_NUMBER2), ENABLE_NUMBER3));
}
