/*
 * Checked, message-only exception declared by the SupervisorSession agent monitoring operations.
 */
package com.syratec.ws.supervisor.exceptions;

public class AgentNotFoundException extends Exception {

    public AgentNotFoundException(String message) {
        super(message);
    }
}
