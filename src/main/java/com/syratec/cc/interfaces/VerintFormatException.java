/*
 * Checked exception whose constructors each hand their arguments unchanged to the matching
 * Exception constructor, adding no state of its own.
 */
package com.syratec.cc.interfaces;

public class VerintFormatException extends Exception {
    private static final long serialVersionUID = 1L;

    public VerintFormatException() {
        super();
    }

    /**
     * With enableSuppression false, addSuppressed records nothing, and with writableStackTrace
     * false no stack trace is filled in.
     */
    public VerintFormatException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public VerintFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public VerintFormatException(String message) {
        super(message);
    }

    public VerintFormatException(Throwable cause) {
        super(cause);
    }

}
