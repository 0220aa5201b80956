/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.disposition;

public class DispositionNotFoundException extends Exception {

    public DispositionNotFoundException(String message) {
        super(message);
    }
}
