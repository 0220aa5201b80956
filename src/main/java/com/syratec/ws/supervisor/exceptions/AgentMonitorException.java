/*
 * Checked, message-only exception declared by startMonitoring and stopMonitoring of
 * SupervisorSession.
 */
package com.syratec.ws.supervisor.exceptions;

public class AgentMonitorException extends Exception {

    public AgentMonitorException(String message) {
        super(message);
    }
}
