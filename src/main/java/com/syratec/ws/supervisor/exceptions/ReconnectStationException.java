/*
 * Checked, message-only exception declared only by SupervisorSession.reconnectStation.
 */
package com.syratec.ws.supervisor.exceptions;

public class ReconnectStationException extends Exception {

    public ReconnectStationException(String message) {
        super(message);
    }
}
