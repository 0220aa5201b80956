package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>A summary class about validation errors.</p>
 * <p>Will be parent for most validation errors.</p>
 */
public class ValidateException extends Exception {
    /** The validated value. */
    private Object validatedValue;

    /**
     * Base for every validation failure here; the message text and the checked value are kept
     * separately.
     */
    public ValidateException(String message, Object validatedValue) {
        super(message);
        setValidatedValue(validatedValue);
    }

    /**
     * With no explicit message, Throwable takes its message from the cause's toString.
     */
    public ValidateException(Throwable cause, Object validatedValue) {
        super(cause);
        setValidatedValue(validatedValue);
    }

    /**
     * Public, so the stored value can be replaced after construction.
     */
    public void setValidatedValue(Object validatedValue) {
        this.validatedValue = validatedValue;
    }

    public Object getValidatedValue() {
        return validatedValue;
    }
}
