package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Number has too big number of digits after decimal point</p>
 * <p>Number should not have too big number of digits after decimal point</p>
 */
public class NumberDigitsAfterException extends ValidateException {

    private final int after;

    /**
     * after is the allowed count, e.g. 2 gives "Limit for digits after decimal point (2)...".
     */
    public NumberDigitsAfterException(int after, Object value) {
        super("Limit for digits after decimal point (" + after + ") has been reached", value);
        this.after = after;
    }

    public int getDigitsAfter() {
        return after;
    }
}
