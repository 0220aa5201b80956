/*
 * Report error that carries a separate localized message alongside the ordinary message, returned
 * by getLocalizedMessage. Constructors that take no localized message store an empty string.
 */
package com.syratec.inf.report.interfaces;

public class ReportException extends Exception {
    private final String localizedMessage;

    public ReportException(){
        super();
        localizedMessage = "";
    }

    public ReportException(String msg, String localizedMessage){
        super(msg);
        this.localizedMessage = localizedMessage;
    }

    public ReportException(String msg) {
        super(msg);
        localizedMessage = "";
    }

    public ReportException(String message, Throwable cause) {
        super(message, cause);
        localizedMessage="";
    }

    public ReportException(String message, String localizedMessage, Throwable cause){
        super(message, cause);
        this.localizedMessage = localizedMessage;
    }

    public ReportException(Throwable cause) {
        super(cause);
        localizedMessage="";
    }


    /**
     * True only for a non-null, non-empty localized message.
     */
    public boolean isLocalizedMessage() {
        return localizedMessage != null && !localizedMessage.equals("");
    }

    /**
     * Overridden to return the stored localized message, so it gives an empty string rather than
     * getMessage when none was supplied.
     */
    @Override
    public String getLocalizedMessage() {
        return localizedMessage;
    }
}
