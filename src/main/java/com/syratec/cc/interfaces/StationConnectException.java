package com.syratec.cc.interfaces;

/**
 * The agent's station could not be connected for a call.
 */
public class StationConnectException extends Exception {

    private static final long serialVersionUID = 1L;

    public StationConnectException(String message) {
        super(message);
    }
}
