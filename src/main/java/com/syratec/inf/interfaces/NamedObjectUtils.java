package com.syratec.inf.interfaces;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class NamedObjectUtils {

    /**
     * Utility method to safely obtain NamedObject's name
     *
     * @param o NamedObject implementation to get name from
     * @return NamedObject name or {@code null}, if {@code o} is {@code null}
     */
    public static String getName(NamedObject o) {
        return o == null ? null : o.getName();
    }

    /**
     * Returns {@code Collection} of sorted (by 'alphabet') NamedObjects implementations
     *
     * @param col Initial {@code Collection} of NamedObjects implementations
     * @return Sorted {@code Collection} of NamedObjects implementations
     */
    public static <T extends NamedObject> Collection<T> getSorted(Collection<T> col) {
        // Copies into a new list, so the caller's collection is never reordered. A null col throws
        // NullPointerException here.
        List<T> sorted = new ArrayList<>(col);
        // The order comes only from the shared NamedObjectComparator instance.
        Collections.sort(sorted, NamedObjectComparator.getInstance());
        return sorted;
    }

    /* NO INSTANTIATION OR INSTANCE METHODS */
    private NamedObjectUtils() {
        /* NOP */
    }

}
