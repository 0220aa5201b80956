/*
 * Checks that the permissions of different roles stored in one int do not interfere, so granting
 * or clearing for one role leaves the other's alone.
 */
package com.syratec.cc.conf.ownership;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class RoleTest {

    @Test
    void permissionsOfOwnerAndGuestAreKeptApart() {
        int permissions = Role.OWNER.grantAllPermissions(0);
        // GUEST adds only VIEW on top of all the OWNER grants held in the same int.
        permissions = Role.GUEST.setPermission(Permission.VIEW, permissions);

        assertTrue(Role.OWNER.allPermissionsGranted(permissions));
        assertTrue(Role.GUEST.checkPermission(Permission.VIEW, permissions));
        assertFalse(Role.GUEST.checkPermission(Permission.WRITE, permissions));
        // parsePermissions reads back only this role's set, so none of the OWNER grants appear.
        assertEquals(EnumSet.of(Permission.VIEW), Role.GUEST.parsePermissions(permissions));

        // Clearing one OWNER permission must leave the other OWNER permissions and the GUEST VIEW
        // in place.
        permissions = Role.OWNER.unsetPermission(Permission.WRITE, permissions);
        assertFalse(Role.OWNER.checkPermission(Permission.WRITE, permissions));
        assertTrue(Role.OWNER.checkPermission(Permission.READ, permissions));
        assertTrue(Role.GUEST.checkPermission(Permission.VIEW, permissions));
    }

    @Test
    void permissionsGrantedOneByOneCountAsAllGranted() {
        int permissions = 0;
        // Setting each Permission value one at a time must reach the state that
        // allPermissionsGranted accepts, the same as grantAllPermissions gives.
        for (Permission permission : Permission.values()) {
            permissions = Role.OWNER.setPermission(permission, permissions);
        }
        assertTrue(Role.OWNER.allPermissionsGranted(permissions));
    }
}
