/*
 * A list of distinct, non-null items. Adding, removing and reading all synchronize on the private
 * list, and getItems returns a fresh copy, so callers can iterate while other threads change the
 * container.
 */
package com.syratec.helper;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainer<T> implements Container<T> {
    private final ArrayList<T> items = new ArrayList<T>();

    @Override
    public void addItem(T t) {
        synchronized (items) {
            // A null item is ignored, and so is a duplicate by equals.
            if (t != null && !items.contains(t)) {
                items.add(t);
            }
        }
    }

    @Override
    public List<T> getItems() {
        synchronized (items) {
            return new ArrayList<T>(items);
        }
    }

    @Override
    public void removeItem(T t) {
        synchronized (items) {
            if (items.contains(t)) {
                items.remove(t);
            }
        }
    }
}
