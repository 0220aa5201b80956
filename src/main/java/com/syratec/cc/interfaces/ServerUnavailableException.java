package com.syratec.cc.interfaces;

/**
 * The server could not be reached or could not serve the login. The reason tells why:
 * 1 unexpected server error, 2 session provider unreachable, 7 host is in another data center.
 */
public class ServerUnavailableException extends ServerLoginException
{
    private static final long serialVersionUID = 1L;

    private final int reason;

    public ServerUnavailableException(String message, int reason)
    {
        super(message);
        this.reason = reason;
    }

    public ServerUnavailableException(String message, int reason, Throwable cause)
    {
        super(message, cause);
        this.reason = reason;
    }

    public int getReason()
    {
        return reason;
    }
}
