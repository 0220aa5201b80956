/*
 * Checked exception for an ANI group name that is already taken; getName returns the name that
 * clashed.
 */
package com.syratec.cc.interfaces;

public class ANIGroupExistException
	extends Exception
{

	private static final long serialVersionUID = 1L;

	private String name;

	public ANIGroupExistException( String name )
	{
		super( "Ani group " + name + " already exist" );

		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}
}
