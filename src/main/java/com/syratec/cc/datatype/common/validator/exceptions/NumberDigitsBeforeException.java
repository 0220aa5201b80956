package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Number has too big number of digits before decimal point</p>
 * <p>Number should not have too big number of digits before decimal point</p>
 */
public final class NumberDigitsBeforeException extends ValidateException {
    
    private final int before;

    /**
     * before is the allowed count, e.g. 5 gives "Limit for digits before decimal point (5)...".
     */
    public NumberDigitsBeforeException(int before, Object value) {
        super("Limit for digits before decimal point (" + before + ") has been reached", value);
        this.before = before;
    }

    public int getDigitsBefore() {
        return before;
    }
}
