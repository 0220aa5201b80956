/*
 * Minimal contract for adding, removing and listing items.
 */
package com.syratec.helper;

import java.util.List;

public interface Container<T> {
    List<T> getItems();

    void addItem(T t);

    void removeItem(T t);
}
