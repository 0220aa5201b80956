/*
 * Checked exception whose message is either given directly or built with String.format from a
 * pattern and arguments. A malformed pattern throws IllegalFormatException while the exception is
 * being constructed.
 */
package com.syratec.inf.interfaces;

/**
 * Base for any exceptions using the UserLaunch interface
 */
public class UserLaunchException extends Exception
{
    //  Serialization
    static final long serialVersionUID = 20071003L;

    public UserLaunchException(String message)
    {
        super(message);
    }

    public UserLaunchException(Throwable cause)
    {
        super(cause);
    }

    public UserLaunchException(Throwable cause, String message)
    {
        super(message, cause);
    }

    /**
     * A call with only a message string binds to the plain String constructor, not this varargs
     * one. In that case '%' in the message stays literal.
     */
    public UserLaunchException(String message, Object... params)
    {
        this(String.format(message, params));
    }

    public UserLaunchException(Throwable cause, String message, Object... params)
    {
        this(cause, String.format(message, params));
    }
}
