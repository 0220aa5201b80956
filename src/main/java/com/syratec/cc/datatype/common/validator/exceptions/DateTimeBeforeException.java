package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Value is invalid date/time</p>
 * <p>The date/time is before the specified min date/time.</p>
 */
public final class DateTimeBeforeException extends ValidateException {
    private final String minDate;

    /**
     * The min bound is a preformatted string; getDate returns the same text the message shows.
     */
    public DateTimeBeforeException(String minDate, Object value) {
        super("Date/time cannot be earlier than " + minDate, value);
        this.minDate = minDate;
    }

    public String getDate() {
        return minDate;
    }
}
