/*
 * Base checked exception for lock conflicts; it keeps the lock owner, object type and object name
 * so callers do not have to parse the message. Subclasses build a formatted message from these
 * same three values and pass it in with them.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.objects.ObjectType;

public class ObjectLockException extends Exception {

    private final RoledId lockOwner;
    private final ObjectType objectType;
    private final String objectName;

    /**
     * The message is taken as given, so each subclass decides its wording.
     */
    public ObjectLockException(String message, RoledId lockOwner, ObjectType objectType, String objectName) {
        super(message);
        this.lockOwner = lockOwner;
        this.objectType = objectType;
        this.objectName = objectName;
    }

    public RoledId getLockOwner() {
        return lockOwner;
    }

    public ObjectType getObjectType() {
        return objectType;
    }

    public String getObjectName() {
        return objectName;
    }
}
