package com.syratec.cc.interfaces;

import java.util.Collection;

/**
 * Checked exception that lists the ids of whatever still uses the object.
 */
public class ObjectInUseException extends Exception {

    private Collection<Long> usedBy;

    public ObjectInUseException(String msg, Collection<Long> usedBy) {
        super(msg);
        // Kept by reference, not copied; the field is also not final.
        this.usedBy = usedBy;
    }

    public Collection<Long> getUsedBy() {
        return usedBy;
    }
}
