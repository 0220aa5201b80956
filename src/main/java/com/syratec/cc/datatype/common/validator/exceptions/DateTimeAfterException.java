package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Value is invalid date/time</p>
 * <p>The date/time is after the specified max date/time.</p>
 */

public final class DateTimeAfterException extends ValidateException {
    
    private final String maxDate;

    /**
     * The max bound is a preformatted string; getDate returns the same text the message shows.
     */
    public DateTimeAfterException(String maxDate, Object value) {
        super("Date/time cannot be later than " + maxDate, value);
        this.maxDate = maxDate;
    }

    public String getDate() {
        return maxDate;
    }
}
