package com.syratec.inf.report.interfaces;

/**
 * The report server failed while running a report.
 */
public class ReportExecutionException extends ReportException {

    public ReportExecutionException(String message) {
        super(message);
    }

    public ReportExecutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
