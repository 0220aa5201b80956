/*
 * Checked InfException with message, optionally with a cause, for an existing field.
 */
package com.syratec.inf.interfaces;

public class FieldAlreadyExistException extends InfException {

    public FieldAlreadyExistException(String msg) {
        super(msg);
    }

    public FieldAlreadyExistException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
