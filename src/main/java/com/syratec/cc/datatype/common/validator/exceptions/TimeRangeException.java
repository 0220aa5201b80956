/*
 * Reports a time outside a min-max range, both kept as strings.
 */
package com.syratec.cc.datatype.common.validator.exceptions;

import lombok.Getter;

/**
 * Lombok generates getMin and getMax for the two fields.
 */
@Getter
public class TimeRangeException extends ValidateException {

    private final String min;
    private final String max;

    public TimeRangeException(String min, String max, Object value) {
        super(String.format("Time must be in the range %s - %s", min, max), value);
        this.min = min;
        this.max = max;
    }
}
