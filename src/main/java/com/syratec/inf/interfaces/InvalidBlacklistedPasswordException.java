/*
 * Checked base exception extended by the password pattern length and syntax exceptions, so
 * catching it covers both.
 */
package com.syratec.inf.interfaces;

public class InvalidBlacklistedPasswordException extends Exception
{
	private static final long serialVersionUID = 6546295215021497287L;

	public InvalidBlacklistedPasswordException(String msg)
	{
		super(msg);
	}

	public InvalidBlacklistedPasswordException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
}
