/*
 * Reports that a role can't be removed from a user because the user belongs to an agent group,
 * keeping the role and the results of NamedIdObject.Factory.create for the user and the group.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObject;

/**
 * User is used in agent group.
 *
 */
public final class CannotRemoveUserRoleUsedInAgentGroupException
    extends CannotModifyObjectException
{
    private static final String RCSID = "$Id";
    private static final String MSG = "Can't remove %1$s role from user \"%2$s\". User is used in Agent Group \"%3$s\"";
    private final NamedIdObject<Long> user;
    private final NamedIdObject<Long> agentGroup;
    private final String role;

    public CannotRemoveUserRoleUsedInAgentGroupException( final NamedIdObject<Long> aUser,
                                                          final NamedIdObject<Long> anAgentGroup, final String aRole )
    {
        // Both objects are dereferenced here, so a null user or group fails before any field is
        // set; role R, user u1 and group g1 give: Can't remove R role from user "u1". User is used
        // in Agent Group "g1".
        super( String.format( MSG, aRole, aUser.getName(), anAgentGroup.getName() ) );
        this.role = aRole;
        this.user = NamedIdObject.Factory.create( aUser );
        this.agentGroup = NamedIdObject.Factory.create( anAgentGroup );
    }

    public NamedIdObject<Long> getUser()
    {
        return this.user;
    }

    public NamedIdObject<Long> getAgentGroup()
    {
        return agentGroup;
    }

    public String getRole()
    {
        return this.role;
    }
}
