/*
 * Checked exception carrying the clashing name. It sets no message, so getMessage returns null.
 */
package com.syratec.cc.interfaces;

public class UserNameAlreadyExistsException extends Exception
{
    private static final long serialVersionUID = 1L;

    private final String name;

    public String getName()
    {
        return name;
    }

    public UserNameAlreadyExistsException( String name )
    {
        this.name = name;
    }

}
