/*
 * Lists skill transfer algorithms, each flagged for whether a statistics time window applies and
 * given a byte code for storage, which ofDbValue maps back to the constant.
 */
package com.syratec.cc.acd;

/**
 * Skill transfer algorithm type
 */
public enum SkillTransferAlgorithmType {
    LongestReadyTime(false, (byte) 0),
    LongestReadyTimeExcludeMC(false, (byte) 1),
    RoundRobin(false, (byte) 2),
    /**
     * Only MinCallsHandled and MinHandleTime report isTimeWindow() as true.
     */
    MinCallsHandled(true, (byte) 3),
    MinHandleTime(true, (byte) 4),
    ;
    private boolean isTimeWindowApplicable;
    private byte dbStoreValue;

    SkillTransferAlgorithmType(boolean isTimeWindowApplicable, byte dbStoreValue) {
        this.isTimeWindowApplicable = isTimeWindowApplicable;
        this.dbStoreValue = dbStoreValue;
    }

    public boolean isTimeWindow() {
        return isTimeWindowApplicable;
    }

    public byte getDbStoreValue() {
        return dbStoreValue;
    }

    /**
     * Matches by byte equality; any code outside 0 to 4 throws IllegalArgumentException instead of
     * returning null.
     */
    public static SkillTransferAlgorithmType ofDbValue(byte dbValue) {
        for (SkillTransferAlgorithmType value : values()) {
            if (value.dbStoreValue == dbValue) {
                return value;
            }
        }
        throw new IllegalArgumentException("Illegal algorythm type DB value " + dbValue);
    }
}
