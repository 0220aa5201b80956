/*
 * Login error that points the client at another domain host during maintenance.
 */
package com.syratec.cc.interfaces;

public class MaintenanceReconnectException extends ServerLoginException {

    private final String domainHost;

    private static final long serialVersionUID = 1L;

    public MaintenanceReconnectException(String message, String domainHost) {
        super(message);
        // The host is stored as given, with no null or format check.
        this.domainHost = domainHost;
    }

    public String getDomainHost() {
        return domainHost;
    }
}
