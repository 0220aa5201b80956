package com.syratec.softphone.pj;

/**
 * A unit of a rolling log file's date pattern.
 */
public enum DateUnit {
    YEAR("yyyy"), MONTH("MM"), DAY("dd");

    private final String pattern;

    DateUnit(String pattern) {
        this.pattern = pattern;
    }

    /**
     * The unit's part of a date pattern, e.g. "yyyy" for YEAR.
     */
    @Override
    public String toString() {
        return pattern;
    }
}
