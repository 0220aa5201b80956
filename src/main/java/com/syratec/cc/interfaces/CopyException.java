/*
 * Checked exception carrying only a message about a failed copy.
 */
package com.syratec.cc.interfaces;

public class CopyException
	extends Exception
{
	public CopyException( final String msg )
	{
		super( msg );
	}
}
