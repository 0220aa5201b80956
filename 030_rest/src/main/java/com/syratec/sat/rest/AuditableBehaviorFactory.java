package com.syratec.sat.rest;

import com.syratec.datamodel.Transaction;
import com.syratec.inf.interfaces.IdObject;
import com.syratec.inf.interfaces.KnownException;
import com.syratec.logging.Action;
import com.syratec.sat.crud.CRUDHandler;
import com.syratec.sat.crud.CRUDHandlerComponentFactory;
import com.syratec.sat.crud.DataStore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs each call in a data store transaction, with a fresh handler whose every change (create,
 * update, delete) adds a row to audit_log: the action, the id of the changed item and the time.
 * The audit rows are kept or dropped with the change.
 */
public class AuditableBehaviorFactory<I extends IdObject<K>, K> implements BehaviorFactory<I, K, Transaction> {

    static final String AUDIT_TABLE = "audit_log";

    private static final AtomicLong AUDIT_IDS = new AtomicLong();

    private final CRUDHandlerComponentFactory<I, K> handlerFactory;
    private final Action action;

    public AuditableBehaviorFactory(Class<? extends CRUDHandler<I, K>> handlerClass, Action action) {
        this.handlerFactory = new CRUDHandlerComponentFactory<>(handlerClass);
        this.action = action;
    }

    @Override
    public Transaction createTransaction() {
        return DataStore.getInstance().begin();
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
        Map<String, Object> row = new HashMap<>();
        row.put("action", action);
        row.put("id", id);
        row.put("time", System.currentTimeMillis());
        DataStore.getInstance().put(AUDIT_TABLE, AUDIT_IDS.incrementAndGet(), row);
    }
}
