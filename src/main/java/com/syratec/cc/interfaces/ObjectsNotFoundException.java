package com.syratec.cc.interfaces;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Checked exception listing the ids of objects that could not be found.
 */
public class ObjectsNotFoundException extends Exception {

    private static final long serialVersionUID = -2580959959331687687L;

    /**
     * Filled only in the constructor; the getter returns this internal list itself.
     */
    private final Collection<Long> ids = new ArrayList<>();

    public ObjectsNotFoundException(Collection<Long> ids, String message) {
        super(message);
        // Copies the elements, so later changes to the caller's collection do not affect this
        // list; a null collection throws NullPointerException.
        this.ids.addAll(ids);
    }

    public Collection<Long> getIds() {
        return ids;
    }
}
