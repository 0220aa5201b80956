package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>The time period is greater than the specified max border.</p>
 * <p>Time period should not be greater than max.</p>
 */
public class TimePeriodMaxException extends ValidateException {
    private final Long max;

    /**
     * max is a boxed Long in milliseconds; a null bound prints as "null msec".
     */
    public TimePeriodMaxException(Long max, Object value) {
        super("Time period cannot be greater than " + max + " msec", value);
        this.max = max;
    }

    public Long getMax() {
        return max;
    }
}
