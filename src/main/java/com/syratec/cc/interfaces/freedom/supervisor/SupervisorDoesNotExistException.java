package com.syratec.cc.interfaces.freedom.supervisor;

/**
 * No supervisor has the given id in the domain.
 */
public class SupervisorDoesNotExistException extends Exception {

    public SupervisorDoesNotExistException(String message) {
        super(message);
    }
}
