package com.syratec.cc.interfaces;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.objects.ObjectType;

import java.util.Collection;

/**
 * This exception is thrown when an object cannot be deleted because it is used by other objects.
 */
public class RemovingObjectIsInUseException extends Exception {
    /**
     * Constructs an instance of RemovingObjectIsInUseException used to create exception message for
     * objects datatypes with both ID and String NAME representations.
     * @param typeUsedBy type of the objects that use the object in question.
     * @param idsOfObjectsUsedBy collection of the object IDs that use the object in question.
     * @param storage the object-storage IDs can be resolved from.
     */
    public RemovingObjectIsInUseException(
            ObjectType typeUsedBy, Collection<Long> idsOfObjectsUsedBy, ObjectStorage<?> storage
    ) {
        super(initMessage(typeUsedBy, idsOfObjectsUsedBy, storage));
        this.typeUsedBy = typeUsedBy;
        // The collection is kept by reference, so later changes made by the caller show through
        // getIdsOfObjectsUsedBy.
        this.idsOfObjectsUsedBy = idsOfObjectsUsedBy;
    }

    /**
     * Without storage, the ids are listed with the collection's own toString. With storage, each
     * id is resolved to a name, and typeUsedBy and idsOfObjectsUsedBy must then be non-null.
     */
    private static String initMessage(
            ObjectType typeUsedBy, Collection<Long> idsOfObjectsUsedBy, ObjectStorage<?> storage
    ) {
        if (storage == null) {
            return "Cannot delete object as it is in use by " + typeUsedBy + "s with ids: " + idsOfObjectsUsedBy;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Cannot delete object as it is in use by ").append(typeUsedBy.getName());
        // The plural "s" is added only for more than one id. An empty collection gives a message
        // ending in ": ".
        if (idsOfObjectsUsedBy.size() > 1) {
            sb.append("s");
        }
        sb.append(": ");

        boolean first = true;
        for (Long l : idsOfObjectsUsedBy) {
            if (!first) {
                sb.append(", ");
            } else {
                first = false;
            }
            // Each entry looks like "Main [id: 12 ]", and entries are separated by ", ".
            sb.append(storage.getName(l)).append(" [id: ").append(l).append(" ]");
        }
        return sb.toString();
    }

    /**
     * Returns type of objects that use the object in question.
     * @return type of objects that use the object in question.
     * @see #getIdsOfObjectsUsedBy
     */
    public ObjectType getTypeUsedBy() {
        return this.typeUsedBy;
    }

    /**
     * Returns collection of the IDs of objects that use the object in question.
     * Collection will hold the IDs of objects of getTypeUsedBy().
     * @return collection of the IDs of objects that use the object in question.
     * @see #getTypeUsedBy
     */
    public Collection<Long> getIdsOfObjectsUsedBy() {
        return this.idsOfObjectsUsedBy;
    }

    private final ObjectType typeUsedBy;
    private final Collection<Long> idsOfObjectsUsedBy;
}
