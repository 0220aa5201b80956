package com.syratec.cc.objects;

import com.syratec.helper.Filter;
import com.syratec.inf.interfaces.NamedIdObject;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Read side of an object storage: lookups by id and name, sorted id lists and change listeners.
 * Every returned list is a new modifiable list owned by the caller.
 */
public interface ReadOnlyObjectStorage<T extends NamedIdObject<Long>>
{
    ObjectType getObjectType();

    T findById(Long id);

    /**
     * First object with exactly this name, or null.
     */
    T findByName(String name);

    /**
     * Id of the object findByName gives, or null.
     */
    Long findIdByName(String name);

    /**
     * Name of the object with this id; the storage's default name when there is no such object
     * or the id is null.
     */
    String getName(Long id);

    /**
     * Name of the object with this id, or null when there is no such object.
     */
    String getExistingName(Long id);

    Collection<Long> getIDs();

    Collection<T> getValues();

    List<Long> getIDsSortedByName();

    /**
     * The given ids in the order of their names (see getName).
     */
    List<Long> getIDsSortedByName(Collection<Long> ids);

    /**
     * Ids of all objects, ordered by the given comparator of the objects.
     */
    List<Long> getIDsSortedByTypeAndName(Comparator<? super T> comparator);

    /**
     * Ids of the objects the filter verifies, ordered by name.
     */
    List<Long> selectIDsSortedByName(Filter<T> filter);

    void addChangeListener(ObjectStorageChangeListener<? super T> listener);

    /**
     * The listener is held weakly: the caller keeps the reference for as long as it listens.
     */
    void addWeakListener(ObjectStorageChangeListener<? super T> listener);

    void removeWeakListener(ObjectStorageChangeListener<? super T> listener);
}
