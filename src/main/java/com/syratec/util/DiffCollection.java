/*
 * Keeps a current collection of values alongside four change records (added, once-added, removed,
 * updated) that describe how it has changed since the diff was last cleared. Every add, remove
 * (including removal through the iterator) and update goes through a private diff method that
 * adjusts the records first, then the value collection is changed. Visitors and patches walk the
 * values and the records together. clearDiff resets the records, which makes the current values
 * the new baseline.
 */
package com.syratec.util;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class DiffCollection<E> extends AbstractCollection<E> implements Serializable {
    private static final long serialVersionUID = -1062358137184787305L;

    private final StorageType storageType;
    private final Collection<E> values;
    private final Collection<E> added;
    private final Collection<E> onceAdded;
    private final Collection<E> removed;
    private final Collection<E> updated;

    /**
     * LIST keeps insertion order and duplicates, while SET drops duplicates and uses hashing.
     * Because all five internal collections share one type, contains and remove match elements the
     * same way everywhere.
     */
    public enum StorageType {
        LIST() {
            public <E> Collection<E> createStorage() {
                return new ArrayList<E>();
            }
        },
        SET() {
            public <E> Collection<E> createStorage() {
                return new HashSet<E>();
            }
        };

        abstract public <E> Collection<E> createStorage();
    }

    public static interface Visitor<E> {
        public void visit(E val);
    }

    public DiffCollection() {
        this(StorageType.LIST, null);
    }

    public DiffCollection(Collection<E> values) {
        this(StorageType.LIST, values);
    }

    public DiffCollection(StorageType storageType) {
        this(storageType, null);
    }

    /**
     * The given values become the baseline and are not recorded as added. A null argument yields
     * an empty collection.
     */
    public DiffCollection(StorageType storageType, Collection<E> values) {
        this.storageType = storageType;
        this.values = storageType.createStorage();

        added = storageType.createStorage();
        onceAdded = storageType.createStorage();
        removed = storageType.createStorage();
        updated = storageType.createStorage();

        if (values != null) {
            this.values.addAll(values);
        }
    }

    /**
     * Only the values are copied, and in the copy every value counts as newly added. The
     * original's removed and updated records are not carried over, and addAll shares the same
     * element references.
     */
    public DiffCollection<E> deepCopy() {
        DiffCollection<E> res = new DiffCollection<E>(storageType, values);
        res.added.addAll(values);
        res.onceAdded.addAll(values);

        return res;
    }

    /**
     * An element held both in values and in added is visited once for each collection it appears
     * in.
     */
    public void visitAll(Visitor<E> visitor) {
        for (E item : values) {
            visitor.visit(item);
        }

        for (E item : added) {
            visitor.visit(item);
        }

        for (E item : updated) {
            visitor.visit(item);
        }
    }

    public void visitAllIncludingDeleted(Visitor<E> visitor) {
        visitAll(visitor);

        for (E item : removed) {
            visitor.visit(item);
        }
    }

    public static interface Patch<E> {
        /**
         * @return If null is returned the value will be deleted
         */
        E patch(E val);
    }

    /**
     * Uses identity rather than equals to detect a change. For example, patching [a, b, c] with a
     * patch that returns null for b builds [a, c], reports true and replaces the contents. If
     * every element comes back as the same reference, the collection is left untouched.
     */
    private boolean patchCollection(Collection<E> coll, Patch<E> patch) {
        boolean patched = false;

        List<E> newList = new ArrayList<E>(coll.size());

        for (E item : coll) {
            E newValue = patch.patch(item);
            if (newValue != item) {
                patched = true;
            }

            if (newValue != null) {
                newList.add(newValue);
            }
        }

        if (patched) {
            coll.clear();
            coll.addAll(newList);
        }

        return patched;
    }

    public boolean patchAll(Patch<E> patch) {
        boolean patched = false;

        // The patchCollection call comes before || so that it always runs; with the operands
        // reversed, short-circuiting would skip patching the later collections once one had
        // changed.
        patched = patchCollection(values, patch) || patched;
        patched = patchCollection(added, patch) || patched;
        patched = patchCollection(updated, patch) || patched;

        return patched;
    }

    public boolean patchAllIncludingDeleted(Patch<E> patch) {
        boolean patched = patchAll(patch);

        patched = patchCollection(removed, patch) || patched;

        return patched;
    }

    public Iterator<E> iterator() {
        return new DiffCollectionIterator(values.iterator());
    }

    public int size() {
        return values.size();
    }

    public boolean add(E value) {
        addDiff(value);
        return values.add(value);
    }

    /**
     * Replaces the values without touching the diff records, so nothing is recorded as added or
     * removed.
     */
    public void set(Collection<E> values) {
        this.values.clear();
        this.values.addAll(values);
    }

    public boolean remove(Object value) {
        removeDiff((E) value);
        return values.remove(value);
    }

    /**
     * Wipes the records as well, so a clear is not reported as removals.
     */
    public void clear() {
        values.clear();
        clearDiff();
    }

    /**
     * This clears all diff related information
     */
    public void clearDiff() {
        added.clear();
        onceAdded.clear();
        removed.clear();
        updated.clear();
    }

    public void update(E value) {
        updateDiff(value);
    }

    /**
     * A List is wrapped as a live read-only view; a SET is copied, so that result is a snapshot.
     */
    public List<E> getValuesList() {
        return Collections.unmodifiableList(
                values instanceof List ?
                    (List<E>)values :
                    new ArrayList<E>(values));
    }

    public Collection<E> getValues() {
        return Collections.unmodifiableCollection(values);
    }

    /**
     * The added, once-added and removed records are returned directly rather than wrapped, so
     * changes made through them alter the records.
     */
    public Collection<E> getAdded() {
        return added;
    }

    public Collection<E> getOnceAdded() {
        return onceAdded;
    }

    /**
     * Items removed that were not added since the diff was last cleared.
     */
    public Collection<E> getRemoved() {
        return removed;
    }

    public Collection<E> getUpdated() {
        return Collections.unmodifiableCollection(updated);
    }

    // Re-adding a removed item restores it as added if it was first added in this diff,
    // otherwise it is recorded as updated.
    private void addDiff(E value) {
        if (removed.contains(value)) {
            removed.remove(value);

            if (onceAdded.contains(value)) {
                if (!added.contains(value)) {
                    added.add(value);
                }
            } else {
                if (!updated.contains(value)) {
                    updated.add(value);
                }
            }
        } else {
            // The contains checks keep LIST storage from recording the same element twice.
            if (!onceAdded.contains(value)) {
                onceAdded.add(value);
            }
            if (!added.contains(value)) {
                added.add(value);
            }
        }
    }

    /**
     * Removing an element added within this diff only drops it from added, leaving no net change.
     * Otherwise it is recorded as removed. In either case, any pending update is discarded, while
     * onceAdded keeps the element.
     */
    private void removeDiff(E value) {
        if (added.contains(value)) {
            added.remove(value);
        } else {
            if (!removed.contains(value)) {
                removed.add(value);
            }
        }

        if (updated.contains(value)) {
            updated.remove(value);
        }
    }

    /**
     * Elements added within this diff are already reported as added, so they are not also marked
     * updated. The value collection itself is not changed here.
     */
    private void updateDiff(E value) {
        if (!updated.contains(value) && !added.contains(value)) {
            updated.add(value);
        }

        if (removed.contains(value)) {
            removed.remove(value);
        }
    }

    /**
     * Only the values take part; the diff records are ignored, so two collections with equal
     * values but different histories are equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((values == null) ? 0 : values.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DiffCollection<?> other = (DiffCollection<?>) obj;
        if (values == null) {
            if (other.values != null) {
                return false;
            }
        } else if (!values.equals(other.values)) {
            return false;
        }
        return true;
    }

    private final class DiffCollectionIterator implements Iterator<E> {
        private final Iterator<E> iterator;
        private E lastRetrived;

        DiffCollectionIterator(Iterator<E> iterator) {
            this.iterator = iterator;
        }

        public boolean hasNext() {
            return iterator.hasNext();
        }

        public E next() {
            lastRetrived = iterator.next();
            return lastRetrived;
        }

        /**
         * The underlying remove runs first, so a call before next throws before anything is
         * recorded. lastRetrived carries the element from next so that it can be recorded as
         * removed.
         */
        public void remove() {
            iterator.remove();
            removeDiff(lastRetrived);
        }
    }
}
