/*
 * Checked, message-only exception declared only by SupervisorSession.getStatisticsUpdate.
 */
package com.syratec.ws.supervisor.exceptions;

public class StatisticsNotRequestedException extends Exception {

    public StatisticsNotRequestedException(String message) {
        super(message);
    }
}
