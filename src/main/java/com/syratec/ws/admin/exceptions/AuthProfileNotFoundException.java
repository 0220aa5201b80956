/*
 * Checked exception holding just a message; callers must catch or declare it.
 */
package com.syratec.ws.admin.exceptions;

public class AuthProfileNotFoundException extends Exception {

    public AuthProfileNotFoundException(String message) {
        super(message);
    }
}
