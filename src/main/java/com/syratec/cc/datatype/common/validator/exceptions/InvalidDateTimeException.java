/*
 * Reports a value rejected as a date/time, optionally carrying the time and date formats it was
 * checked against for use by callers.
 */
package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Value is invalid date/time</p>
 * <p>The date/time is not formatted</p>
 */

public final class InvalidDateTimeException extends ValidateException {

    private final String timeFormat;
    private final String dateFormat;

    /**
     * Both format getters return null for exceptions built this way.
     */
    public InvalidDateTimeException(String value) {
        this(null, null, value);
    }

    public InvalidDateTimeException(String timeFormat, String dateFormat, String value) {
        super("Invalid Date/time", value);
        this.timeFormat = timeFormat;
        this.dateFormat = dateFormat;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public String getDateFormat() {
        return dateFormat;
    }
}
