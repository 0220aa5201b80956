/*
 * CreateException wrapper that keeps a MaintenanceGroupException in its own field; getCause is
 * overridden to return it with the narrower type, since none of these constructors pass it to the
 * superclass.
 */
package com.syratec.inf.interfaces;

import javax.ejb.CreateException;

/**
 * @see MaintenanceGroupException
 */
public class MaintenanceGroupCreateException extends CreateException
{
	private static final long serialVersionUID = 1L;

	private final MaintenanceGroupException cause;

	@Override
	public MaintenanceGroupException getCause()
	{
		return cause;
	}

	public MaintenanceGroupCreateException(String message)
	{
		super(message);
		this.cause = null;
	}

	/**
	 * No message reaches the superclass here, so getMessage is null.
	 */
	public MaintenanceGroupCreateException(MaintenanceGroupException cause)
	{
		this.cause = cause;
	}

	public MaintenanceGroupCreateException(String message, MaintenanceGroupException cause)
	{
		super(message);
		this.cause = cause;
	}
}
