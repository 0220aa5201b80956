/*
 * Checked exception for a missing ANI mapping; String.format prints the enum constant's name, so
 * OUTBOUND gives "Ani mapping of type OUTBOUND doesn't exist".
 */
package com.syratec.cc.interfaces;

public class ANIMappingDoesntExistException
    extends Exception
{

	private static final long serialVersionUID = 1L;

    public static enum Type
    {
        NA, OUTBOUND, TRANSCONF;
    }

    private final Type type;

    public ANIMappingDoesntExistException( Type type )
    {
        super( String.format( "Ani mapping of type %s doesn't exist", type ) );

        this.type = type;
    }

    public Type getType()
    {
        return type;
    }
}
