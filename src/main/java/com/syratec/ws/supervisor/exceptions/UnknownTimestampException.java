/*
 * Checked, message-only exception declared only by SupervisorSession.getStatisticsUpdate.
 */
package com.syratec.ws.supervisor.exceptions;

public class UnknownTimestampException extends Exception {

    public UnknownTimestampException(String message) {
        super(message);
    }
}
