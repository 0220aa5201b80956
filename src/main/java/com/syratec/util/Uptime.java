/*
 * Formats the time elapsed since a start timestamp as days, hours and minutes, using labels from
 * GenericConstants. The instance method measures against the current clock, and the static one
 * against any reference time.
 */
package com.syratec.util;

import com.syratec.constants.client.nt.GenericConstants;

public final class Uptime {

    private long startTime;
    /**
     * When true, an uptime under one minute is shown as zero minutes instead of null.
     */
    private boolean showZero;

    public Uptime(long startTime) {
        this.showZero = false;
        this.startTime = startTime;
    }

    public void showZero(boolean flag) {
        this.showZero = flag;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Return formatted name of service uptime.
     * @return formatted uptime or null of just started
     */
    public String getUptime() {
        return getUptime(System.currentTimeMillis(), startTime, showZero);
    }

    /**
     * Return formatted name of service uptime.
     * @return formatted uptime or null of just started
     */
    public static String getUptime(long refTime, long startTime, boolean showZero) {

        StringBuffer sb = new StringBuffer();

        // Whole units are truncated and seconds are never shown: 90,061,000 ms gives 90061 s, 1501
        // min, 25 h and 1 day, and then 1501 % 60 = 1 minute and 25 % 24 = 1 hour.
        long msUp = refTime - startTime;
        long secsUp = msUp / 1000;
        long minsUp = secsUp / 60;
        long hoursUp = minsUp / 60;
        long daysUp = hoursUp / 24;

        minsUp = minsUp % 60;
        hoursUp = hoursUp % 24;

        if (daysUp > 0) {
            // days
            sb.append(daysUp);
            // Each count takes the singular-named label when it is exactly 1 and the plural-named
            // one otherwise.
            sb.append(daysUp == 1 ? GenericConstants.CON_DAY_COMMA : GenericConstants.CON_DAYS_COMMA);
            sb.append(hoursUp);
            sb.append(hoursUp == 1 ? GenericConstants.CON_HOUR_COMMA : GenericConstants.CON_HOURS_COMMA);
            sb.append(minsUp);
            sb.append(minsUp == 1 ? GenericConstants.CON_MINUTE : GenericConstants.CON_MINUTES);
        } else if (hoursUp > 0) {
            // hours
            sb.append(hoursUp);
            sb.append(hoursUp == 1 ? GenericConstants.CON_HOUR_COMMA : GenericConstants.CON_HOURS_COMMA);
            sb.append(minsUp);
            sb.append(minsUp == 1 ? GenericConstants.CON_MINUTE : GenericConstants.CON_MINUTES);
        } else if (minsUp > 0 || showZero) {
            // minutes
            sb.append(minsUp);
            // This branch is reached with a zero count only when showZero is set: 30,000 ms gives
            // "0" followed by the plural-named minute label.
            sb.append(minsUp == 1 ? GenericConstants.CON_MINUTE : GenericConstants.CON_MINUTES);
        } else {
            // empty
            return null;
        }

        return sb.toString();
    }
}
