package com.syratec.inf.report.interfaces;

import java.util.Calendar;

/**
 * Turns a reference calendar into the start and end of a report period, in milliseconds. The
 * alignment helpers work on a copy, so the reference calendar is never changed.
 */
abstract class TimeFrame {

    abstract long getStart(Calendar calendar, long ts);

    abstract long getEnd(Calendar calendar, long ts);

    /**
     * A copy of the calendar set back to midnight of its day.
     */
    static Calendar alignCalendarByMidnight(Calendar calendar) {
        Calendar aligned = alignCalendarByHour(calendar);
        aligned.set(Calendar.HOUR_OF_DAY, 0);
        return aligned;
    }

    /**
     * A copy of the calendar set back to the start of its hour.
     */
    static Calendar alignCalendarByHour(Calendar calendar) {
        Calendar aligned = (Calendar) calendar.clone();
        aligned.set(Calendar.MINUTE, 0);
        aligned.set(Calendar.SECOND, 0);
        aligned.set(Calendar.MILLISECOND, 0);
        return aligned;
    }
}
