package com.syratec.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;

import org.jboss.logging.Logger;

/**
 * Static helpers for formatting timestamps and computing the next run time of a schedule from its
 * start, end, period type and allowed days or hours.
 */
public abstract class DateUtils {
    private static final Logger LOG = Logger.getLogger(DateUtils.class);

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, which fits in an int before it is widened to long.
     */
    public static final long MSEC_IN_DAY = 24 * 60 * 60 * 1000;

	public static String format(String tzName, DateFormat format,
			final long timestamp) {
		// The calendar is attached to the format so the text is rendered in the named zone, or in
		// the default zone when the name is null or empty.
		Calendar c = getCalendar(tzName);
		format.setCalendar(c);
		c.setTimeInMillis(timestamp);
		Date d = c.getTime();
		return format.format(d);
	}

    /**
     * Calculates next runAt date using startDate, endDate, period type and daysOfWeek
     *
     * @param startDate runAt startDate
     * @param endDate   runAt endDate
     * @param periodType runAt period type
     * @param daysOfWeek set of days of week
     * @param timeZoneName optional time zone name
     * @return Next run date in milliseconds, or null if there is none
     */
    public static final Long calculateNextDate(long startDate, long endDate, PeriodType periodType, Set<DayOfWeek> daysOfWeek, String timeZoneName)
    {
        return calculateNextDate(startDate, endDate, periodType, daysOfWeek, null, timeZoneName);
    }

    /**
     * Calculates next runAt date using startDate, endDate, period type and daysOfWeek
     * @param startDate runAt startDate
     * @param endDate runAt endDate
     * @param periodType runAt period type
     * @param daysOfWeek set of days of week
     * @param hoursOfDay set of hours of day in 24 hours format
     * @param timeZoneName optional time zone name
     * @return Next run date in milliseconds, or null if there is none
     */
    public static final Long calculateNextDate(long startDate, long endDate, PeriodType periodType, Set<DayOfWeek> daysOfWeek, Set<Integer> hoursOfDay, String timeZoneName)
    {
        // A start or end of 0 means the schedule is unset, so no date is computed.
        if ((startDate != 0) && (endDate != 0)) {
            Calendar curr = getCalendar(timeZoneName);
            // next keeps the date of curr but takes the hour and minute of startDate, with seconds
            // cleared.
            Calendar next = setTimeMillis((Calendar) curr.clone(), startDate);
            Calendar start = setMillis((Calendar) next.clone(), startDate);
            Calendar end = setMillis((Calendar) next.clone(), endDate);

            return calculateNextDate(startDate, periodType, daysOfWeek, hoursOfDay, curr, next, start, end);
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("calculateNextDate(): runAt time is null. exiting");
        }
        return null;
    }

