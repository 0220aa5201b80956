/*
 * Gives REST code transaction-free behaviour: createTransaction returns a fresh DummyTransaction,
 * and createCRUDHandler gets handlers from the wrapped component factory without using the
 * transaction.
 */
package com.syratec.sat.rest;

import com.syratec.datamodel.DummyTransaction;
import com.syratec.datamodel.Transaction;
import com.syratec.inf.interfaces.IdObject;
import com.syratec.sat.crud.CRUDHandler;
import com.syratec.sat.crud.CRUDHandlerComponentFactory;

public class NonTransactionalBehaviorFactory<T extends CRUDHandler<TItem, TKey>, TItem extends IdObject<TKey>, TKey>
        implements BehaviorFactory<TItem, TKey, Transaction> {

    private final CRUDHandlerComponentFactory<TItem, TKey> crudHandlerComponentFactory;

    public NonTransactionalBehaviorFactory(Class<T> crudHandlerComponentClass) {
        this(new CRUDHandlerComponentFactory<>(crudHandlerComponentClass));
    }

    @Override
    public Transaction createTransaction() {
        return new DummyTransaction();
    }

    @Override
    public CRUDHandler<TItem, TKey> createCRUDHandler(Transaction transaction) {
        // The transaction argument is ignored, so a handler is not bound to the transaction it is
        // requested for.
        return crudHandlerComponentFactory.create();
    }

    /**
     * Package-private, so only same-package code can supply a prepared component factory directly.
     */
    NonTransactionalBehaviorFactory(CRUDHandlerComponentFactory<TItem, TKey> crudHandlerComponentFactory) {
        this.crudHandlerComponentFactory = crudHandlerComponentFactory;
    }
}
