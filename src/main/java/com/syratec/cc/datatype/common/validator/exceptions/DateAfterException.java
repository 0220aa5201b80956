package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Date is after the specified max border.</p>
 * <p>Date should not be greater than max date</p>
 *
 *
 */
public final class DateAfterException extends ValidateException {

    private final String maxDate;

    /**
     * maxDate is stored and shown in the message exactly as given; it is never parsed here.
     */
    public DateAfterException(String maxDate, Object value) {
        super("Date cannot be later than " + maxDate, value);
        this.maxDate = maxDate;
    }

    public String getDate() {
        return maxDate;
    }
}
