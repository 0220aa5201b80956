package com.syratec.inf.interfaces;

/**
 * Base of the checked exceptions that the server's contract raises.
 */
public class InfException extends Exception {
    private static final long serialVersionUID = 1L;

    public InfException(String msg) {
        super(msg);
    }

    public InfException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
