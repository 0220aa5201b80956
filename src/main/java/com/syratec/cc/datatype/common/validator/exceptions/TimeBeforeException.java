package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>The time is before the specified min border.</p>
 * <p>Time should be greater than min.</p>
 *
 *
 */
public class TimeBeforeException extends ValidateException {
    private final String min;

    /**
     * min is a preformatted time string shown unchanged; getTime returns the same text.
     */
    public TimeBeforeException(String min, Object value) {
        super("Time cannot be earlier than " + min, value);
        this.min = min;
    }
    
    public String getTime() {
        return min;
    }
    
}
