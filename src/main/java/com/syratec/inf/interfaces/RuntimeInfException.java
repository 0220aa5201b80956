/*
 * Unchecked exception with a message and an optional cause, so callers need not declare or catch
 * it.
 */
package com.syratec.inf.interfaces;

public class RuntimeInfException extends RuntimeException {

    private static final long serialVersionUID = -6420759058342686397L;

    public RuntimeInfException(String message) {
        super(message);
    }

    public RuntimeInfException(String message, Throwable cause) {
        super(message, cause);
    }
}
