/*
 * Maps each view type to a bit mask made from its ordinal shifted left six places, and reverses
 * the mapping by masking flags and finding the constant with an equal mask; it returns null when
 * none matches.
 */
package com.syratec.inf.interfaces;

public enum CRMFieldViewType {
	SHORT,
	LONG,
	INVISIBLE;
	private static final long[] AVAILABLE_BIT_MASKS;
	private static final long DEFAULT_BIT_MASK = 0xc0L;

	static {
		AVAILABLE_BIT_MASKS = new long[4];
		for (long i = 0; i < AVAILABLE_BIT_MASKS.length; ++i) {
			// Slot i holds i shifted left six places, so SHORT is 0, LONG 64 and INVISIBLE 128;
			// the fourth slot, 192, has no constant.
			AVAILABLE_BIT_MASKS[(int) i] = (i << 6);
		}
	}

	public long getBitMask() {
		return AVAILABLE_BIT_MASKS[this.ordinal()];
	}

	public static CRMFieldViewType getCRMFieldViewType(long flags) {
		// Flags with no bits set inside the mask resolve to SHORT, because SHORT's mask is zero.
		final long typeMask = flags & DEFAULT_BIT_MASK;
		CRMFieldViewType result = null;
		for (CRMFieldViewType viewType : values()) {
			if (viewType.getBitMask() == typeMask) {
				result = viewType;
				break;
			}
		}
		return result;
	}
}
