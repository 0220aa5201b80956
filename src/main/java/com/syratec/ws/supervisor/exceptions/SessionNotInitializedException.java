/*
 * Checked, message-only exception declared by many SupervisorSession statistics, chat and listing
 * operations.
 */
package com.syratec.ws.supervisor.exceptions;

public class SessionNotInitializedException extends Exception {

    public SessionNotInitializedException(String message) {
        super(message);
    }
}
