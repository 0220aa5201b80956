package com.syratec.util;

/**
 * ModifyDataException signals that modified data could not be written
 * back to disk.  The reason for failure may be populated as subordinate error.
 */
public class ModifyDataException extends DataIoException
{
	/**
	 * Constructs a ModifyDataException with no detail message.
	 * @see Exception#Exception()
	 */
	public ModifyDataException()
	{
		// Every constructor only delegates to DataIoException, so message and cause handling
		// follow that class; the subordinate error stays reachable through getCause().
		super();
	}
	
	
	/**
	 * Constructs a ModifyDataException with the specified detail message.
	 * @see Exception#Exception(String)
	 * 
	 * @param msg the detail message
	 */
	public ModifyDataException( String msg )
	{
		super( msg );
	}


	/**
	 * Constructs a ModifyDataException with the specified detail 
	 * message and underlying cause.
	 * @see Exception#Exception(String, Throwable)
	 * 
	 * @param msg the detail message
	 * @param e the subordinate cause
	 */
	public ModifyDataException( String msg, Throwable e )
	{
		super( msg, e );
	}


	/**
	 * Constructs a ModifyDataException with the specified 
	 * underlying cause.
	 * @see Exception#Exception(Throwable)
	 * 
	 * @param cause the subordinate cause
	 */
	public ModifyDataException( Throwable cause )
	{
		super( cause );
	}
}
