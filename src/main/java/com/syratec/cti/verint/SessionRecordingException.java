/*
 * Checked exception for session recording failures, with constructors taking a message, a cause,
 * or both, each passed unchanged to Exception.
 */
package com.syratec.cti.verint;

public class SessionRecordingException extends Exception
{
    //-----------------------------------------------------------------------------
    public SessionRecordingException(String message)
    {
        super(message);
    }

    //-----------------------------------------------------------------------------
    public SessionRecordingException(Throwable e)
    {
        // With only a cause, the message becomes the cause's toString, as Exception defines.
        super(e);
    }

    //-----------------------------------------------------------------------------
    public SessionRecordingException(String message, Throwable throwable)
    {
        super(message, throwable);
    }
}
