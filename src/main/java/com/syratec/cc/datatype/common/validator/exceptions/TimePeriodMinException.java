package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>The time period is less than the specified min border.</p>
 * <p>Time period should be greater than min.</p>
 */
public class TimePeriodMinException extends ValidateException {
    private final Long min;

    /**
     * min is in milliseconds and prints with a "msec" suffix, e.g. "1000 msec".
     */
    public TimePeriodMinException(Long min, Object value) {
        super("Time perios cannot be less than " + min + " msec", value);
        this.min = min;
    }

    public Long getMin() {
        return min;
    }
}
