/*
 * Signals a failed forced logout and carries an int reason code with the message. The factories
 * notFound and serverError build the two cases with fixed messages and the matching constant
 * below.
 */
package com.syratec.cc.interfaces;

public class ForceLogoutException extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
     * Values for reason. The factories only ever use these two, but the public constructors accept
     * any int.
     */
    public static final int NOT_FOUND = 0;
    public static final int SERVER_ERROR = 1;
    
    private final int reason;

    public ForceLogoutException(String s, Throwable cause, int reason)
    {
        super(s, cause);
        this.reason = reason;
    }

    public ForceLogoutException(String s, int reason)
    {
        super(s);
        this.reason = reason;
    }

    public static ForceLogoutException notFound()
    {
        return new ForceLogoutException("Session not found", NOT_FOUND);
    }

    public static ForceLogoutException serverError(Throwable cause)
    {
        return new ForceLogoutException("Server error", cause, SERVER_ERROR);
    }


    public int getReason()
    {
        return reason;
    }
}
