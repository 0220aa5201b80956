package com.syratec.time;

/**
 * The one clock the CDR records read, so all their times come from the same source.
 */
public final class SystemTime {

    private SystemTime() {
    }

    /**
     * Current time in milliseconds since the epoch.
     */
    public static long asMillis() {
        return System.currentTimeMillis();
    }
}
