/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class ObjectsCountLimitExceededException extends Exception {

    public ObjectsCountLimitExceededException(String message) {
        super(message);
    }
}
