/*
 * InfException subtype always built with the fixed message "Mapping already exist".
 */
package com.syratec.inf.interfaces;

public class MappingAlreadyExistException extends InfException
{
	public MappingAlreadyExistException()
	{
		super("Mapping already exist");
	}
}
