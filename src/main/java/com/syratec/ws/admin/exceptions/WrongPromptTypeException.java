/*
 * Checked exception carrying only a message; AdminSession's three prompt modify methods declare
 * it.
 */
package com.syratec.ws.admin.exceptions;

public class WrongPromptTypeException extends Exception {

    public WrongPromptTypeException(String message) {
        super(message);
    }
}
