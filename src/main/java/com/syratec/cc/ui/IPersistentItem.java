package com.syratec.cc.ui;

import java.io.Serializable;
import java.util.prefs.Preferences;

/**
 * Interface for a current level of persistent item.
 */
public interface IPersistentItem<T> extends Serializable {

    /** Get current item value. */
    T getValue();

    /** Set current item value. */
    void setValue(T value);

    /**
     * Get node for current item.
     * @param root Root node used for searching current node.
     * @return Node used for storing current item.
     */
    Preferences getPreferences(Preferences root);

    /**
     * Load current item.
     * @param root Root node used for loading current item.
     */
    void load(Preferences root);

    /**
     * Loads the given items.
     * @param root Root node used for resolving item preferences.
     * @param items Items to "pre-load".
     */
    void loadItems(Preferences root, IPersistentItem... items);

    /**
     * Save current item.
     * @param root Root node used for storing current item.
     */
    void save(Preferences root);

    /**
     * Add all children items to current item.
     * @param items Additional persistent items.
     */
    void add(IPersistentItem... items);

    /**
     * Remove child item from current item..
     * @param item One of previously added as child item.
     */
    void remove(IPersistentItem item);
}
