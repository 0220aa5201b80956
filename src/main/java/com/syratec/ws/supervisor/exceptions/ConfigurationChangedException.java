/*
 * Checked, message-only exception declared only by SupervisorSession.getStatisticsUpdate.
 */
package com.syratec.ws.supervisor.exceptions;

public class ConfigurationChangedException extends Exception {

    public ConfigurationChangedException(String message) {
        super(message);
    }
}
