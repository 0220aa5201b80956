/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class ExecutionRestrictionException extends Exception {

    public ExecutionRestrictionException(String message) {
        super(message);
    }
}
