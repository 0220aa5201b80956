/*
 * Checks that CalendarUtil.clear resets a calendar's time of day so that a later date set gives
 * exactly midnight.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class CalendarUtilTest {
    @Test
    void clearDropsAnAfternoonHour() {
        // 15:30 is an afternoon time, so the PM half of the day is set as well as the hour.
        Calendar c = new GregorianCalendar(2020, Calendar.MARCH, 5, 15, 30);
        CalendarUtil.clear(c);
        c.set(Calendar.YEAR, 2021);
        c.set(Calendar.MONTH, Calendar.APRIL);
        c.set(Calendar.DATE, 7);

        // Midnight is expected, so clear must drop the hour, minutes and PM half, not only the
        // 12-hour field.
        assertEquals(new GregorianCalendar(2021, Calendar.APRIL, 7).getTime(), c.getTime());
    }
}
