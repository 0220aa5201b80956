package com.syratec.cc.interfaces;

import com.syratec.cc.objects.ObjectType;

/**
 * Lock error for trying to lock an object whose lock is already held.
 */
public class ObjectAlreadyLockedException extends ObjectLockException {

    private static final String ERR_ALREADY_LOCKED = "%1$s already owns the lock on %2$s %3$s";

    public ObjectAlreadyLockedException(RoledId lockOwner, ObjectType objectType, String objectName) {
        // The placeholders take the owner, the type and the name, in that order; the same values
        // are also passed on to the base class.
        super(String.format(ERR_ALREADY_LOCKED, lockOwner, objectType, objectName), lockOwner, objectType, objectName);
    }
}
