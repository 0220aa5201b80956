/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class UserLimitReachedException extends Exception {

    public UserLimitReachedException(String message) {
        super(message);
    }
}
