/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class ObjectAlreadyExistsException extends Exception {

    public ObjectAlreadyExistsException(String message) {
        super(message);
    }
}
