/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class MissedArgumentException extends Exception {

    public MissedArgumentException(String message) {
        super(message);
    }
}
