/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class ServiceUnavailableException extends Exception {

    public ServiceUnavailableException(String message) {
        super(message);
    }
}
