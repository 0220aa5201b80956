/*
 * Keeps at most one value per key in a ConcurrentHashMap. The key of each value comes from the
 * KeyExtractor, and raw-key lookups must match keyType. Writes, remove and contains derive the key
 * from the value, while getValue and getCollection take a raw key. Copies made by the copy
 * constructor or clone share the extractor and the stored values but hold their own map.
 */
package com.syratec.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

class UniqueIndex<V> implements Index<V>, Cloneable {

    private KeyExtractor<V, ?> keyExtractor;
    private Class<?> keyType;
    private ConcurrentHashMap<Object, V> index;

    /*
     * (non-Javadoc)
     *
     * @see com.syratec.util.Index#keyExtractor()
     */
    @Override
    public KeyExtractor<V, ?> keyExtractor() {
        return keyExtractor;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.syratec.util.Index#keyType()
     */
    @Override
    public Class<?> keyType() {
        return keyType;
    }

    /**
     * capacity only sizes the initial map and sets no limit.
     */
    public UniqueIndex(Class<?> keyType, KeyExtractor<V, ?> extractor, int capacity) {
        this.keyType = keyType;
        this.keyExtractor = extractor;

        index = new ConcurrentHashMap<Object, V>(capacity);
    }

    public UniqueIndex(UniqueIndex<V> src) {
        keyType = src.keyType;
        keyExtractor = src.keyExtractor;
        index = new ConcurrentHashMap<Object, V>(src.index);
    }

    @Override
    public UniqueIndex<V> clone() {
        return new UniqueIndex<V>(this);
    }

    @Override
    public boolean isUnique() {
        return true;
    }

    @Override
    public boolean isNonUnique() {
        return !isUnique();
    }

    @Override
    public void clear() {
        index.clear();
    }

    /**
     * @param key
     *            key
     * @return stored value for key
     */
    @Override
    public V getValue(Object key) {
        // Accepts subtypes of keyType: with keyType Number a Long key is looked up, a String key
        // throws ClassCastException, and a null key throws NullPointerException from getClass.
        if (this.keyType().isAssignableFrom(key.getClass())) {
            return index.get(key);
        }
        throw new ClassCastException("Key type mismatch, expected " + this.keyType() + ", provided " + key.getClass());
    }

    @Override
    public V remove(V val) {
        return index.remove(keyExtractor.getKey(val));
    }

    @Override
    public void removeLastAdded(V val) {
        // The assert only fires when assertions are enabled; otherwise a missing value passes
        // unnoticed.
        V old = index.remove(keyExtractor.getKey(val));
        assert old != null : "Could not find last added value in unique index";
    }

    @Override
    public V add(V val) throws NullPointerException {
        Object key = keyExtractor().getKey(val);
        MultiIndexMap.checkNullKey(key);
        // Replaces any existing value for the key and returns the previous one, or null;
        // ConcurrentHashMap rejects a null value with NullPointerException.
        return index.put(key, val);
    }

    @Override
    public V putIfAbsent(V val) throws NullPointerException {
        Object key = keyExtractor().getKey(val);
        MultiIndexMap.checkNullKey(key);
        // Keeps an existing value and returns it, storing val only when the key is free.
        return index.putIfAbsent(key, val);
    }

    @Override
    public boolean putIfStrictlyAbsent(V val) throws NullPointerException {
        return putIfAbsent(val) == null;
    }

    @Override
    public ArrayList<V> getCollection(Object key, boolean clone) throws ClassCastException {
        if (!this.keyType().isAssignableFrom(key.getClass())) {
            throw new ClassCastException("Key type mismatch, expected " + this.keyType() + ", provided " + key.getClass());
        }
        // Wraps the single stored value in a one-element list, or returns null rather than an
        // empty list.
        V val = getValue(key);
        if (val != null) {
            ArrayList<V> coll = new ArrayList<V>(1);
            coll.add(val);
            return coll;
        }

        return null;
    }

    @Override
    public int size() {
        return index.size();
    }

    @Override
    public boolean contains(V val) {
        V stored = index.get(keyExtractor().getKey(val));
        // The stored value must equal val; sharing its key is not enough.
        return stored != null && stored.equals(val);
    }

    @Override
    public Iterator<V> iterator() {
        // The iterator and the key set are live, weakly consistent views of the map.
        return index.values().iterator();
    }

    /* (non-Javadoc)
     * @see com.syratec.util.Index#getKeys()
     */
    @Override
    public Collection<?> getKeys() {
        return index.keySet();
    }
}
