/*
 * Checked exception describing a refused access by the permission, role and entity involved; it
 * sets no message, so handlers must read the three getters for details.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.conf.ownership.Permission;
import com.syratec.cc.conf.ownership.Role;

public class AccessDeniedException
    extends Exception
{
    private final Permission permission;
    private final Role role;

    private final EntityId entityId;

    public AccessDeniedException( Permission perm, Role role, EntityId entityId )
    {
        this.permission = perm;
        this.role = role;
        this.entityId = entityId;
    }

    public Permission getPermission()
    {
        return permission;
    }

    public Role getRole()
    {
        return role;
    }

    public EntityId getEntityId()
    {
        return entityId;
    }
}
