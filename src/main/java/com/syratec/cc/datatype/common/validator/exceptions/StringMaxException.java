package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Too long value</p>
 * <p>The value is more than max</p>
 *
 *
 */
public class StringMaxException extends ValidateException {
    private final int max;

    /**
     * max is the length limit shown in the message; the value text is not shown.
     */
    public StringMaxException(int max, String value) {
        super("String length cannot be more than " + max, value);
        this.max = max;
    }

    public int getMax() {
        return max;
    }
   
}
