package com.syratec.cc.interfaces;

/**
 * Checked exception for a missing object, carrying only a message.
 */
public class ObjectDoesNotExistException extends Exception {

    public ObjectDoesNotExistException(String message) {
        super(message);
    }
}
