/*
 * Checked exception carrying only a message; AdminSession's import and report polling calls
 * declare it.
 */
package com.syratec.ws.admin.exceptions;

public class UnknownIdentifierException extends Exception {

    public UnknownIdentifierException(String message) {
        super(message);
    }
}
