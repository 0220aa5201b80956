/*
 * Checked exception carrying only a message; not java.util's unchecked namesake.
 */
package com.syratec.ws.exceptions;

public class ConcurrentModificationException extends Exception {

    public ConcurrentModificationException(String message) {
        super(message);
    }
}
