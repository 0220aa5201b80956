package com.syratec.util;

/**
 * A failure inside the server that is not the caller's fault, such as an unexpected error while
 * logging a user in.
 */
public class InternalErrorException extends Exception {
    private static final long serialVersionUID = 1L;

    public InternalErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