    /**
     * Calculates next runAt date using startDate, endDate, period type and daysOfWeek
     * @param startDate runAt startDate
     * @param endDate runAt endDate
     * @param periodType runAt period type
     * @param daysOfWeek set of days of week
     * @param hoursOfDay set of hours of day in 24 hours format
     * @param timeZoneName optional time zone name
     * @param minutes minutes
     * @param curr current calendar
     * @return Next run date in milliseconds, or null if there is none
     */
    public static final Long calculateNextDate(long startDate, long endDate, PeriodType periodType, Set<DayOfWeek> daysOfWeek, Set<Integer> hoursOfDay, String timeZoneName, int minutes, Calendar curr)
    {
        if ((startDate != 0) && (endDate != 0))
        {
            Calendar next = null;

            Calendar start;
            Calendar end;
            long startTs = startDate;
            long endTs = endDate;

            if (periodType == PeriodType.HOURLY) {
                Calendar calendar = getCalendar(timeZoneName);
                calendar.setTimeInMillis(startTs);
                calendar.set(Calendar.MINUTE, minutes);
                // If the chosen minute within the start hour is already past, the first hourly run
                // moves to the next hour.
                if (calendar.getTimeInMillis() < curr.getTimeInMillis()) {
                    calendar.add(Calendar.HOUR, 1);
                }
                startTs = calendar.getTimeInMillis();

                calendar = getCalendar(timeZoneName);
                calendar.setTimeInMillis(endTs);
                // The end is pushed to 23:59:59 of its day so that runs on the last day are still
                // allowed.
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 0);
                endTs = calendar.getTimeInMillis();

                // For hourly runs next keeps the hour of curr and takes only the minute from the
                // start.
                next = setTimeMillisMinutes((Calendar) curr.clone(), startTs);
            }
            else {
                next = setTimeMillis((Calendar) curr.clone(), startTs);
            }

            start = setMillis((Calendar) next.clone(), startTs);
            end = setMillis((Calendar) next.clone(), endTs);

            return calculateNextDate(startTs, periodType, daysOfWeek, hoursOfDay, curr, next, start, end);
        }
        else {
            LOG.debug("calculateNextDate(): runAt time is null. exiting");
            return null;
        }
    }

    /**
     * Calculates next runAt date using currTime, startDate, endDate, period type and daysOfWeek
     *
     * @param currTime Calendar object to calculate date from
     * @param startDate runAt startDate
     * @param endDate runAt endDate
     * @param periodType runAt period type
     * @param daysOfWeek set of days of week
     * @return Next run date in milliseconds, or null if there is none
     */
    public static final Long calculateNextDate(Calendar currTime, Date startDate, Date endDate, PeriodType periodType, Set<DayOfWeek> daysOfWeek) {
        if (currTime == null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("calculateNextDate(): currTime is null. exiting");
            }
            return null;
        }

        // Here start and end take their date from the Date arguments but keep the hour and minute
        // of startDate.
        Calendar next = setTime((Calendar) currTime.clone(), startDate);
        Calendar start = setDate((Calendar) next.clone(), startDate);
        Calendar end = setDate((Calendar) next.clone(), endDate);

        return calculateNextDate(startDate.getTime(), periodType, daysOfWeek, null, currTime, next, start, end);
    }

    /**
     * Calculates next runAt date using currTime, startDate, endDate, period type and daysOfWeek
     * @param startDate runAt startDate
     * @param periodType runAt period type
     * @param daysOfWeek set of days of week
     * @param hoursOfDay set of hours of day (24 hours format)
     * @param curr current calendar
     * @param next calendar to calculate date from
     * @param start calendar with start time
     * @param end calendar with end time
     * @return Next run date in milliseconds, or null if there is none
     */
    public static final Long calculateNextDate(long startDate, PeriodType periodType, Set<DayOfWeek> daysOfWeek, Set<Integer> hoursOfDay, Calendar curr, Calendar next, Calendar start, Calendar end) {
        DateFormat logDataFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (LOG.isDebugEnabled()) {
            LOG.debug("calculateNextDate(" +
                    " curr=" + logDataFormat.format(curr.getTime()) +
                    ", next=" + logDataFormat.format(next.getTime()) +
                    ", start=" + logDataFormat.format(start.getTime()) +
                    ", end=" + logDataFormat.format(end.getTime()));
        }

        if (curr.after(end)) {
            LOG.debug("calculateNextDate(): no next time found (current > end)");
            return null;
        }

        // A next time before the start is moved to the exact start instant.
        if (next.before(start)) {
            next.setTimeInMillis(startDate);
        } 

        // Catches up one period at a time until next is no earlier than curr.
        while (next.getTimeInMillis() < curr.getTimeInMillis()) {
            addCalendarPeriod(startDate, periodType, next);
        }

        // MONTHLY runs match this day of the start's month.
        int day = start.get(Calendar.DAY_OF_MONTH);

        // end is inclusive, so a next equal to end can still match.
        while (!next.after(end)) {
            if (!next.before(start) && checkDay(next, day, periodType, daysOfWeek, hoursOfDay)) {
                LOG.info("calculateNextDate(): found next date " + logDataFormat.format(next.getTime()));
                // Drops the millisecond part, e.g. 1,700,000,000,123 becomes 1,700,000,000,000.
                return next.getTimeInMillis() / 1000 * 1000;
            }
            addCalendarPeriod(startDate, periodType, next);
        }

        LOG.debug("calculateNextDate(): no next date found");

        return null;
    }

    private static int getCalendarField (PeriodType type){
        return type == PeriodType.HOURLY ? Calendar.HOUR : Calendar.DAY_OF_MONTH;
    }

    private static void addCalendarPeriod(long startDate, PeriodType periodType, Calendar calendar) {
        calendar.add(getCalendarField(periodType), 1);
        // After stepping a day, the hour of day is reset to that of startDate in this calendar's
        // zone, so every daily step lands on the start's hour; the minutes are left as they are.
        if (periodType != PeriodType.HOURLY) {
            Calendar c = (Calendar) calendar.clone();
            c.setTimeInMillis(startDate);
            calendar.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
        }
    }

    //
    // Work with Calendar
    //
    public static Calendar getCalendar (String timeZoneName){
        TimeZone tz = null;

        // A null or empty name falls back to the JVM default zone; TimeZone gives GMT for an
        // unknown ID.
        if (timeZoneName != null && timeZoneName.length() != 0) {
            tz = TimeZone.getTimeZone(timeZoneName);
        }

        return  (tz != null ? Calendar.getInstance(tz) : Calendar.getInstance());
    }

    // Sets calendar`s time to provided milliseconds
    public static Calendar setMillis(Calendar calendar, long timeMillis) {
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    // Sets calendar`s hour and minute to those of provided time(milliseconds), clearing seconds
    public static Calendar setTimeMillis(Calendar calendar, long timeMillis) {
        // The clone has the same zone, so the hour and minute are read in that zone.
        Calendar t = (Calendar) calendar.clone();
        t.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    // Sets calendar`s minute to that of provided time(milliseconds), clearing seconds
    public static Calendar setTimeMillisMinutes(Calendar calendar, long timeMillis) {
        Calendar t = (Calendar) calendar.clone();
        t.setTimeInMillis(timeMillis);
        calendar.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    // Sets calendar`s time to provided time Date
    public static Calendar setTime(Calendar calendar, Date date){
        // Date getters read the hour and minute in the JVM default zone.
        calendar.set (Calendar.HOUR_OF_DAY, date.getHours());
        calendar.set (Calendar.MINUTE, date.getMinutes());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    // Sets calendar`s date to provided date Date
    public static Calendar setDate(Calendar calendar, Date date){
        // Date.getYear counts from 1900; getMonth is 0-based, like Calendar.MONTH.
        calendar.set(Calendar.YEAR, date.getYear() + 1900);
        calendar.set(Calendar.MONTH, date.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, date.getDate());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    // Checks if current calendar day/hour matches the period settings
    public static boolean checkDay(Calendar calendar, int dayOfMonth, PeriodType periodType, Set<DayOfWeek> daysOfWeek, Set<Integer> hoursOfDay){
        if (periodType == PeriodType.DAILY) {
            return true;
        }

        if (periodType == PeriodType.WEEKLY) {
            // A null set allows every day; an empty set allows none.
            if (daysOfWeek == null) {
                return true;
            }
            return daysOfWeek.contains(DayOfWeek.getByIndex(calendar.get(Calendar.DAY_OF_WEEK)));
        }

        if (periodType == PeriodType.MONTHLY) {
            int dayOfMonthCalendar = calendar.get(Calendar.DAY_OF_MONTH);
            int monthMaxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // A day past the month's length matches the last day, e.g. day 31 matches the 30th in
            // a 30-day month and the 28th in a common-year February.
            return  dayOfMonthCalendar == dayOfMonth || (dayOfMonth > monthMaxDays && dayOfMonthCalendar == monthMaxDays);
        }

        if (periodType == PeriodType.HOURLY) {
            // A null set allows every hour; the values compared are 0 to 23.
            if (hoursOfDay == null) {
                return true;
            }
            return hoursOfDay.contains(calendar.get(Calendar.HOUR_OF_DAY));
        }

        // Any other period type, including null, matches every step.
        return true;
    }

    public static long getTimestamp(final Date date) {
        return date == null ? 0 : date.getTime();
    }

    private static String gmt(final Date date) {
        return date == null ? null : date.toGMTString();
    }

    public static Date dateAdd(final Date date, final Date add) {
        // A null argument counts as 0 ms.
        final Date d = new Date(getTimestamp(date) + getTimestamp(add));
        LOG.info(String.format("%1$s + %2$s = %3$s", gmt(date), gmt(add), gmt(d)));
        return d;
    }

    public static Date dateSub(final Date date, final Date sub) {
        final Date d = new Date(getTimestamp(date) - getTimestamp(sub));
        LOG.info(String.format("%1$s - %2$s = %3$s", gmt(date), gmt(sub), gmt(d)));
        return d;
    }

    public static Date truncDate(final Date date) {
        // Floors to midnight UTC, e.g. 90,000,000 ms becomes 86,400,000.
        final Date d = date == null ? null : new Date(date.getTime() / MSEC_IN_DAY * MSEC_IN_DAY);
        LOG.info(String.format("truncDate(%1$s) = %2$s", gmt(date), gmt(d)));
        return d;
    }

    public static Date truncTime(final Date date) {
        // Keeps only the milliseconds since midnight UTC, e.g. 90,000,000 becomes 3,600,000, one
        // hour after the epoch.
        final Date d = date == null ? null : new Date(date.getTime() % MSEC_IN_DAY);
        LOG.info(String.format("truncTime(%1$s) = %2$s", gmt(date), gmt(d)));
        return d;
    }

    public static Date clone(final Date date) {
        return date == null ? null : (Date) date.clone();
    }

    public static Date adjustMinBound(Date date, String dateFormat) {
        if (dateFormat == null) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        // Non-lenient, so an out-of-range field throws when the time is read.
        c.setLenient(false);
        c.setTime(date);
        // A format without a day or month field is widened to the first day, and to January, of
        // the period.
        if (dateFormat.indexOf('d') == -1) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (dateFormat.indexOf('M') == -1) {
            c.set(Calendar.MONTH, 0);
        }
        return c.getTime();
    }

    public static Date adjustMaxBound(Date date, String dateFormat) {
        if (dateFormat == null) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        boolean updateDay = false;
        // With no month field the bound moves to December, and the day must then be the last day
        // of December.
        if (dateFormat.indexOf('M') == -1) {
            c.set(Calendar.MONTH, 11);
            updateDay = true;
        }
        // The maximum is taken after the month change, so it is 31 when December was set.
        if (dateFormat.indexOf('d') == -1 || updateDay) {
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        return c.getTime();
    }
}
