package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Empty value</p>
 * <p>Value is empty </p>
 */
public final class EmptyValueException extends ValidateException {

    /**
     * There is nothing to keep, so the validated value starts as null.
     */
    public EmptyValueException() {
        super("Value cannot be empty", null);
    }
}
