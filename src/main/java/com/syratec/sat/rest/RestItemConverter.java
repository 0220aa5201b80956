package com.syratec.sat.rest;

import com.syratec.inf.interfaces.KnownException;

/**
 * Converts between a CRUD item and its REST body.
 */
public interface RestItemConverter<C, R> {
    R convertToRest(C crudItem);

    void convertFromRest(R restItem, C crudItem) throws KnownException;
}
