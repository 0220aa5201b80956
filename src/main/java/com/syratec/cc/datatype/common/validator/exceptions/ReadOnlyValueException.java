package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Value cannot be edited because the field is Read-Only</p>
 * */
public class ReadOnlyValueException extends ValidateException{

    /**
     * The value is only recorded; the message never depends on it.
     */
    public ReadOnlyValueException(Object validatedValue) {
        super("Cannot edit the value of read-only field", validatedValue);
    }

}
