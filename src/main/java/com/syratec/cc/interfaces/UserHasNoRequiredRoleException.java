/*
 * Checked exception raised when a user lacks required roles. It holds the user and the role set,
 * and its message names the user and prints the set.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObject;

import java.util.Set;

public final class UserHasNoRequiredRoleException
        extends Exception
{
    private final NamedIdObject<Long> user;
    private final Set<String> roles;

    public UserHasNoRequiredRoleException(
            NamedIdObject<Long> user, Set<String> roles )
    {
        super( "User \"" + user.getName() + "\" has no " + roles + " roles." );

        this.roles = roles;
        // Keeps whatever NamedIdObject.Factory.create returns rather than the argument itself,
        // while roles keeps the caller's own set.
        this.user = NamedIdObject.Factory.create( user );
    }

    public NamedIdObject<Long> getUser()
    {
        return user;
    }

    public Set<String> getRoles()
    {
        return roles;
    }
}
