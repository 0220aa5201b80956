package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>The length of a string value is too big</p>
 * <p>The length of a value should not be more than maxAllowedLength.</p>
 *
 *
 */
public final class LongValueException extends ValidateException {

    /**
     * %d takes the limit, e.g. 255 gives "...no longer than 255 characters".
     */
    private static final String MESSAGE = "String length must be no longer than %d characters";

    private final int maxAllowedLength;

    public LongValueException(String value, int maxAllowedLength) {
        // The message carries only the limit, not the rejected string.
        super(String.format(MESSAGE, maxAllowedLength), value);
        this.maxAllowedLength = maxAllowedLength;
    }

    public int getMaxAllowedLength() {
        return maxAllowedLength;
    }

}
