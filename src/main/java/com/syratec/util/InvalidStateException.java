/*
 * Unchecked exception carrying only a message, for invalid object states.
 */
package com.syratec.util;

public class InvalidStateException extends RuntimeException {

    public InvalidStateException(String message) {
        super(message);
    }

}
