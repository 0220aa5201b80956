package com.syratec.cc.ui.model;

/**
 * A request made through the connection failed; carries either a message or the cause.
 */
public class ConnectionException extends Exception {

    public ConnectionException(String msg) {
        super(msg);
    }

    public ConnectionException(Throwable cause) {
        super(cause);
    }
}
