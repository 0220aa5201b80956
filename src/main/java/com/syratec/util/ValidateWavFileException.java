/*
 * Checked exception that carries a Cause value next to its message or wrapped throwable, so
 * callers can branch on getReason rather than on text.
 */
package com.syratec.util;

public class ValidateWavFileException extends Exception {

    // @formatter:off
    public enum Cause {
        NOT_FOUND,
        NOT_WAV,
        NO_PCM,
        NO_SIXTEEN_BIT,
        NO_11_KHZ,
        NOT_MONO,
        CORRUPTED,
        FAILED
    };
    // @formatter:on

    private final Cause reason;

    public ValidateWavFileException(String msg, Cause reason) {
        super(msg);
        this.reason = reason;
    }

    public ValidateWavFileException(Cause reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }

    public ValidateWavFileException(Cause reason) {
        // Passes a null throwable, so both getCause and getMessage return null.
        this(reason, null);
    }

    public Cause getReason() {
        return reason;
    }
}
