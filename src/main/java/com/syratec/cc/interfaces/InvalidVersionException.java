/*
 * Login error raised for a server/client version mismatch; it keeps both version strings so
 * callers can read them without parsing the message.
 */
package com.syratec.cc.interfaces;

public class InvalidVersionException extends ServerLoginException {

    private static final long serialVersionUID = 4122034228724279222L;

    private final String serverVersion;
    private final String clientVersion;

    public InvalidVersionException(String serverVersion, String clientVersion) {
        // With server "A" and client "B" the message reads "Invalid version. Server=A; Client=B";
        // a null argument prints as "null".
        super(String.format("Invalid version. Server=%s; Client=%s", serverVersion, clientVersion));
        this.serverVersion = serverVersion;
        this.clientVersion = clientVersion;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public String getClientVersion() {
        return clientVersion;
    }
}
