package com.syratec.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * Abstract index for objects.
 * <p>
 * Just as {@link Map Map<K, V>} index is based on V object's key of type K.
 * But unlike map, index allows to store more than one object with same key in non-unique index. 
 * <p>
 * If there should be only one object indexed by specified key, use unique index.
 * <p>
 * To specify how index should get key from every object, implement {@link KeyExtractor} interface.
 */
interface Index<V> {

    /**
     * Get boolean value of this index uniqueness property.
     * <p>
     * Unique index forbids to add multiple values
     * with same key to keep them unique, and multiple values can be added to non-unique index.
     *
     * @return <tt>true</tt> if this index is unique, <tt>false</tt> otherwise.
     */
    boolean isUnique();

    /**
     * Get boolean value of this index's non-uniqueness property
     * 
     * as negation of {@link #isUnique()} method.
     *
     * @return <tt>true</tt> if this index is non-unique, <tt>false</tt> otherwise.
     */
    boolean isNonUnique();

    /**
     * Returns the class of keys used by this index.
     * 
     * @return class of keys of this index.
     */
    Class<?> keyType();

    /**
     * Gets an object with given key from the index, or null, if no objects with such key found.
     * If non-unique index was created, there may be more than one object with the key,
     * and which of them is returned is undefined.
     * 
     * Use {@link #getCollection(Object, boolean)} to obtain all objects with given key.
     * 
     * @param key key of the object to be found in the index
     * 
     * @return the object, having specified key, or null, if no object was found.
     * 
     * @throws ClassCastException if the type of the specified key is inappropriate for this index.
     * @throws NullPointerException if the specified key is null.
     */
    V getValue(Object key);

    /**
     * Removes given object from this index, if it was indexed, or does nothing otherwise.
     * If key of the given object changed, since it was indexed,
     * the index may not remove actually this object.
     * But at least, the index will remove for sure object equal to given object,
     * or does nothing.
     * For slower but "safer" removing of object, just traverse the index.
     * 
     * @return new version of the object in the index, if non-unique simulation is used,
     * otherwise return old version of object or null if no such object is stored
     */
    V remove(V v);

    /**
     * Removes object which has been already added recently.
     * <p>
     * This is a special method designed for non-unique index.
     * The semantics of this method is that you can explicitly specify which object should be removed,
     * unlike the {@link #remove(Object)} method, which will remove any object equal to a given one.
     */
    void removeLastAdded(V v);

    /**
     * Add an object to the index and return old value if we used unique value index
     * and there was no value previously in the index
     * 
     * If non-unique index was created, old values may be found in collection with same key as the object
     * or in any other collection.
     * Otherwise, old value will be returned(or removed, in case of non-simulation).
     */
    V add(V v);

    /**
     * Adds given object to index only if there is no object with
     * exactly same key in this index, and returns previously
     * stored object if such found.
     * This method sequentially performs {@link #getValue(Object)}
     * and then {@link #add(Object)} only if {@link #getValue(Object)}
     * returned null.
     * One may wish to use this method, for example,
     * when synchronization on index collection is required
     * between calls to {@link #getValue(Object)} and 
     * {@link #add(Object)} methods.
     * <p>
     * For non-unique index it makes no sense
     * to call this method,
     * it's equivalent to {@link #add(Object)}.
     * 
     * @param v        an object to add to index 
     * @return        previously stored object
     *  if such object with same key was found 
     *  and {@link #add(Object)} wasn't called, i.e.
     *  in case of non-unique index 
     *  it will return same as
     *  {@link #add(Object) add(v)}.
     *  Otherwise {@link #add(Object)} is performed and
     *  <pre>null</pre> is returned.
     * 
     * @throws ClassCastException if the type of the specified object is inappropriate for this index, false otherwise.
     * @throws NullPointerException if the specified object is null.
     * 
     * @see #add(Object)
     * @see #getValue(Object)
     * @see #getCollection(Object, boolean)
     */
    V putIfAbsent(V v);

    /**
     * Adds given object to index only if there is no object with
     * exactly same key in this index.
     * This method sequentially performs {@link #getValue(Object)}
     * and then {@link #add(Object)} only if {@link #getValue(Object)}
     * returned null.
     * One may wish to use this method, for example,
     * when synchronization on index collection is required
     * between calls to {@link #getValue(Object)} and 
     * {@link #add(Object)} methods.
     * <p>
     * For non-unique index it makes no sense
     * to call this method,
     * it's equivalent to {@link #add(Object)}.
     * 
     * @param v an object to add
     * 
     * @return <tt>true</tt> if an object is added, <tt>false</tt> otherwise.
     * 
     * @see #add(Object)
     * @see #getValue(Object)
     * @see #getCollection(Object, boolean)
     */
    boolean putIfStrictlyAbsent(V v);

    /**
     * Gets collection of objects with given key from this index,
     * if there are such objects.
     * <p>
     * Returns specific collection like tree set,
     * depending on implementation of this index.
     * No modification operations should be invoked
     * in resulting collection; if there is no such
     * collection in submap, null is returned,
     * but if argument create=true, new empty collection
     * will be created and put into submap.
     * 
     * @param key     key of objects to get the collection for
     * @param create if true given key should be indexed afterwards with returned collection
     * 
     * @return a collection of objects with given key
     *  or null if no such collection found
     *  and create argument isn't true.
     * 
     * @throws ClassCastException if the type of the specified key is inappropriate for this index.
     * @throws NullPointerException if the specified key is null.
     */
    Collection<V> getCollection(Object key, boolean create) 
            throws ClassCastException, IndexOutOfBoundsException, NullPointerException;

    /**
     * Returns the number of objects indexed by this index.
     * For non-unique index returns the actual number of all objects
     * held by the index.
     * 
     * @return the number of elements in this index
     */
    int size();

    /**
     * Returns boolean value indicating whether given object is
     * indexed by this index.
     * 
     * @param object an object to be checked
     * 
     * @return <tt>true</tt> if specified object is found in the index,
     * otherwise returns <tt>false</tt>.
     * 
     * @throws NullPointerException if the specified object is null.
     */
    boolean contains(V object);

    /**
     * Returns blank iterator of the index,
     * i.e. iterator without remove support.
     * Doesn't support concurrent modifications.
     * 
     * @return iterator for this index
     */
    Iterator<V> iterator();

    /**
     * Clear the index.
     */
    void clear();

    /**
     * Get all the keys of this index.
     * <p>For unique index returned collection
     * is unmodifiable wrapper of the unique
     * keys' set ({@link Collections#unmodifiableSet(Set)})</p>
     * <p>For non-unique index returned collection
     * is totally independent from the index
     * collection, so will not reflect any changes
     * made in the index.</p>
     * 
     * @return collection of index keys
     */
    Collection<?> getKeys();

    /**
     * Create a copy of this index.
     * <p>
     * 
     * The copy will contain references to the same objects as the original.
     * This method should be called in synchronized block of index if required.
     * 
     * @return    a copy of this index
     */
    public Index<V> clone();

    /**
     * Get key extractor of this index.
     * 
     * @return    the key extractor of this index
     */
    public KeyExtractor<V, ?> keyExtractor();

}
