/*
 * Checks the start and end instants that TimeCriteriaType computes for relative frames from a
 * fixed UTC calendar, and that those calls leave the calendar unchanged. It also checks how a
 * specified frame derives its end and which type an unknown name maps to.
 */
package com.syratec.inf.report.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class TimeCriteriaTypeTest {

	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

	/**
	 * Returns the UTC epoch millis of the given hour. clear() zeroes minutes, seconds and
	 * milliseconds, and month is zero-based, as Calendar expects.
	 */
	private static long at(int year, int month, int day, int hour) {
		Calendar c = new GregorianCalendar(UTC, Locale.UK);
		c.clear();
		c.set(year, month, day, hour, 0);
		return c.getTimeInMillis();
	}

	@Test
	void relativeFramesAlignToMidnightOrTheHourAndLeaveTheCalendarAlone() {
		// Wednesday 2025-03-05 14:37:12.345, weeks starting on Monday
		Calendar now = new GregorianCalendar(UTC, Locale.UK);
		now.clear();
		now.set(2025, Calendar.MARCH, 5, 14, 37, 12);
		now.set(Calendar.MILLISECOND, 345);
		long before = now.getTimeInMillis();

		assertEquals(at(2025, Calendar.MARCH, 5, 0), TimeCriteriaType.THIS_DAY.getStart(now, 0));
		assertEquals(at(2025, Calendar.MARCH, 6, 0), TimeCriteriaType.THIS_DAY.getEnd(now, 0));
		// 2025-03-05 is a Wednesday and the UK locale starts weeks on Monday, so this week begins
		// at midnight on March 3.
		assertEquals(at(2025, Calendar.MARCH, 3, 0), TimeCriteriaType.THIS_WEEK.getStart(now, 0));
		assertEquals(at(2025, Calendar.FEBRUARY, 1, 0), TimeCriteriaType.LAST_MONTH.getStart(now, 0));
		// At 14:37 the last full hour runs from 13:00 to 14:00, so the minutes and seconds of now
		// are dropped.
		assertEquals(at(2025, Calendar.MARCH, 5, 13), TimeCriteriaType.LAST_HOUR.getStart(now, 0));
		assertEquals(at(2025, Calendar.MARCH, 5, 14), TimeCriteriaType.LAST_HOUR.getEnd(now, 0));
		// before was read ahead of every call, so this proves that no getStart or getEnd changed
		// the calendar passed in.
		assertEquals(before, now.getTimeInMillis());

		// For SPECIFIED the end is the given value plus one minute: 1000 + 60000 = 61000.
		assertEquals(1000L + 60000, TimeCriteriaType.SPECIFIED.getEnd(now, 1000L));
		// An unknown name falls back to THIS_DAY instead of failing.
		assertSame(TimeCriteriaType.THIS_DAY, TimeCriteriaType.getByName("nonsense"));
	}
}
