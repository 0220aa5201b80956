/*
 * Login failure that carries the lockout limit and also writes it into the message.
 */
package com.syratec.cc.interfaces;

public final class UserLockedOutException
        extends ServerLoginException
{
    private final int lockoutLimit;

    public UserLockedOutException(int lockoutLimit)
    {
        super( "User locked out: lockoutLimit = " + lockoutLimit );

        this.lockoutLimit = lockoutLimit;
    }

    public int getLockoutLimit()
    {
        return lockoutLimit;
    }
}
