/*
 * InfException subtype whose two constructors forward the message and optional cause unchanged.
 */
package com.syratec.inf.interfaces;

public class MappedFieldRestrictionsValidationException extends InfException
{

	public MappedFieldRestrictionsValidationException(String msg)
	{
		super(msg);
	}

	public MappedFieldRestrictionsValidationException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
}
