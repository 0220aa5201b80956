/*
 * Decides whether a stored value can be shown in a given display pattern without losing precision.
 * TIME and DATE_TIME values have their time part parsed with the default time format. They are
 * rejected when a nonzero hour, minute, second or millisecond has no matching letter in the
 * pattern. TIME_PERIOD values are checked by a round trip through TimePeriodFormatter, and every
 * other type passes.
 */
package com.syratec.cc.datatype.common;

import com.syratec.cc.datatype.common.formatter.FormatterFactory;
import com.syratec.cc.datatype.common.formatter.TimePeriodFormatter;
import com.syratec.inf.interfaces.CRMFieldDataType;

import java.text.ParseException;
import java.util.Calendar;

public class FormattedTimeChecker {

    public static boolean isFormatSatisfied(CRMFieldDataType type, String timeFormat, String value) {
        if (type == CRMFieldDataType.TIME) {
            return checkTime(timeFormat, value);
        } else if (type == CRMFieldDataType.DATE_TIME) {
            // Uses the text after the first space as the time, so a date-time value must have the
            // form date, space, time.
            return checkTime(timeFormat, value.split(" ")[1]);
        } else if (type == CRMFieldDataType.TIME_PERIOD) {
            return checkTimePeriod(timeFormat, value);
        }
        return true;
    }

    private static boolean checkTime(String timeFormat, String value) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(FormatterFactory.getDefaultTimeFormat().parse(value));
            // Letters are found by a plain substring test. For example, 07:30 checked against the
            // pattern "HH" fails on the minute, while an "H" or "h" anywhere in the pattern
            // satisfies the hour check.
            if (calendar.get(Calendar.HOUR_OF_DAY) != 0 && !isFormatHaveField(timeFormat, "H") && !isFormatHaveField(timeFormat, "h")) {
                return false;
            }
            if (calendar.get(Calendar.MINUTE) != 0 && !isFormatHaveField(timeFormat, "m")) {
                return false;
            }
            if (calendar.get(Calendar.SECOND) != 0 && !isFormatHaveField(timeFormat, "s")) {
                return false;
            }
            if (calendar.get(Calendar.MILLISECOND) != 0 && !isFormatHaveField(timeFormat, "S")) {
                return false;
            }
        } catch (ParseException ex) {
            return false;
        }
        return true;
    }

    private static boolean isFormatHaveField(String timeFormat, String field) {
        return timeFormat.contains(field);
    }

    private static boolean checkTimePeriod(String timePeriodFormat, String value) {
        final TimePeriodFormatter tpf = new TimePeriodFormatter(timePeriodFormat);

        try {
            // Formats the millisecond count with the pattern and parses the result back. A
            // different result means the pattern drops part of the duration, and text that is not
            // a number returns false.
            Long msecs = Long.valueOf(value);
            Long msecsUsingPattern = TimePeriodFormatter.getMiliseconds(tpf.formatToUI(msecs), timePeriodFormat);
            if (msecs.equals(msecsUsingPattern)) {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }

        return false;
    }

}
