/*
 * Unchecked exception for a failed call-session lock, with an optional message.
 */
package com.syratec.cc.interfaces;

public class CannotLockCallSessionException extends RuntimeException
{
	public CannotLockCallSessionException()
	{
	}

	public CannotLockCallSessionException(String message)
	{
		super(message);
	}
}
