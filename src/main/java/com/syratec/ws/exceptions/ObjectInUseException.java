/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class ObjectInUseException extends Exception {

    public ObjectInUseException(String message) {
        super(message);
    }
}
