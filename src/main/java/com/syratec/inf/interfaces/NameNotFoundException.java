/*
 * Checked exception holding the looked-up name and an optional serializable object type, which is
 * null when omitted. The name is kept only in its field: getMessage is null without a cause, and
 * with one, Throwable derives the message from the cause.
 */
package com.syratec.inf.interfaces;

import java.io.Serializable;

public class NameNotFoundException extends Exception
{
	private static final long serialVersionUID = 1L;

	private final String name;

	private final Serializable objectType;

	public NameNotFoundException(String name)
	{
		this(name, null);
	}

	public NameNotFoundException(String name, Serializable objectType)
	{
		this.name = name;
		this.objectType = objectType;
	}

	public NameNotFoundException(String name, Throwable cause)
	{
		this(name, null, cause);
	}

	public NameNotFoundException(String name, Serializable objectType, Throwable cause)
	{
		super(cause);
		this.name = name;
		this.objectType = objectType;
	}

	public String getName()
	{
		return name;
	}

	public Serializable getObjectType()
	{
		return objectType;
	}
}
