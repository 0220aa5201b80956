package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Number is greater than the specified max border.</p>
 * <p>Number should not be greater than max.</p>
 *
 *
 */
public final class NumberMaxException extends ValidateException {

    private final double max;

    /**
     * max prints as a double, so a limit of 100 reads "100.0" in the message.
     */
    public NumberMaxException(double max, Object value) {
        super("Number cannot be greater than " + max, value);
        this.max = max;
    }

    public double getMax() {
        return max;
    }

}
