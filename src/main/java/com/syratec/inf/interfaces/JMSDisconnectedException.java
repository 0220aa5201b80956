package com.syratec.inf.interfaces;

/**
 * The server has lost its connection to the message broker, so it cannot hand out JMS resources.
 */
public class JMSDisconnectedException extends Exception {
    private static final long serialVersionUID = 1L;

    public JMSDisconnectedException() {
        super("JMS connection is lost");
    }
}
