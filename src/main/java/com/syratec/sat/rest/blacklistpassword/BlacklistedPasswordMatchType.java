package com.syratec.sat.rest.blacklistpassword;

/**
 * How a blacklisted password pattern is matched: as the whole text, or as a regular expression.
 */
public enum BlacklistedPasswordMatchType {
    EXACT,
    REGEXP
}
