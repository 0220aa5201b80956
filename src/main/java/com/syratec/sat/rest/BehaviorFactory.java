package com.syratec.sat.rest;

import com.syratec.inf.interfaces.IdObject;
import com.syratec.sat.crud.CRUDHandler;

/**
 * Gives a REST CRUD the transaction each call runs in and the handler that does the work in it.
 */
public interface BehaviorFactory<I extends IdObject<K>, K, T> {
    T createTransaction();

    CRUDHandler<I, K> createCRUDHandler(T transaction);
}
