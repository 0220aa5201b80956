package com.syratec.cc.interfaces;

/**
 * This exception is thrown by EventLogger, for example, if there is some problem with data storage.
 */
public class EventLoggerException extends Exception {
    /**
     * A fixed serialVersionUID keeps serialized forms compatible while the class shape stays the
     * same.
     */
    private static final long serialVersionUID = -313360469376935087L;

    public EventLoggerException() {
    }

    public EventLoggerException(String message) {
        super(message);
    }

    public EventLoggerException(String message, Throwable cause) {
        super(message, cause);
    }
}
