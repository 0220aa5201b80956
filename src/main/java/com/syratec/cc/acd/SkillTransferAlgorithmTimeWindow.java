/*
 * Enumerates statistics windows, each holding a display name, a length in milliseconds, an align
 * flag and a numeric code for storage; ofDbValue maps a stored code back to its constant.
 */
package com.syratec.cc.acd;

/**
 * Time intervals in milliseconds
 */
public enum SkillTransferAlgorithmTimeWindow {

    E15minutes("15 minutes", 15 * 60 * 1000, 0, 0),
    E30minutes("30 minutes", 30 * 60 * 1000, 0, 1),
    E60minutes("60 minutes", 60 * 60 * 1000, 0, 2),

    E8hours("8 hours", 8 * 60 * 60 * 1000, 0, 3),
    E24hours("24 hours", 24 * 60 * 60 * 1000, 0, 4),
    /**
     * EThisDay has the same 86,400,000 ms interval as E24hours and differs from it only by align =
     * 1.
     */
    EThisDay("this day", 24 * 60 * 60 * 1000, 1, 5);

    private String name;
    private long    interval;
    private int     align;

    private long    dbValue;

    SkillTransferAlgorithmTimeWindow(String name, long interval, int align, long dbValue) {
        this.name = name;
        this.interval = interval;
        this.align = align;
        this.dbValue = dbValue;
    }

    public String intervalName() {
        return name;
    }

    public long interval() {
        return interval;
    }

    public int align() {
        return align;
    }

    public long getDbValue() {
        return dbValue;
    }

    /**
     * Linear scan over values(); an unknown code such as 6 throws IllegalArgumentException instead
     * of returning null.
     */
    public static SkillTransferAlgorithmTimeWindow ofDbValue(long dbValue) {
        for (SkillTransferAlgorithmTimeWindow value : values()) {
            if (value.dbValue == dbValue) {
                return value;
            }
        }
        throw new IllegalArgumentException("Illegal time frame DB value " + dbValue);
    }
}
