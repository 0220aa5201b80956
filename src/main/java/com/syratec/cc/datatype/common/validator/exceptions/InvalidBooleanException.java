package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * Value is not a valid boolean
 */
public final class InvalidBooleanException extends ValidateException {

    /**
     * The message omits the value; read it back through getValidatedValue.
     */
    public InvalidBooleanException(String value) {
        super("Invalid boolean value", value);
    }
}
