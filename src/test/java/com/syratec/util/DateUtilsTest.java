package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Instant;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/** Next run of a schedule (start, end, period, days) as the schedulers compute it. */
class DateUtilsTest {
    private static long at(String iso) {
        return Instant.parse(iso).toEpochMilli();
    }

    private static Calendar now(String iso) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(at(iso));
        return c;
    }

    private static Long next(PeriodType period, EnumSet<DayOfWeek> days, long start, long end, String now) {
        return DateUtils.calculateNextDate(start, end, period, days, null, "UTC", 0, now(now));
    }

    @Test
    void nextRunFollowsThePeriodTheDaysAndTheEnd() {
        long start = at("2024-01-31T09:30:00Z");
        long end = at("2024-12-31T00:00:00Z");

        // Wednesday noon, weekly on Fridays: Friday at the start's time
        assertEquals(at("2024-03-08T09:30:00Z"), next(PeriodType.WEEKLY, EnumSet.of(DayOfWeek.FRIDAY), start, end, "2024-03-06T12:00:00Z"));
        // daily, before today's run
        assertEquals(at("2024-03-06T09:30:00Z"), next(PeriodType.DAILY, null, start, end, "2024-03-06T08:00:00Z"));
        // monthly on the 31st: the last day of a 30-day month
        assertEquals(at("2024-04-30T09:30:00Z"), next(PeriodType.MONTHLY, null, start, end, "2024-04-10T12:00:00Z"));
        // not yet started: the start itself
        assertEquals(start, next(PeriodType.DAILY, null, start, end, "2024-01-02T00:00:00Z"));
        // past the end, or no schedule
        assertNull(next(PeriodType.DAILY, null, start, end, "2025-01-02T00:00:00Z"));
        assertNull(next(PeriodType.DAILY, null, 0, end, "2024-03-06T08:00:00Z"));
    }
}
