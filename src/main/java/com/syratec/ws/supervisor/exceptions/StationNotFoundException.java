/*
 * Checked, message-only exception declared only by SupervisorSession.loginStation.
 */
package com.syratec.ws.supervisor.exceptions;

public class StationNotFoundException extends Exception {

    public StationNotFoundException(String message) {
        super(message);
    }
}
