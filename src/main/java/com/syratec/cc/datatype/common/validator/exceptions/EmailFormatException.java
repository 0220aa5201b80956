package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * The string is not a valid email.
 *
 *
 */
public final class EmailFormatException extends ValidateException {

    /**
     * Takes the rejected string, but the message never includes it.
     */
    public EmailFormatException(String value) {
        super("Invalid email address", value);
    }

}
