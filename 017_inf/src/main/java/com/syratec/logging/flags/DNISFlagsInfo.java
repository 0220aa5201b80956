package com.syratec.logging.flags;

/**
 * Names of the bits of a phone number's flags, for logs and the advanced search.
 */
public final class DNISFlagsInfo {

    /** Set on overflow numbers (DNISBean skips them when it looks for a number by name). */
    public static final int OVERFLOW = 17;

    private DNISFlagsInfo() {
    }

    /**
     * The name of the bit, or "bit <n>" for a bit with no name.
     */
    public static String getName(int bit) {
        return bit == OVERFLOW ? "Overflow" : "bit " + bit;
    }
}
