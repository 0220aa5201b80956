/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class ResultIsNotReadyException extends Exception {

    public ResultIsNotReadyException(String message) {
        super(message);
    }
}
