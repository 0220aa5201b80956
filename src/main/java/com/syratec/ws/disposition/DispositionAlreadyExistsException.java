/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.disposition;

public class DispositionAlreadyExistsException extends Exception {

    public DispositionAlreadyExistsException(String message) {
        super(message);
    }
}
