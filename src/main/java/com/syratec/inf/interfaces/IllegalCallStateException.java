/*
 * Checked exception whose two constructors pass the message and optional cause straight to
 * Exception.
 */
package com.syratec.inf.interfaces;

public class IllegalCallStateException extends Exception
{
	private static final long serialVersionUID = 1L;

	public IllegalCallStateException(String msg, Throwable cause)
	{
		super(msg, cause);
	}

	public IllegalCallStateException(String msg)
	{
		super(msg);
	}
}
