/*
 * Pattern-syntax subtype of InvalidBlacklistedPasswordException; the no-argument constructor
 * supplies a fixed English message, and the others pass message and cause through unchanged.
 */
package com.syratec.inf.interfaces;

public class InvalidBlacklistedPasswordPatternSyntaxException extends InvalidBlacklistedPasswordException
{
	private static final long serialVersionUID = -4005467113420337209L;

	public InvalidBlacklistedPasswordPatternSyntaxException()
	{
		super("Syntax error in password pattern");
	}

	public InvalidBlacklistedPasswordPatternSyntaxException(String msg)
	{
		super(msg);
	}

	public InvalidBlacklistedPasswordPatternSyntaxException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
}
