package com.syratec.sat.rest.query;

/**
 * Searches the items of a REST CRUD; a CRUD given none offers no search.
 */
public interface RestSearcher {
}
