package com.syratec.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the value made for each key: the first lookup of a key builds it with
 * {@link #getValue(Object, Object)}, later ones return the same value.
 * @param <K> key type
 * @param <V> value type
 * @param <A> type of the extra argument handed to getValue
 */
public abstract class AbstractCache<K, V, A> {
    private final Map<K, V> values = new HashMap<K, V>();

    protected abstract V getValue(K key, A arg);

    /** The value kept for key; the first call builds it, with a null extra argument. */
    public synchronized V lookup(K key) {
        V value = values.get(key);
        if (value == null) {
            value = getValue(key, null);
            values.put(key, value);
        }
        return value;
    }
}
