/*
 * Checked exception describing the daily window in which large DNC imports are allowed, with
 * Lombok getters for its fields. The constructor builds the message, the inclusive window length
 * in hours, and today's window start instant in the given zone.
 */
package com.syratec.cc.interfaces;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import lombok.Getter;

@Getter
public class DncUpdateIsRestrictedException extends Exception {
	private final int startHour;
	private final int endHour;
	private Date startInterval;
	private int lengthIntervalHrs;
	private int safeBundleSize;

	public DncUpdateIsRestrictedException(int startHour, int endHour, String timeZoneId,
			int safeBundleSize) {
		// endHour is the last allowed hour, so the message shows endHour + 1. For example, 9 and
		// 17 read "between 9 and 18".
		super("Importing numbers > " + safeBundleSize + " numbers into your DNC list is disabled." +
				" This function is only enabled between "
				+ startHour + " and " + (endHour + 1) + ". Time zone: " + timeZoneId);
		this.startHour = startHour;
		this.endHour = endHour;
		// For example, 17 - 9 + 1 = 9.
		lengthIntervalHrs = endHour - startHour + 1;
		// The calendar starts at the current moment in timeZoneId and is moved to
		// startHour:00:00.000 of that day. An unknown zone id falls back to GMT.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
		cal.set(Calendar.HOUR_OF_DAY, startHour);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		startInterval = cal.getTime();
		this.safeBundleSize = safeBundleSize;
	}

}
