/*
 * Checked exception whose four constructors pass a message, a cause, both or neither straight to
 * Exception, adding no state of its own.
 */
package com.syratec.cc.interfaces;

public class WsStatisticsException extends Exception {
    private static final long serialVersionUID = 1L;

    public WsStatisticsException() {
        super();
    }

    public WsStatisticsException(final String message) {
        super(message);
    }

    public WsStatisticsException(final Throwable cause) {
        super(cause);
    }

    public WsStatisticsException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
