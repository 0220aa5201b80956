/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class UserAlreadyLoggedInException extends Exception {

    public UserAlreadyLoggedInException(String message) {
        super(message);
    }
}
