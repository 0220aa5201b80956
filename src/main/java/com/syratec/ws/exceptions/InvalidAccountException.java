/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class InvalidAccountException extends Exception {

    public InvalidAccountException(String message) {
        super(message);
    }
}
