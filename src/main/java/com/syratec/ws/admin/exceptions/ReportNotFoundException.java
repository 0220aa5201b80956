/*
 * Checked exception carrying only a message; AdminSession declares it on runReport.
 */
package com.syratec.ws.admin.exceptions;

public class ReportNotFoundException extends Exception {

    public ReportNotFoundException(String message) {
        super(message);
    }
}
