/*
 * Checked exception without a message that carries the CRMLookupResult it was built with, read
 * back through getCRMLookupResult.
 */
package com.syratec.inf.interfaces;

public class MultipleCRMLookupException extends Exception
{
	private static final long serialVersionUID = 1L;
	private final CRMLookupResult result;
	public MultipleCRMLookupException(CRMLookupResult result)
	{
		this.result = result;
	}
	public CRMLookupResult getCRMLookupResult()
	{
		return this.result;
	}
}
