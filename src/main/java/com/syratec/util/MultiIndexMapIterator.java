package com.syratec.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Iterator over the values of a {@link MultiIndexMap}, in the order of one of its indexes. It walks a
 * copy taken when it is made, so remove() can take the last value returned out of every index of
 * the map without disturbing the walk.
 */
public class MultiIndexMapIterator<V> implements Iterator<V> {
    private final MultiIndexMap<V> map;
    private final Iterator<V> iterator;
    private V last;

    public MultiIndexMapIterator(MultiIndexMap<V> map, Iterator<V> indexIterator) {
        this.map = map;
        List<V> values = new ArrayList<V>();
        while (indexIterator.hasNext()) {
            values.add(indexIterator.next());
        }
        this.iterator = values.iterator();
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public V next() {
        last = iterator.next();
        return last;
    }

    public void remove() {
        if (last == null) {
            throw new IllegalStateException("next() has not returned a value to remove");
        }
        map.removeValue(last);
        last = null;
    }
}
