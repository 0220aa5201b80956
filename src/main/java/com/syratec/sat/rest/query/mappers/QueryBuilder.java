package com.syratec.sat.rest.query.mappers;

/**
 * Builds the query condition of a REST field that maps to no single entity property.
 */
public interface QueryBuilder {
}
