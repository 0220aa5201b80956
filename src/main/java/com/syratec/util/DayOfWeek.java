/*
 * Maps each weekday to its java.util.Calendar day constant and uses that number both to index the
 * weekday name arrays of DateFormatSymbols and to look a day up by index or by enum name.
 */
package com.syratec.util;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public enum DayOfWeek {
    SUNDAY(Calendar.SUNDAY),
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY);

    /**
     * Ranges from 1 (SUNDAY) to 7 (SATURDAY), matching the Calendar constants, so it can index the
     * DateFormatSymbols weekday arrays directly.
     */
    private final int dayIndex;

    DayOfWeek(final int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public String getShortTitle() {
        return FmtSymbols.FMT_SYMBOLS.getShortWeekdays()[dayIndex];
    }

    public String getLocalizedShortTitle(Locale locale) {
        return new DateFormatSymbols(locale).getShortWeekdays()[dayIndex];
    }

    public String getTitle() {
        return FmtSymbols.FMT_SYMBOLS.getWeekdays()[dayIndex];
    }


    
    /**
     * The name match is exact and case-sensitive, so "MONDAY" matches but "Monday" throws.
     */
    public static DayOfWeek getByName(final String name) throws IllegalArgumentException {
    	for (DayOfWeek dow : DayOfWeek.values()) {
			if (dow.name().equals(name)) {
				return dow;
			}
    	}
		throw new IllegalArgumentException("Invalid day of week: " + name);
    }

	/**
	 * Any index outside 1 to 7 throws.
	 */
	public static DayOfWeek getByIndex(final int index) throws IllegalArgumentException {
		for (DayOfWeek dow : DayOfWeek.values()) {
			if (dow.getDayIndex() == index) {
				return dow;
			}
		}
		throw new IllegalArgumentException("Invalid day of week: " + index);
	}

    
    /**
     * Holds default-locale symbols, built the first time a title is read.
     */
    private static class FmtSymbols {
        public static final DateFormatSymbols FMT_SYMBOLS = new DateFormatSymbols();
    }

}
