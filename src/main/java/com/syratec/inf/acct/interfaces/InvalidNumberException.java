package com.syratec.inf.acct.interfaces;

/**
 * A phone number that billing cannot use.
 */
public class InvalidNumberException extends Exception {
    private static final long serialVersionUID = 1L;

    public InvalidNumberException(String msg) {
        super(msg);
    }

    public InvalidNumberException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
