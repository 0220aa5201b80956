/*
 * Checked exception carrying only a message; AdminSession's campaign create and modify methods
 * declare it.
 */
package com.syratec.ws.admin.exceptions;

public class ReasonCodeNotFoundException extends Exception {

    public ReasonCodeNotFoundException(String message) {
        super(message);
    }
}
