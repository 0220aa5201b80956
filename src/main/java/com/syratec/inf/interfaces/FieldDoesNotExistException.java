/*
 * Checked InfException with message, optionally with a cause, for a missing field.
 */
package com.syratec.inf.interfaces;

public class FieldDoesNotExistException extends InfException {

    public FieldDoesNotExistException(String msg) {
        super(msg);
    }

    public FieldDoesNotExistException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
