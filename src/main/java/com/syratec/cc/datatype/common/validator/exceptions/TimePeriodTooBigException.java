/*
 * Reports a time period above a millisecond limit, quoting both in the message.
 */
package com.syratec.cc.datatype.common.validator.exceptions;

public final class TimePeriodTooBigException extends ValidateException {
    private final long maxValue;

    /**
     * Unlike TimePeriodMaxException, the value comes before the limit.
     */
    public TimePeriodTooBigException(Object value, long maxValue) {
        super("Time period is too big: " + value + ". It cannnot be more than " + maxValue + " msec.", value);
        this.maxValue = maxValue;
    }

    public long getMaxValue() {
        return maxValue;
    }
}
