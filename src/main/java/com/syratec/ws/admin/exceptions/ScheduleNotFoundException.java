/*
 * Checked exception carrying only a message; AdminSession's FTP-based import methods declare it.
 */
package com.syratec.ws.admin.exceptions;

public class ScheduleNotFoundException extends Exception {

    public ScheduleNotFoundException(String message) {
        super(message);
    }
}
