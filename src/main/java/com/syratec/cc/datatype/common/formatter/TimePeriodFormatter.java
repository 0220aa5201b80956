/*
 * Converts a duration in milliseconds between its stored decimal form and a positional text
 * pattern built from the letters h, m, s and S. Parsing reads each letter's span in the pattern as
 * digit positions in the input. Formatting splits the duration into hours, minutes, seconds and
 * milliseconds, folding a larger unit into a smaller one when the pattern omits it. Reading from
 * storage or the user, and formatToUI, reject durations above maxValue.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.datatype.common.validator.exceptions.TimePeriodIncorrectFormatException;
import com.syratec.cc.datatype.common.validator.exceptions.TimePeriodTooBigException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.util.StrUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class TimePeriodFormatter implements Formatter<Long> {
    /**
     * Pattern letters in the order getMiliseconds visits them: hours, minutes, seconds,
     * milliseconds.
     */
    private static final ArrayList<Character> timeChars = new ArrayList<Character>();
    private static final long secondInMilisec = 1000;
    private static final long minuteInMilisec = 60 * secondInMilisec;
    private static final long hourInMilisec = 60 * minuteInMilisec;
    /**
     * Largest number a field may hold after a larger unit is folded into it.
     */
    private static final long maxFieldValue = 99;
    private static final long timePeriod = 60;
    private static final long maxValue;

    static {
        timeChars.add('h');
        timeChars.add('m');
        timeChars.add('s');
        timeChars.add('S');
        // Gives 99 * 3600000 + 59 * 60000 + 59 * 1000 + 999 = 359999999 ms; timeChars must be
        // filled first, because getMiliseconds reads it.
        maxValue = getMiliseconds("99:59:59.999", "hh:mm:ss.SSS");
    }

    private final String timePeriodFormat;

    public TimePeriodFormatter(String timePeriodFormat) {
        this.timePeriodFormat = timePeriodFormat;
    }

    /**
     * Stored text is a plain millisecond count. Empty gives null, a count above maxValue throws
     * TimePeriodTooBigException, and non-numeric text throws TimePeriodIncorrectFormatException.
     */
    @Override
    public Long convertFromDB(String s) throws ValidateException {
        if (StrUtils.isEmpty(s)) {
            return null;
        } else {
            try {
                final Long value = Long.valueOf(s);
                if (value > maxValue) {
                    throw new TimePeriodTooBigException(s, maxValue);
                }
                return value;
            } catch (NumberFormatException e) {
                throw new TimePeriodIncorrectFormatException(s);
            }
        }
    }

    @Override
    public Long convertFromUI(String s) throws ValidateException {
        if (StrUtils.isEmpty(s)) {
            return null;
        } else {
            final Long value;
            try {
                // UI input is read with timePeriodFormat and then checked against maxValue. With
                // "hh:mm:ss.SSS", "01:02:03.004" gives 3600000 + 120000 + 3000 + 4 = 3723004.
                // Shorter input fails in substring and is reported as a format error.
                value = getMiliseconds(s, timePeriodFormat);
            } catch (Exception e) {
                throw new TimePeriodIncorrectFormatException(s);
            }
            if (value != null && value > maxValue) {
                throw new TimePeriodTooBigException(s, maxValue);
            }
            return value;
        }
    }

    /**
     * Null becomes an empty string rather than null.
     */
    @Override
    public String formatToDB(Long value) {
        return (value != null) ? String.valueOf(value) : "";
    }

    @Override
    public String formatToUI(Long value) {
        return format(value, timePeriodFormat, true);
    }

    /**
     * Turns user text into the stored decimal form, e.g. "00:00:01.500" with pattern hh:mm:ss.SSS
     * becomes "1500".
     */
    public String convertFromUIToDB(String s) throws ValidateException {
        return formatToDB(convertFromUI(s));
    }

    @Override
    public void visit(FormatterVisitor visitor) throws ValidateException {
        visitor.accept(this);
    }

    /**
     * The first and last position of each letter in pattern bound the digits read from value, so
     * value must line up with pattern character by character; letters the pattern lacks add
     * nothing. With "mm:ss", "90:05" gives 90 * 60000 + 5 * 1000 = 5405000. Blank value gives
     * null.
     */
    public static Long getMiliseconds(String value, String pattern) {
        if (StrUtils.isBlank(value)) {
            return null;
        }
        Long result = 0L;
        for (Character c : timeChars) {
            int startIndex = pattern.indexOf(c);
            if (startIndex == -1) {
                continue;
            }
            int lastIndex = pattern.lastIndexOf(c);
            result += Long.parseLong(value.substring(startIndex, lastIndex + 1)) *
                    (c == 'h' ? hourInMilisec : c == 'm' ? minuteInMilisec : c == 's' ? secondInMilisec : 1);
        }
        return result;
    }

    /**
     * Replaces every pattern letter with '#', e.g. "hh:mm:ss.SSS" becomes "##:##:##.###".
     */
    public static String getMask(String format) {
        final StringBuilder mask = new StringBuilder();
        for (final char ch : format.toCharArray()) {
            if (timeChars.contains(ch))
                mask.append("#");
            else
                mask.append(ch);
        }
        return mask.toString();
    }

    public static String format(Long value) {
        return format(value, "hh:mm:ss.SSS", true);
    }

    /**
     * Prints each field at the first position of its letter, zero-padded to two digits or three
     * for S, then removes it so later copies of that letter print nothing; other characters are
     * copied. Above maxValue it throws IllegalArgumentException only when checkMaxValue is set.
     */
    public static String format(Long value, String timePeriodFormat, boolean checkMaxValue) {
        if (value == null) {
            return "";
        }
        if (checkMaxValue && value > maxValue) {
            throw new IllegalArgumentException("Value cannot be greater than " + maxValue + " Recieved " + value);
        }

        final Map<Character, Long> times = getTimesAccordingFormat(value, timePeriodFormat.toCharArray());

        final StringBuilder result = new StringBuilder();
        for (final char ch : timePeriodFormat.toCharArray()) {
            if (timeChars.contains(ch)) {
                if (times.containsKey(ch)) {
                    result.append(String.format(Locale.ENGLISH, ch == 'S' ? "%3d" : "%2d", times.get(ch)).replace(" ", "0"));
                }
            } else {
                result.append(ch);
                continue;
            }
            times.remove(ch);
        }
        return result.toString();
    }

    /**
     * When the pattern has no 'h', hours move into minutes if the sum stays within maxFieldValue;
     * minutes likewise move into seconds when it has no 'm'. For "ss.SSS", 61000 ms gives 1
     * minute, folded into seconds as 61, printed "61.000".
     */
    private static Map<Character, Long> getTimesAccordingFormat(final Long value, char[] format) {
        final Map<Character, Long> times = new HashMap<Character, Long>();
        ArrayList<Character> formatCharacters = new ArrayList<Character>();
        for (char ch : format) {
            formatCharacters.add(ch);
        }
        Long remainder = value;
        Long hours = remainder / hourInMilisec;
        times.put('h', hours);
        remainder -= hours * hourInMilisec;
        Long minutes = remainder / minuteInMilisec;
        if (!formatCharacters.contains('h') && times.get('h') * timePeriod + minutes <= maxFieldValue) {
            times.put('m', minutes + times.get('h') * timePeriod);
            times.put('h', 0L);
        } else {
            times.put('m', minutes);
        }
        remainder -= minutes * minuteInMilisec;
        Long seconds = remainder / secondInMilisec;
        if (!formatCharacters.contains('m') && times.get('m') * timePeriod + seconds <= maxFieldValue) {
            times.put('s', seconds + times.get('m') * timePeriod);
            times.put('m', 0L);
        } else {
            times.put('s', seconds);
        }
        remainder -= seconds * secondInMilisec;
        times.put('S', remainder);
        return times;
    }
}
