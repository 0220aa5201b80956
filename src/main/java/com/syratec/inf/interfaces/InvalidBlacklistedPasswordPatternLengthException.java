/*
 * Pattern-length subtype of InvalidBlacklistedPasswordException; the no-argument constructor
 * supplies a fixed English message, and the others pass message and cause through unchanged.
 */
package com.syratec.inf.interfaces;

public class InvalidBlacklistedPasswordPatternLengthException extends InvalidBlacklistedPasswordException
{
	private static final long serialVersionUID = -4005467113420337209L;

	public InvalidBlacklistedPasswordPatternLengthException()
	{
		super("Password pattern is too long");
	}

	public InvalidBlacklistedPasswordPatternLengthException(String msg)
	{
		super(msg);
	}

	public InvalidBlacklistedPasswordPatternLengthException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
}
