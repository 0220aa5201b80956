/*
 * Maps each key, taken from a value by the key extractor, to a list of every value that shares it.
 * It uses a ConcurrentHashMap of CopyOnWriteArrayList so reads need no locking. Adding appends to
 * the key's list, creating it on first use, and removals drop a list once it becomes empty.
 * Lookups by key first check the key against keyType. The copy constructor and clone give new
 * lists holding the same value objects and the same extractor.
 */
package com.syratec.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Represents index piece for non-unique data
 */
class NonUniqueIndex<V> implements Index<V>, Cloneable {
	private KeyExtractor<V,?> keyExtractor;
	private Class<?> keyType;
	private ConcurrentHashMap<Object,CopyOnWriteArrayList<V>> index;
	
	@Override
	public KeyExtractor<V, ?> keyExtractor() {
		return keyExtractor;
	}

	@Override
	public Class<?> keyType() {
		return keyType;
	}

	public NonUniqueIndex(Class<?> keyType, KeyExtractor<V,?> extractor, int capacity) {
		this.keyType = keyType;
		this.keyExtractor = extractor;
		this.index = new ConcurrentHashMap<Object,CopyOnWriteArrayList<V>>(capacity);
	}

    public NonUniqueIndex(NonUniqueIndex<V> src){
        keyType = src.keyType;
        keyExtractor = src.keyExtractor;
        this.index = new ConcurrentHashMap<Object,CopyOnWriteArrayList<V>>(src.index.size());
        for (Map.Entry<Object,CopyOnWriteArrayList<V>> e : src.index.entrySet()) {
            // Each list is copied, so later adds or removes on one index do not show in the other,
            // while the values themselves stay shared.
            this.index.put(e.getKey(), new CopyOnWriteArrayList<V>(e.getValue()));
        }
    }

    @Override
    public NonUniqueIndex<V> clone(){
        return new NonUniqueIndex<V>(this);
    }
	
	@Override
	public boolean isUnique() {
		return false;
	}

	@Override
	public boolean isNonUnique() {
		return !isUnique();
	}

	@Override
	public void clear() {
		this.index.clear();
	}

	@Override
	public V getValue(Object key) {
		// Subtypes of keyType are accepted, and a null key fails on getClass with a
		// NullPointerException. The earliest still-present value for the key is returned.
		if(this.keyType().isAssignableFrom(key.getClass())) {
			CopyOnWriteArrayList<V> values = this.index.get(key);
			if (values != null && values.size() > 0) {
				return values.get(0);
			} else {
				return null;
			}
		} else {
			throw new ClassCastException("Key type mismatch, expected " + this.keyType() + ", provided " + key.getClass());
		}
	}

	@Override
	public V remove(V val) {
		V ret;
		// The key is recomputed from val, so a value whose key changed after it was added is not
		// found and null is returned. Only the first equal element is removed, and val itself, not
		// the stored instance, is returned.
		Object key = this.keyExtractor.getKey(val);
        	CopyOnWriteArrayList<V> values = this.index.get(key);
		if (values != null) {
			if (values.size() > 0) {
				if(!values.remove(val)) {
					ret = null;
				} else {
					ret = val;
				}

				if (values.size() == 0) {
					this.index.remove(key);
				}
			} else {
				this.index.remove(key);
				ret = null;
			}
		} else {
			ret = null;
		}
		return ret;			
	}

	@Override
	public void removeLastAdded(V val) {
        // Removes the key's last element only if it equals val; otherwise nothing changes apart
        // from the assertion when assertions are enabled.
        CopyOnWriteArrayList<V> values = this.index.get(this.keyExtractor.getKey(val));
		if (values != null && values.size() > 0) {
			if (values.get(values.size()-1).equals(val)){
				values.remove(values.size()-1);
				if (values.size() == 0) {
					this.index.remove(this.keyExtractor.getKey(val));
				}
			} else {
				assert false: "Could not find last added value in non-unique index";
			}
		}
	}
	
