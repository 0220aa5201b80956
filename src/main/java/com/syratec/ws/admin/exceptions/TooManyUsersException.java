/*
 * Checked exception carrying only a message; AdminSession declares it on createUser.
 */
package com.syratec.ws.admin.exceptions;

public class TooManyUsersException extends Exception {

    public TooManyUsersException(String message) {
        super(message);
    }
}
