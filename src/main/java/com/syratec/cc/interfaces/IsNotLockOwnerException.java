/*
 * Lock error for someone trying to change the lock status of an object whose lock belongs to
 * another user.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.objects.ObjectType;

public class IsNotLockOwnerException extends ObjectLockException {

    private static final String ERR_IS_NOT_LOCK_OWNER = "%1$s owns the lock on %2$s %3$s, you cannot update lock status.";

    public IsNotLockOwnerException(RoledId lockOwner, ObjectType objectType, String objectName) {
        // The positional placeholders take, in order, the owner's toString, the object type and
        // the object name; the same three values are also stored on the base class.
        super(String.format(ERR_IS_NOT_LOCK_OWNER, lockOwner, objectType, objectName), lockOwner, objectType, objectName);
    }
}
