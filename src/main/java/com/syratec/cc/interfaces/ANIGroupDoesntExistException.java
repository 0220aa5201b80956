package com.syratec.cc.interfaces;

public class ANIGroupDoesntExistException
    extends Exception
{

	private static final long serialVersionUID = 1L;

    public static enum Type
    {
        NA, OUTBOUND, TRANSCONF
    }

	private final String name;
    private Type type;

    /**
     * The message names no group here, so getType is the only clue to which group was meant.
     */
    public ANIGroupDoesntExistException( Type type )
    {
        super( "Specified ANI group doesn't exist anymore" );
        this.type = type;
        this.name = "<none>";
    }

	public ANIGroupDoesntExistException( String name )
	{
		super( "Ani group " + name + " doesn't exist" );
		this.name = name;
        this.type = Type.NA;
	}

	public String getName()
	{
		return this.name;
	}

    public Type getType() {
        return type;
    }
}
