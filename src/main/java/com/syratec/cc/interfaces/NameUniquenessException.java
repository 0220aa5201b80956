/*
 * Reports a name clash and keeps the existing object that already holds the name.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObject;

public class NameUniquenessException extends Exception {

    private static final String RCSID = "$Id";

    private final NamedIdObject<Long> existingObject;

    public NameUniquenessException(NamedIdObject<Long> existingObject, String objectType) {
        // The message is formatted from existingObject before the null check can happen, so a null
        // argument throws NullPointerException; the id goes into the %d placeholder.
        super(String.format("%1$s with name \"%2$s\" already exist, id=%3$d",
                objectType, existingObject.getName(), existingObject.getId()));
        // Stores the result of NamedIdObject.Factory.create rather than the argument itself.
        this.existingObject = NamedIdObject.Factory.create(existingObject);
    }

    public NamedIdObject<Long> getExistingObject() {
        return existingObject;
    }
}
