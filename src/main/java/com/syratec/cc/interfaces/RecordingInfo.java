/*
 * Describes a recording mode with two flags: whether recording starts automatically and whether it
 * can be stopped. The four shared constants cover all four combinations. Equality and hashing
 * depend only on those two flags.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

public class RecordingInfo implements Serializable {

    public static final RecordingInfo NO_RECORDING = new RecordingInfo(false, false);
    public static final RecordingInfo MANUAL = new RecordingInfo(true, false);
    public static final RecordingInfo AUTO_STOPPABLE = new RecordingInfo(true, true);
    /**
     * The argument order is (canBeStopped, isAuto), so AUTO_UNSTOPPABLE passes false then true.
     */
    public static final RecordingInfo AUTO_UNSTOPPABLE = new RecordingInfo(false, true);

    private static final long serialVersionUID = 1L;

    private boolean canBeStopped;
    private boolean isAuto;

    public RecordingInfo(boolean canBeStopped, boolean isAuto) {
        this.canBeStopped = canBeStopped;
        this.isAuto = isAuto;
    }

    public boolean canBeStopped() {
        return canBeStopped;
    }

    public boolean isAuto() {
        return isAuto;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (canBeStopped ? 1231 : 1237);
        result = prime * result + (isAuto ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals a RecordingInfo even
        // when the flags match.
        if (getClass() != obj.getClass())
            return false;
        RecordingInfo other = (RecordingInfo) obj;
        if (canBeStopped != other.canBeStopped)
            return false;
        if (isAuto != other.isAuto)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "RecordingInfo [canBeStopped=" + canBeStopped +
               ", isAuto=" + isAuto + "]";
    }
}
