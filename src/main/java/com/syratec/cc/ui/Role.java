/*
 * Maps role marker strings to enum constants: getRole walks values() in declaration order and
 * returns the first constant whose marker equals the given name exactly, or null when none does.
 * The RoleValue overload and both Getter constants route into that same string lookup.
 */
package com.syratec.cc.ui;

import com.syratec.inf.interfaces.RoleValue;
import com.syratec.util.Getter;

public enum Role
{
    PART_ADMIN( "PartitionAdmin" ),
    ADMIN( "DomainAdmin" ),
    REPORT( "Reporting" ),
    SUPER( "DomainSupervisor" ),
    AGENT( "Agent" ),
    ANALYTICS( "Analytics" ),
    CRM_MANAGER( "CrmManager" );

    public static final Getter< RoleValue, Role > ROLEVALUE_GETTER = new Getter< RoleValue, Role >()
    {
        @Override
        public Role get( final RoleValue roleValue ) throws RuntimeException
        {
            return getRole( roleValue );
        }
    };
    public static final Getter< String, Role > STRING_GETTER = new Getter< String, Role >()
    {
        @Override
        public Role get( final String roleName ) throws RuntimeException
        {
            return getRole( roleName );
        }
    };

    public static Role getRole( final String roleName )
    {
        for ( final Role role : values() )
        {
            // Case matters and a null name matches nothing, so "agent" or null yields null.
            if ( role.roleMarker.equals( roleName ) )
            {
                return role;
            }
        }
        return null;
    }

    public static Role getRole( final RoleValue roleValue )
    {
        return getRole( roleValue.getName() );
    }


    private final String roleMarker;

    private Role( final String roleMarker )
    {
        this.roleMarker = roleMarker;
    }
}
