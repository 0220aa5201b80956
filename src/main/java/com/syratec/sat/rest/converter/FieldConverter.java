package com.syratec.sat.rest.converter;

import com.syratec.inf.interfaces.KnownException;

/**
 * Converts one field between its REST value and its CRUD value.
 */
public interface FieldConverter<R, C> {
    R toRest(C crudValue);

    C toCrud(R restValue) throws KnownException;
}
