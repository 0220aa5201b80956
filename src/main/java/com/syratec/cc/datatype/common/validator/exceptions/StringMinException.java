package com.syratec.cc.datatype.common.validator.exceptions;

/**
 *<p>Too short value</p>
 * <p>The value is less than min</p>
 *
 *
 */
public class StringMinException extends ValidateException {

    private final int min;

    /**
     * min is the length limit shown in the message; the value text is not shown.
     */
    public StringMinException(int min, String value) {
        super("String length cannot be less than " + min, value);
        this.min = min;
    }

    public int getMin() {
        return min;
    }
   
   
}
