/*
 * Checked base exception for refusing to modify an object, offering the four standard Throwable
 * constructor forms; subclasses add details such as blocking IVR scripts or agent groups.
 */
package com.syratec.cc.interfaces;

public class CannotModifyObjectException
    extends Exception
{
    private static final String RCSID = "$Id";

    public CannotModifyObjectException()
    {
    }

    public CannotModifyObjectException( String aMessage, Throwable aCause )
    {
        super( aMessage, aCause );
    }

    public CannotModifyObjectException( String aMessage )
    {
        super( aMessage );
    }

    public CannotModifyObjectException( Throwable aCause )
    {
        super( aCause );
    }
}
