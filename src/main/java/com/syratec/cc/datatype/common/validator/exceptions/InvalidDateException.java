/*
 * Reports a value rejected as a date, quoting it in the message and keeping it.
 */
package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Value is invalid date </p>
 */
public final class InvalidDateException extends ValidateException {

    public InvalidDateException(String value) {
        super("Invalid date (" + value +")", value);
    }

}
