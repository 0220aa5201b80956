/*
 * Reports a time period that is not a millisecond count; the message embeds the raw value.
 */
package com.syratec.cc.datatype.common.validator.exceptions;

public final class TimePeriodIncorrectFormatException extends ValidateException {

    public TimePeriodIncorrectFormatException(Object value) {
        super("Time period has invalid format: " + value + ". It must be number of milliseconds.", value);
    }

}
