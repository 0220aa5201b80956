/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class AccessDisallowedException extends Exception {

    public AccessDisallowedException(String message) {
        super(message);
    }
}
