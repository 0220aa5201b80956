package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Invalid number</p>
 * <p>The value is not valid number</p>
 *
 *
 */
public final class InvalidNumberException extends ValidateException {

    /**
     * The offending text is kept as the validated value, not in the message.
     */
    public InvalidNumberException(String value) {
        super("Invalid number", value);
    }

}
