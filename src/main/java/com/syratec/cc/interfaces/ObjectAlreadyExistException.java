package com.syratec.cc.interfaces;

/**
 * An object to be created exists already.
 */
public class ObjectAlreadyExistException extends Exception {
    private static final long serialVersionUID = 1L;

    public ObjectAlreadyExistException(String message) {
        super(message);
    }
}
