/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class OperationsLimitExceededException extends Exception {

    public OperationsLimitExceededException(String message) {
        super(message);
    }
}
