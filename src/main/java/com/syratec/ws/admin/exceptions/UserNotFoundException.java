/*
 * Checked exception carrying only a message; AdminSession's user, skill and report methods declare
 * it.
 */
package com.syratec.ws.admin.exceptions;

public class UserNotFoundException extends Exception {

    public UserNotFoundException(String message) {
        super(message);
    }
}
