package com.syratec.sat.rest;

import com.syratec.datamodel.Transaction;
import com.syratec.datamodel.TransactionUtils;
import com.syratec.inf.interfaces.IdObject;
import com.syratec.inf.interfaces.KnownException;
import com.syratec.logging.Action;
import com.syratec.sat.crud.CRUDHandler;
import com.syratec.sat.crud.CRUDHandlerComponentFactory;
import com.syratec.sat.crud.CrudSql;

/**
 * Runs each call in a transaction (TransactionUtils), with a fresh handler whose every change (create,
 * update, delete) adds a row to audit_log: the action, the id of the changed item and the time.
 * The audit rows are kept or dropped with the change.
 */
public class AuditableBehaviorFactory<I extends IdObject<K>, K> implements BehaviorFactory<I, K, Transaction> {

    private final CRUDHandlerComponentFactory<I, K> handlerFactory;
    private final Action action;

    public AuditableBehaviorFactory(Class<? extends CRUDHandler<I, K>> handlerClass, Action action) {
        this.handlerFactory = new CRUDHandlerComponentFactory<>(handlerClass);
        this.action = action;
    }

    @Override
    public Transaction createTransaction() {
        return TransactionUtils.beginJoinableTransaction();
    }

    @Override
    public CRUDHandler<I, K> createCRUDHandler(Transaction transaction) {
        final CRUDHandler<I, K> handler = handlerFactory.create();
        return new CRUDHandler<I, K>() {
            @Override
            public I read(K id) throws KnownException {
                return handler.read(id);
            }

            @Override
            public I create(I item) throws KnownException {
                I created = handler.create(item);
                audit(created.getId());
                return created;
            }

            @Override
            public void update(I item) throws KnownException {
                handler.update(item);
                audit(item.getId());
            }

            @Override
            public void delete(K id) throws KnownException {
                handler.delete(id);
                audit(id);
            }
        };
    }

    private void audit(K id) {
        CrudSql.update("INSERT INTO audit_log (action, item_id) VALUES (?, ?)", action.name(), String.valueOf(id));
    }
}
