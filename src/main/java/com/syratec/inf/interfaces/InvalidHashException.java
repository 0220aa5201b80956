/*
 * Each of its five constructors forwards the message, format parameters and cause unchanged to
 * UserLaunchException, so it adds only a distinct type to catch and its own serialVersionUID.
 */
package com.syratec.inf.interfaces;

public class InvalidHashException extends UserLaunchException
{
	static final long serialVersionUID = 20081128L;

	public InvalidHashException(String msg, Object... params)
	{
		super(msg, params);
	}

	public InvalidHashException(String msg)
	{
		super(msg);
	}

	public InvalidHashException(Throwable cause, String msg, Object... params)
	{
		super(cause, msg, params);
	}

	public InvalidHashException(Throwable cause, String msg)
	{
		super(cause, msg);
	}

	public InvalidHashException(Throwable cause)
	{
		super(cause);
	}
}
