/*
 * Serializable call billing rate: a per-minute rate and a surcharge, plus a minimum and an
 * increment in seconds that getRoundedCallTime uses to round durations. It also holds a group, GMT
 * offset, time zone, denied and authorize flags, and a location. Only location, minute rate,
 * surcharge and group have setters. equals and hashCode cover all eleven fields, so changing a
 * settable field changes the hash of an instance already stored in a hash-based collection.
 */
package com.syratec.inf.acct.interfaces;

import java.io.Serializable;
import java.util.Objects;

public final class CallBillRate implements Serializable {

    private String name;
    private double minuteRate;
    private double surcharge;
    private double secMinimum;
    private double secIncrement;
    private String grp;
    private Integer gmtOffset;
    private String timeZone;
    private boolean denied;
    private boolean authorize;
    /**
     * The zero default is always overwritten, because the only constructor assigns location.
     */
    private long location = 0;

    public long getLocation() {
        return location;
    }

    public void setLocation(long location) {
        this.location = location;
    }

    /**
     * Returns the same grp field as getGroup.
     */
    public String getGrpName() {
        return grp;
    }

    public String getName() {
        return name;
    }

    public double getMinuteRate() {
        return minuteRate;
    }

    public void setMinuteRate(double rate) {
        minuteRate = rate;
    }

    public double getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(double surcharge) {
        this.surcharge = surcharge;
    }

    public double getSecMinimum() {
        return secMinimum;
    }

    public double getSecIncrement() {
        return secIncrement;
    }

    /**
     * Rounds the duration up to whole seconds, then up to a multiple of secIncrement, then raises
     * it to secMinimum. Example: 61 seconds with increment 30 and minimum 60 gives ceil(61/30) =
     * 3, then 3 * 30 = 90, which already exceeds 60.
     */
    public double getRoundedCallTime(double secs) {
        double secsIncRound = Math.ceil(secs);

        // A duration whose ceiling is zero, including a negative fraction such as -0.5, bills as 0
        // and skips the minimum.
        if (secsIncRound == 0) {
            return 0;
        }

        if (secIncrement > 0) {
            secsIncRound = Math.ceil(secsIncRound / secIncrement) * secIncrement;
        } else {
            // With no positive increment the original secs is used, not its ceiling, so 10.2 stays
            // 10.2.
            secsIncRound = secs;
        }

        // Example: 5 seconds with increment 6 and minimum 30 rounds to 6 and is then raised to 30.
        if (secsIncRound < secMinimum) {
            secsIncRound = secMinimum;
        }

        return secsIncRound;
    }

    public String getGroup() {
        return grp;
    }

    public void setGroup(String grp) {
        this.grp = grp;
    }

    public Integer getGmtOffset() {
        return gmtOffset;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public boolean getDenied() {
        return denied;
    }

    public boolean getAuthorize() {
        return authorize;
    }

    public CallBillRate(String name, double rate, double surcharge, double secMin, double secInc,
                        String group, Integer gmtOffset, String timeZone, boolean denied, boolean authorize, short location) {
        this.name = name;
        this.minuteRate = rate;
        this.surcharge = surcharge;
        this.secMinimum = secMin;
        this.secIncrement = secInc;
        this.grp = group;
        this.gmtOffset = gmtOffset;
        this.timeZone = timeZone;
        this.denied = denied;
        this.authorize = authorize;
        // The location arrives as a short and is widened into the long field.
        this.location = location;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{ name:").append(name)
                .append(" rate:").append(minuteRate)
                .append(" surcharge:").append(surcharge)
                .append(" secMin:").append(secMinimum)
                .append(" secInc:").append(secIncrement)
                .append(" grp:").append(grp)
                .append(" gmtOffset:").append(gmtOffset)
                .append(" timeZone:").append(timeZone)
                .append(" denied:").append(denied)
                .append(" authorize:").append(authorize)
                .append(" location:").append(location)
                .append(" }");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares. Boxed doubles hash from their bit
        // patterns, which matches the doubleToLongBits comparison in equals.
        return Objects.hash(authorize, denied, gmtOffset, grp, location, minuteRate,
                name, secIncrement, secMinimum, surcharge, timeZone);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CallBillRate other = (CallBillRate) obj;
        // Doubles are compared by bit pattern, so NaN equals NaN, while 0.0 and -0.0 are unequal.
        return authorize == other.authorize && denied == other.denied
                && Objects.equals(gmtOffset, other.gmtOffset) && Objects.equals(grp, other.grp)
                && location == other.location
                && Double.doubleToLongBits(minuteRate) == Double.doubleToLongBits(other.minuteRate)
                && Objects.equals(name, other.name)
                && Double.doubleToLongBits(secIncrement) == Double.doubleToLongBits(other.secIncrement)
                && Double.doubleToLongBits(secMinimum) == Double.doubleToLongBits(other.secMinimum)
                && Double.doubleToLongBits(surcharge) == Double.doubleToLongBits(other.surcharge)
                && Objects.equals(timeZone, other.timeZone);
    }

}
