package com.syratec.sat.rest.query.mappers;

/**
 * Turns a REST field value into the value the entity stores, for queries on that field.
 */
public interface ValueMapper<R, E> {
    E map(R value);
}
