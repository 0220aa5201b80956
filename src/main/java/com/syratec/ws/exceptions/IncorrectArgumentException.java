/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class IncorrectArgumentException extends Exception {

    public IncorrectArgumentException(String message) {
        super(message);
    }
}
