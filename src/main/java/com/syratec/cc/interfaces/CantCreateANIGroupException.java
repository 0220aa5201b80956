/*
 * Checked failure to create an ANI group, keeping the group name and putting it after fixed
 * message text.
 */
package com.syratec.cc.interfaces;

public class CantCreateANIGroupException extends Exception
{
	private static final long serialVersionUID = 1L;

	private String name;

	public CantCreateANIGroupException(String name)
	{
		super( "Can not create ANI group " + name );
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
