/*
 * Checked failure to save an ANI group, keeping the group name and putting it after fixed message
 * text.
 */
package com.syratec.cc.interfaces;

public class CantSaveANIGroupException extends Exception
{
	private static final long serialVersionUID = 1L;

	private String name;

	public CantSaveANIGroupException(String name)
	{
		super( "Can not save ANI group " + name );
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
