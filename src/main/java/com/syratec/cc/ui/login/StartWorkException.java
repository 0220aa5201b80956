package com.syratec.cc.ui.login;

/**
 * The exception indicates some error during work start
 */

@SuppressWarnings("serial")
public class StartWorkException extends Exception {

    /**
     * Creates new StartWorkException with specified error message.
     * @param message error message 
     */
    public StartWorkException(String message) {
        // Takes only a message, so no underlying exception is chained.
        super(message);
    }
}
