package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>The time is after the specified max border.</p>
 * <p>Time should not be greater than max.</p>
 */
public class TimeAfterException extends ValidateException {
    private final String max;

    /**
     * max is a preformatted time string shown unchanged; getTime returns the same text.
     */
    public TimeAfterException(String max, Object value) {
        super("Time cannot be later than " + max, value);
        this.max = max;
    }

    public String getTime() {
        return max;
    }
}
