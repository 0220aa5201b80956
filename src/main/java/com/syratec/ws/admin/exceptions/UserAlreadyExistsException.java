/*
 * Checked exception carrying only a message; AdminSession declares it on createUser.
 */
package com.syratec.ws.admin.exceptions;

public class UserAlreadyExistsException extends Exception {

    public UserAlreadyExistsException(String message) {
        super(message);
    }
}
