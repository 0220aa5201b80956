package com.syratec.ws.exceptions;

/**
 * Carries a checked fault that a web method does not declare through to the fault interceptor,
 * which sends the carried fault in its place.
 */
public class TransitException extends RuntimeException {

    private TransitException(Exception fault) {
        super(fault.getMessage(), fault);
    }

    public static TransitException wrap(Exception fault) {
        return new TransitException(fault);
    }

    public Exception getFault() {
        return (Exception) getCause();
    }
}
