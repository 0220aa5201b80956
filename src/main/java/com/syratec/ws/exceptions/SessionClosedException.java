/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class SessionClosedException extends Exception {

    public SessionClosedException(String message) {
        super(message);
    }
}
