/*
 * Defines each selectable time window as a caption plus a TimeFrame that computes the window's
 * start and end in epoch milliseconds from a current-date Calendar and a stored timestamp. Only
 * SPECIFIED uses the timestamp. Every other constant ignores it and builds its bounds from the
 * calendar after aligning it to the hour or to midnight. getStart and getEnd delegate to the
 * constant's TimeFrame, and getByName falls back to THIS_DAY for unknown names.
 */
package com.syratec.inf.report.interfaces;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlType;

@XmlType
public enum TimeCriteriaType {
    /**
     * Returns the stored start unchanged and the stored end plus 60000 ms, one minute; for example
     * an end of 1,000,000 becomes 1,060,000.
     */
    SPECIFIED("Date Range", new TimeFrame() {
        @Override
        public long getStart(Calendar calendar, long ts) {
            return ts;
        }

        @Override
        public long getEnd(Calendar calendar, long ts) {
            return ts + 60000;
        }
    }), THIS_DAY("Today", new TimeFrame() {
        @Override
        public long getStart(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            return calendar2.getTimeInMillis();
        }

        // End is the aligned time plus one day; if alignment gives 00:00 on the 15th, the window
        // runs from there to 00:00 on the 16th.
        @Override
        public long getEnd(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            calendar2.add(Calendar.DAY_OF_YEAR, 1);
            return calendar2.getTimeInMillis();
        }
    }), LAST_DAY("Yesterday", new TimeFrame() {
        @Override
        public long getStart(Calendar calendar, long ts) {
            // Starts one day before the aligned time and ends at it, which is exactly where
            // THIS_DAY starts.
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            calendar2.add(Calendar.DAY_OF_YEAR, -1);
            return calendar2.getTimeInMillis();
        }

        @Override
        public long getEnd(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            return calendar2.getTimeInMillis();
        }
    }), THIS_WEEK("This week", new TimeFrame() {
        @Override
        public long getStart(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            // Days since the week's first day, read from the original calendar; +7 keeps the sum
            // positive before % 7. Example: Thursday (5) with Monday (2) first gives (5+7-2)%7 =
            // 3, so the start moves back three days to Monday.
            int currentDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 7 - calendar2.getFirstDayOfWeek()) % 7;
            calendar2.add(Calendar.DAY_OF_YEAR, -currentDayOfWeek);
            return calendar2.getTimeInMillis();
        }

        @Override
        public long getEnd(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            // Setting DAY_OF_WEEK to the first day moves within the calendar's current week, and
            // one more week gives the start of the next week.
            calendar2.set(Calendar.DAY_OF_WEEK, calendar2.getFirstDayOfWeek());
            calendar2.add(Calendar.WEEK_OF_YEAR, 1);
            return calendar2.getTimeInMillis();
        }
    }), LAST_WEEK("Previous week", new TimeFrame() {
        @Override
        public long getStart(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            int currentDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 7 - calendar2.getFirstDayOfWeek()) % 7;
            calendar2.add(Calendar.DAY_OF_YEAR, -currentDayOfWeek);
            // Same week start as THIS_WEEK, then one week back; the end is the current week's
            // start, so the two windows meet.
            calendar2.add(Calendar.WEEK_OF_YEAR, -1);
            return calendar2.getTimeInMillis();
        }

        @Override
        public long getEnd(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            calendar2.set(Calendar.DAY_OF_WEEK, calendar2.getFirstDayOfWeek());
            return calendar2.getTimeInMillis();
        }
    }), THIS_MONTH("This month", new TimeFrame() {
        @Override
        public long getStart(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            // Day 1 of the current month; the end adds one month to that, so month lengths need no
            // special case.
            calendar2.set(Calendar.DATE, 1);
            return calendar2.getTimeInMillis();
        }

        @Override
        public long getEnd(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            calendar2.set(Calendar.DATE, 1);
            calendar2.add(Calendar.MONTH, 1);
            return calendar2.getTimeInMillis();
        }
    }), LAST_MONTH("Previous month", new TimeFrame() {
        @Override
        public long getStart(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            calendar2.set(Calendar.DATE, 1);
            // Runs from day 1 of the previous month to day 1 of the current month, the point where
            // THIS_MONTH starts.
            calendar2.add(Calendar.MONTH, -1);
            return calendar2.getTimeInMillis();
        }

        @Override
        public long getEnd(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            calendar2.set(Calendar.DATE, 1);
            return calendar2.getTimeInMillis();
        }
    }), THIS_HOUR("This hour", new TimeFrame() {
        @Override
        long getStart(Calendar calendar, long ts) {
            // Hour windows use hour alignment; THIS_HOUR ends one hour after the aligned time.
            Calendar calendar2 = alignCalendarByHour(calendar);
            return calendar2.getTimeInMillis();
        }

        @Override
        long getEnd(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByHour(calendar);
            calendar2.add(Calendar.HOUR, 1);
            return calendar2.getTimeInMillis();
        }
    }), LAST_HOUR("Last hour",new TimeFrame() {
        @Override
        long getStart(Calendar calendar, long ts) {
            // LAST_HOUR, LAST_2HOURS, LAST_4HOURS and LAST_8HOURS all end at the aligned hour and
            // start 1, 2, 4 or 8 hours earlier; an aligned 14:00 gives 06:00 to 14:00 for
            // LAST_8HOURS.
            Calendar calendar2 = alignCalendarByHour(calendar);
            calendar2.add(Calendar.HOUR,-1);
            return calendar2.getTimeInMillis();
        }

        @Override
        long getEnd(Calendar calendar, long ts) {
            return alignCalendarByHour(calendar).getTimeInMillis();
        }
    }), LAST_2HOURS("Last 2 hours",new TimeFrame() {
        @Override
        long getStart(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByHour(calendar);
            calendar2.add(Calendar.HOUR,-2);
            return calendar2.getTimeInMillis();
        }

        @Override
        long getEnd(Calendar calendar, long ts) {
            return alignCalendarByHour(calendar).getTimeInMillis();
        }
    }), LAST_4HOURS("Last 4 hours",new TimeFrame() {
        @Override
        long getStart(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByHour(calendar);
            calendar2.add(Calendar.HOUR, -4);
            return calendar2.getTimeInMillis();
        }

        @Override
        long getEnd(Calendar calendar, long ts) {
            return alignCalendarByHour(calendar).getTimeInMillis();
        }
    }), LAST_8HOURS("Last 8 hours", new TimeFrame() {
        @Override
        long getStart(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByHour(calendar);
            calendar2.add(Calendar.HOUR,-8);
            return calendar2.getTimeInMillis();
        }

        @Override
        long getEnd(Calendar calendar, long ts) {
            return alignCalendarByHour(calendar).getTimeInMillis();
        }
    }), LAST_24H("Last 24 hours", new TimeFrame() {
        @Override
        public long getStart(Calendar calendar, long ts) {
            // Aligned to the hour, not midnight, then back one calendar day, so an aligned 14:00
            // gives 14:00 the previous day to 14:00 today.
            Calendar calendar2 = alignCalendarByHour(calendar);
            calendar2.add(Calendar.DAY_OF_YEAR, -1);
            return calendar2.getTimeInMillis();
        }

        @Override
        public long getEnd(Calendar calendar, long ts) {
            return alignCalendarByHour(calendar).getTimeInMillis();
        }
    }), LAST_7D("Last 7 days", new TimeFrame() {
        @Override
        public long getStart(Calendar calendar, long ts) {
            // Day windows end at the aligned time and start 7 days before it; LAST_30D and
            // LIFETIME use 30 and 60 days the same way.
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            calendar2.add(Calendar.DAY_OF_YEAR, -7);
            return calendar2.getTimeInMillis();
        }

        @Override
        public long getEnd(Calendar calendar, long ts) {
            return alignCalendarByMidnight(calendar).getTimeInMillis();
        }
    }), LAST_30D("Last 30 days", new TimeFrame() {
        @Override
        public long getStart(Calendar calendar, long ts) {
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            calendar2.add(Calendar.DAY_OF_YEAR, -30);
            return calendar2.getTimeInMillis();
        }

        @Override
        public long getEnd(Calendar calendar, long ts) {
            return alignCalendarByMidnight(calendar).getTimeInMillis();
        }
    }), LIFETIME("Last 60 days", new TimeFrame() {
        @Override
        public long getStart(Calendar calendar, long ts) {
            // With an aligned 00:00 on 1 March in a non-leap year, 60 days back is 31 December.
            Calendar calendar2 = alignCalendarByMidnight(calendar);
            calendar2.add(Calendar.DAY_OF_YEAR, -60);
            return calendar2.getTimeInMillis();
        }

        @Override
        public long getEnd(Calendar calendar, long ts) {
            return alignCalendarByMidnight(calendar).getTimeInMillis();
        }
    }),
    ;

    private final String caption;

    private final TimeFrame timeFrame;

    private TimeCriteriaType(String caption, TimeFrame timeFrame) {
        this.caption = caption;
        this.timeFrame = timeFrame;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * Unknown or null names return THIS_DAY rather than throwing, unlike getByName in
     * ReportFormats and ReportKinds.
     */
    public static TimeCriteriaType getByName(String name) {
        for (TimeCriteriaType type : TimeCriteriaType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return THIS_DAY;
    }

    /**
     * The start argument is used only by SPECIFIED; every other constant ignores it.
     */
    public long getStart(Calendar calendar, long start) {
        return timeFrame.getStart(calendar, start);
    }

    public long getEnd(Calendar calendar, long end) {
        return timeFrame.getEnd(calendar, end);
    }

}