	@Override
	public V add(V val) throws NullPointerException {
		Object key = this.keyExtractor().getKey(val);
        MultiIndexMap.checkNullKey(key);
        CopyOnWriteArrayList<V> values = this.index.get(key);
		if (values == null) {
			// putIfAbsent followed by a fresh get makes concurrent adders for a new key append to
			// the same list.
			this.index.putIfAbsent(key, new CopyOnWriteArrayList<V>());
			values = this.index.get(key);
		}
		values.add(val);
		// Returns null in every case because values with equal keys are kept side by side rather
		// than replaced; putIfAbsent below therefore adds duplicates too.
		return null;
	}

	@Override
	public V putIfAbsent(V val) throws NullPointerException {
		return add(val);
	}

	@Override
	public boolean putIfStrictlyAbsent(V val) throws NullPointerException {
		// Adds only when no list exists for the key; any existing value with that key, or a list
		// created meanwhile by another thread, yields false without adding.
		Object key = this.keyExtractor().getKey(val);
        MultiIndexMap.checkNullKey(key);
        CopyOnWriteArrayList<V> values = this.index.get(key);
		if (values == null) {
			values = this.index.putIfAbsent(key, new CopyOnWriteArrayList<V>());
			if (values != null) {
				return false;
			} else {
                values = this.index.get(key);
				values.add(val);
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public CopyOnWriteArrayList<V> getCollection(Object key, boolean clone) throws ClassCastException, IndexOutOfBoundsException, NullPointerException {
		if (!this.keyType().isAssignableFrom(key.getClass())) {
			throw new ClassCastException("Key type mismatch, expected " + this.keyType() + ", provided " + key.getClass());
		}
        CopyOnWriteArrayList<V> values = this.index.get(key);
		// With clone true the caller gets a private copy; otherwise it gets the live list, which
		// later adds and removes change. Both give null for an unknown key.
		return clone ? (values != null ? (CopyOnWriteArrayList<V>)values.clone() : values) : values;
	}

	@Override
	public int size() {
		int size = 0;
		for (CopyOnWriteArrayList<V> values : this.index.values()) {
			size += values.size();
		}
		return size;
	}

	@Override
	public boolean contains(V val) {
		CopyOnWriteArrayList<V> stored = this.index.get(this.keyExtractor().getKey(val));
		return stored!=null && stored.contains(val);
	}

	@Override
	public Collection<?> getKeys() {
		return this.index.keySet();
	}

	@Override
	public Iterator<V> iterator() {
		return new NonUniqueIndexIterator();
	}
	
	/**
	 * Walks the lists in map order and each list's values in order. The map iterator is weakly
	 * consistent and each list iterator works on a snapshot, so concurrent changes do not throw
	 * ConcurrentModificationException.
	 */
	class NonUniqueIndexIterator implements Iterator<V> {
		private Iterator<CopyOnWriteArrayList<V>> keysIter;
		private Iterator<V> valuesIter = null;
		
		NonUniqueIndexIterator() {
			this.keysIter = NonUniqueIndex.this.index.values().iterator();
		}

		@Override
		public boolean hasNext() {
			return this.keysIter.hasNext() || (this.valuesIter != null && this.valuesIter.hasNext());
		}

		@Override
		public V next() {
			V nextVal = null;
			if (this.valuesIter == null) {
				if (this.keysIter.hasNext()) {
					valuesIter = this.keysIter.next().iterator();
					nextVal = this.valuesIter.next();
				}
			} else {
				if (this.valuesIter.hasNext()) {
					nextVal = this.valuesIter.next();
				} else {
					if (this.keysIter.hasNext()) {
						this.valuesIter = this.keysIter.next().iterator();
						nextVal = this.valuesIter.next();
					}
				}
			}
			if (nextVal != null) {
				return nextVal;
			} else {
				throw new NoSuchElementException();
			}
		}

        @Override
		public void remove() {
			throw new UnsupportedOperationException();
		}		
	}
}
