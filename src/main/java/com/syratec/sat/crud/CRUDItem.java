package com.syratec.sat.crud;

import com.syratec.inf.interfaces.IdObject;

/**
 * An entity as a CRUD handler reads and writes it.
 */
public interface CRUDItem<K> extends IdObject<K> {
    /**
     * Trims the text fields before the item is saved.
     */
    void trimStringFields();
}
