/*
 * Subclass of UserLaunchException with five constructors. Each passes its arguments straight to
 * the matching parent constructor, so message formatting and cause handling behave as in the
 * parent.
 */
package com.syratec.inf.interfaces;

/**
 * User Launch Service Internal Exception
 */
public class UserLaunchInternalException extends UserLaunchException
{
    //  Serialization
    static final long serialVersionUID = 20081205L;

    public UserLaunchInternalException(String msg, Object... params)
    {
        super(msg, params);
    }

    public UserLaunchInternalException(String message)
    {
        super(message);
    }

    public UserLaunchInternalException(Throwable cause, String msg, Object... params)
    {
        super(cause, msg, params);
    }

    public UserLaunchInternalException(Throwable cause, String message)
    {
        super(cause, message);
    }

    public UserLaunchInternalException(Throwable cause)
    {
        super(cause);
    }
}
