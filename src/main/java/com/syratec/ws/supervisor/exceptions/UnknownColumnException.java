/*
 * Checked, message-only exception declared only by SupervisorSession.getStatistics.
 */
package com.syratec.ws.supervisor.exceptions;

public class UnknownColumnException extends Exception {

    public UnknownColumnException(String message) {
        super(message);
    }
}
