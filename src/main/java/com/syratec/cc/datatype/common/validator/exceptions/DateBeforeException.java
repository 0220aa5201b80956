package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Date is before the specified min border.</p>
 * <p>Date should be greater than min date.</p>
 *
 *
 */
public final class DateBeforeException extends ValidateException {

    private final String minDate;

    /**
     * minDate is stored and shown as given; a null bound prints as "null".
     */
    public DateBeforeException(String minDate, Object value) {
        super("Date cannot be earlier than " + minDate, value);
        this.minDate = minDate;
    }

    public String getDate() {
        return minDate;
    }

}
