package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>An invalid time period.</p>
 * <p>The format of the time period is invalid.</p>
 */
public final class InvalidTimePeriodException extends ValidateException {

    /**
     * Fixed message; the value is only reachable through getValidatedValue.
     */
    public InvalidTimePeriodException(String value) {
        super("Invalid time period", value);
    }

}
