/*
 * Abstract base for invalid CRM field value errors; each subclass implements accept so a visitor
 * handles each concrete error kind.
 */
package com.syratec.inf.interfaces;

public abstract class CRMFieldValueIncorrectException
	extends InfException
{
	public CRMFieldValueIncorrectException( final String msg )
	{
		super( msg );
	}

	public CRMFieldValueIncorrectException( final String msg, final Throwable cause )
	{
		super( msg, cause );
	}

	/**
	 * Each subclass calls the visitor overload for its own type.
	 */
	public abstract void accept( CrmFieldValueExceptionVisitor visitor );
}
