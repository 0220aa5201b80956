package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>An invalid time.</p>
 * <p>The format of the time is invalid.</p>
 *
 *
 */
public final class InvalidTimeException extends ValidateException {

    private final String format;

    /**
     * The format stays null here, so getFormat returns null.
     */
    public InvalidTimeException(String value) {
        this(null, value);
    }

    /**
     * format is kept for callers only and is not part of the message.
     */
    public InvalidTimeException(String format, String value) {
        super("Invalid time", value);
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

}
