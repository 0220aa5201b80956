package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Number is less than the specified min border.</p>
 * <p>Number should not be less than min</p>
 *
 *
 */
public final class NumberMinException extends ValidateException {
    private final double min;

    /**
     * min prints as a double, so a limit of 0 reads "0.0" in the message.
     */
    public NumberMinException(double min, Object value) {
        super("Number cannot be less than " + min, value);
        this.min = min;
    }

    public Double getMin() {
        return min;
    }

   
}
