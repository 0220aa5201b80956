/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.disposition;

public class DispositionNotAllowedException extends Exception {

    public DispositionNotAllowedException(String message) {
        super(message);
    }
}
