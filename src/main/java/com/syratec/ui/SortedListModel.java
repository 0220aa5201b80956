/*
 * Keeps a Swing list model in comparator order by inserting each new element before the first
 * existing one that compares greater. Lombok generates the constructor that takes only the
 * comparator.
 */
package com.syratec.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;

import lombok.AllArgsConstructor;

/**
 * A list model that keeps items sorted according comparator.
 *
 */
@AllArgsConstructor
public class SortedListModel<T> extends DefaultListModel<T> {
    private final transient Comparator<? super T> comparator;

    /**
     * Sorts a copy once, then appends with super.addElement, which skips the per-element search of
     * the overridden addElement.
     */
    public SortedListModel(final Collection<T> elements, final Comparator<? super T> comparator) {
        this(comparator);
        final List<T> list = new ArrayList<>(elements);
        list.sort(comparator);
        for (Iterator<T> iterator = list.iterator(); iterator.hasNext();) {
            final T t = iterator.next();
            super.addElement(t);
        }
    }

    @Override
    public void addElement(final T data) {
        // Nulls are rejected before any comparison.
        if (data == null) {
            throw new NullPointerException();
        }
        for (int i = 0; i < size(); ++i) {
            // Only a strictly smaller result inserts, so equal elements go after existing ones;
            // with [1, 3, 5], adding 3 goes to index 2.
            if (comparator.compare(data, getElementAt(i)) < 0) {
                super.insertElementAt(data, i);
                return;
            }
        }
        super.addElement(data);
    }
    public void addElements(final Collection<T> elements) {
        for (Iterator<T> iterator = elements.iterator(); iterator.hasNext();) {
            final T t = iterator.next();
            addElement(t);
        }
    }

    public List<T> getElements() {
        return Collections.list(elements());
    }
}
