package com.syratec.cc.objects;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.inf.interfaces.NamedIdObject;

import java.util.Collection;

/**
 * Limited optimized storage for objects of generic type. Individual implementations of this interface are supposed to
 * provide update and remove operations on the data for given ID. Implementations of this interface are supposed to
 * provide event mechanism for update/remove events.
 */
public interface ObjectStorage<T extends NamedIdObject<Long>> extends ReadOnlyObjectStorage<T>
{
    /**
     * Writes initial state of the objects given.
     *
     * @param value
     *            entity
     */
    void init(T value);

    /**
     * Bulk form of init(T), writing the initial state of each object in the collection.
     */
    void init(Collection<T> values);

    /**
     * Adds/Updates provided entity.
     *
     * @param values
     *            object value.
     */
    void update(T values);

    /**
     * Bulk form of update(T). Whether it flushes immediately is left to the implementation.
     */
    void update(Collection<T> values);

    /**
     * Adds/Updates provided entities.
     *
     * @param values
     *            object values.
     * @param flush
     *            if <code>true</code>, flush updates, otherwise cache updates and do not flush immediately
     */
    void update(Collection<T> values, boolean flush);

    /**
     * Cache updates to the object of this object storage
     *
     */
    void cacheUpdates();

    /**
     * Flush updates to the object of this object storage
     *
     */
    void flushUpdates();

    /**
     * Removes data with given ID.
     *
     * @param id
     *            id of object
     * @param user
     *            user performing the removal
     */
    void remove(Long id, RoledId user);

    /**
     * Bulk form of remove(Long, RoledId). The same user applies to every id in the collection.
     */
    void remove(Collection<Long> ids, RoledId user);


    /**
     * Removes all cached data.
     */
    void clear();



}
