/*
 * Turns default-value text into a Date. It first parses the text as a date, time or date-time; if
 * that fails, it reads the text as offsets added to the current moment. The offset form is a list
 * of "calendarField,amount" pairs separated by semicolons. Each field is a Calendar constant,
 * limited to those listed in TIME_FIELDS.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.util.Logger;
import com.syratec.util.Time;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class DefaultValueTranslator {

    public static final Collection<Integer> TIME_FIELDS = Arrays.asList(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND);
    private final static Logger LOG = new Logger( DefaultValueTranslator.class);
    public static final String FIELD_SEPARATOR = ";";
    public static final String PAIR_SEPARATOR = ",";

    public static Date convertToDate(final String value, final CRMFieldDataType type) throws ParseException {
        return convertToDate(value, type, getFormat(type));
    }

    public static Date convertToDate(final String value, final CRMFieldDataType type, final DateFormat formatter) throws ParseException {
        LOG.entering("convertToDate", value, type, formatter);
        if (value == null) {
            return null;
        }
        try {
            // If parsing fails and the text gives no offset map, the original ParseException is
            // rethrown. An offset field that is not allowed escapes as IllegalArgumentException.
            return formatter.parse(value);
        } catch (ParseException e) {
            final Map<Integer, Integer> fields = convertToMap(value);
            if (fields != null) {
                // Offsets are added to the current time in GMT, in HashMap key order, and
                // Calendar.add carries any overflow. For example, "5,1;11,-2" adds one day and
                // takes away two hours.
                final Calendar c = Calendar.getInstance(Time.getGmtTz());
                for (final Integer f : fields.keySet()) {
                    c.add(f, fields.get(f));
                }
                return c.getTime();
            }
            throw e;
        }
    }

    public static Map<Integer, Integer> convertToMap(final String values) {
        LOG.entering("convertToMap", values);
        final Map<Integer, Integer> fields = new HashMap<Integer, Integer>();
        for (final String value : values.split(FIELD_SEPARATOR)) {
            final String[] pair = value.split(PAIR_SEPARATOR);
            // A piece without exactly one comma means the whole text is not an offset list.
            if (pair.length != 2) {
                return null;
            }
            Integer timeField = null;
            Integer timeFieldValue = null;
            try {
                timeField = Integer.valueOf(pair[0]);
                timeFieldValue = Integer.valueOf(pair[1]);
            } catch (NumberFormatException e) {
                LOG.warn("Couldn't parse the time field/value", e);
            }
            // A non-numeric field leaves timeField null, which fails this check and throws. A
            // non-numeric amount returns null instead.
            if (!TIME_FIELDS.contains(timeField)) {
                throw new IllegalArgumentException("The time field is unexpected: " + timeField);
            }
            if (timeFieldValue == null) {
                return null;
            }
            // When a field is repeated, only its last amount is kept.
            fields.put(timeField, timeFieldValue);
        }
        // Text made only of semicolons splits into no pieces and ends here as null.
        return (fields.size() != 0 ? fields : null);
    }

    static DateFormat getFormat(final CRMFieldDataType type) {
        switch (type) {
            case DATE_TIME:
                return FormatterFactory.getDefaultDateTimeFormat();
            case DATE:
                return FormatterFactory.getDefaultDateFormat();
            case TIME:
                return FormatterFactory.getDefaultTimeFormat();
            default:
                throw new IllegalArgumentException("Unsupported data type:" + type);
        }
    }
}
