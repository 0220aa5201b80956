package com.syratec.inf.report.interfaces;

/**
 * No report definition has the id asked for.
 */
public class ReportNotFoundException extends ReportException {

    public ReportNotFoundException(String message) {
        super(message);
    }

    public ReportNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
