/*
 * Checked, message-only exception declared by SupervisorSession reconnection and monitoring
 * operations.
 */
package com.syratec.ws.supervisor.exceptions;

public class StationNotLoggedInException extends Exception {

    public StationNotLoggedInException(String message) {
        super(message);
    }
}
