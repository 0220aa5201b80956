/*
 * Static helpers that change or test java.util.Calendar objects in place: rolling the month with a
 * year carry, clearing date or time fields, telling weekends from weekdays, and choosing a padding
 * prefix for small numbers. Each method changes the calendar it is given rather than returning a
 * copy, except the weekday tests, which only read it.
 */
package com.syratec.util;

import com.syratec.constants.client.UserFormatConstants;
import com.syratec.constants.client.nt.GenericConstants;

import java.util.Calendar;

public abstract class CalendarUtil {
	/**
	 * Calendar.roll on MONTH never carries into YEAR, so December plus one would give January of
	 * the same year. The two special branches move the year as well: 31 Dec 2020 forward becomes
	 * 31 Jan 2021, and 15 Jan 2021 back becomes 15 Dec 2020.
	 */
	public static void rollMonth(Calendar calendar, boolean incrementFlag) {
		if (incrementFlag && calendar.get(Calendar.MONTH) == calendar.getActualMaximum(Calendar.MONTH)) {
			int curDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			// Parks the day at 1 while the month and year change so the intermediate date is
			// always valid, then restores the original day capped at the new month's length.
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.set(Calendar.MONTH, Calendar.JANUARY);
			calendar.roll(Calendar.YEAR, true);
			if (curDayOfMonth > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
				calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			} else {
				calendar.set(Calendar.DAY_OF_MONTH, curDayOfMonth);
			}
		} else if (!incrementFlag && calendar.get(Calendar.MONTH) == calendar.getActualMinimum(Calendar.MONTH)) {
			int curDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.set(Calendar.MONTH, Calendar.DECEMBER);
			calendar.roll(Calendar.YEAR, false);
			if (curDayOfMonth > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
				calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			} else {
				calendar.set(Calendar.DAY_OF_MONTH, curDayOfMonth);
			}
		} else {
			// Inside the year, roll keeps the year fixed, and GregorianCalendar pins the day to
			// the month's length, so 31 Jan rolled forward gives the last day of February.
			calendar.roll(Calendar.MONTH, incrementFlag);
		}
	}

	/**
	 * Unset fields fall back to their defaults on the next get; ERA, ZONE_OFFSET and the
	 * week-based fields are left as they are.
	 */
	public static void clear(Calendar calendar) {
		calendar.clear(Calendar.YEAR);
		calendar.clear(Calendar.MONTH);
		calendar.clear(Calendar.DAY_OF_MONTH);
		calendar.clear(Calendar.HOUR_OF_DAY);
		calendar.clear(Calendar.HOUR);
		calendar.clear(Calendar.AM_PM);
		calendar.clear(Calendar.MINUTE);
		calendar.clear(Calendar.SECOND);
		calendar.clear(Calendar.MILLISECOND);                 
	}

	/**
	 * Compares against the Saturday and Sunday constants directly, so the result does not depend
	 * on the locale's first day of week.
	 */
	public static boolean isWeekend(Calendar calendar) { 
		return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ||
		calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY; 
	} 

	public static boolean isWeekday(Calendar calendar) { 
		return !isWeekend(calendar); 
	} 

	public static Calendar clearTime(Calendar date) {
		return clearTime(date, false);
	}
	
	/**
	 * Both hour fields and AM_PM are cleared because Calendar may resolve the hour from either
	 * HOUR_OF_DAY or HOUR with AM_PM, whichever was set last; clearing all of them yields
	 * midnight. With maxValue set, the time becomes 23:59:59.999 instead, and a null date returns
	 * null.
	 */
	public static Calendar clearTime(Calendar date, boolean maxValue) { 
		if (date == null) {
			return null;
		}
		date.clear(Calendar.HOUR_OF_DAY);
		date.clear(Calendar.HOUR);
		date.clear(Calendar.MINUTE);
		date.clear(Calendar.AM_PM);
		date.clear(Calendar.SECOND);
		date.clear(Calendar.MILLISECOND);
		if (maxValue) {
			date.set(Calendar.HOUR_OF_DAY, date.getActualMaximum(Calendar.HOUR_OF_DAY));
			date.set(Calendar.MINUTE, date.getActualMaximum(Calendar.MINUTE));
			date.set(Calendar.SECOND, date.getActualMaximum(Calendar.SECOND));
			date.set(Calendar.MILLISECOND, date.getActualMaximum(Calendar.MILLISECOND));
		} 
		return date; 
	} 
	
    /**
     * Returns only a prefix: GenericConstants.CON_ZERO for values below 10, negatives included,
     * and UserFormatConstants.EMPTY_STRING otherwise.
     */
    public static String formatTime(int time) {
        return (time < 10 ? GenericConstants.CON_ZERO : UserFormatConstants.EMPTY_STRING);
    }
}
