package com.syratec.logging.flags;

/**
 * The flags class of a phone number's flags, as DNISBean names it to the advanced search (bit 17
 * marks an overflow number).
 */
public final class DNISFlagsInfo {

    private DNISFlagsInfo() {
    }
}
