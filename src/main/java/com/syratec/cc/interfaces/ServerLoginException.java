package com.syratec.cc.interfaces;

/**
 * Base of the errors a login to the server can end with.
 */
public class ServerLoginException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ServerLoginException()
    {
    }

    public ServerLoginException(String message)
    {
        super(message);
    }

    public ServerLoginException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
