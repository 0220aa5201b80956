/*
 * Checked exception carrying only a message; AdminSession's FTP import methods declare it.
 */
package com.syratec.ws.admin.exceptions;

public class ScheduleOperationFailedException extends Exception {

    public ScheduleOperationFailedException(String message) {
        super(message);
    }
}
