package com.syratec.sat.crud;

import com.syratec.inf.interfaces.IdObject;
import com.syratec.inf.interfaces.KnownException;

/**
 * Reads and writes one kind of entity. Each method fails with a KnownException that tells the
 * client what is wrong, such as an unknown id.
 */
public interface CRUDHandler<I extends IdObject<K>, K> {
    I read(K id) throws KnownException;

    /**
     * Returns the item as stored, with its id.
     */
    I create(I item) throws KnownException;

    void update(I item) throws KnownException;

    void delete(K id) throws KnownException;
}
