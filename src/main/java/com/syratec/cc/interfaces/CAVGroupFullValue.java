/*
 * Deprecated group value that extends CAVGroupValue with a DiffCollection of member CAVFullValue
 * entries; equals and hashCode add that collection to whatever the superclass compares.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.util.DiffCollection;
import com.syratec.util.FieldAppender;

import java.io.Serializable;

@Deprecated
public final class CAVGroupFullValue extends CAVGroupValue implements Serializable, NamedIdObject<Long> {

    /**
     * Final and created empty, so it is never replaced; members change only through the collection
     * that getCavs returns.
     */
    private final DiffCollection<CAVFullValue> cavs = new DiffCollection<>();

    public CAVGroupFullValue(Long id, String name, String description) {
        // The shorter constructor passes a null systemId.
        this(id, name, description, null);
    }

    public CAVGroupFullValue(Long id, String name, String description, Long systemId) {
        super(id, name, description, systemId);
    }

    public DiffCollection<CAVFullValue> getCavs() {
        return cavs;
    }

    @Override
    public String toString() {
        // Delegates the text to FieldAppender.objectToString instead of listing fields by hand.
        return FieldAppender.objectToString(this);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (cavs == null ? 0 : cavs.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The superclass checks its own fields first; only if they match is the exact class
        // checked and the member collections compared.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        CAVGroupFullValue other = (CAVGroupFullValue) obj;
        if (cavs == null) {
            if (other.cavs != null)
                return false;
        } else if (!cavs.equals(other.cavs))
            return false;

        return true;
    }

}
