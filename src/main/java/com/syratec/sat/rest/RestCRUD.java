package com.syratec.sat.rest;

import com.syratec.datamodel.Transaction;
import com.syratec.inf.interfaces.KnownException;
import com.syratec.sat.Entity;
import com.syratec.sat.crud.CRUDHandler;
import com.syratec.sat.crud.CRUDItem;
import com.syratec.sat.rest.query.RestSearcher;

/**
 * Reads and updates one entity for a REST resource: each call runs in a transaction of the
 * behavior factory, through the handler it gives, converting between CRUD item and REST body. The
 * id of the call wins over any id in the body. A call that fails ends its transaction uncommitted.
 */
public class RestCRUD<C extends CRUDItem<K>, R extends IRestItem<K>, K> {

    private RestItemConverter<C, R> converter;
    private BehaviorFactory<C, K, Transaction> behaviorFactory;

    /**
     * A null searcher means the resource offers no search.
     */
    public void init(Entity entity, Class<R> restItemClass, RestItemConverter<C, R> converter,
                     BehaviorFactory<C, K, Transaction> behaviorFactory, RestSearcher searcher) {
        this.converter = converter;
        this.behaviorFactory = behaviorFactory;
    }

    public R read(K id) throws KnownException {
        Transaction transaction = behaviorFactory.createTransaction();
        try {
            R result = converter.convertToRest(behaviorFactory.createCRUDHandler(transaction).read(id));
            transaction.commit();
            return result;
        } finally {
            transaction.end();
        }
    }

    public R update(K id, R item) throws KnownException {
        item.setId(id);
        Transaction transaction = behaviorFactory.createTransaction();
        try {
            CRUDHandler<C, K> handler = behaviorFactory.createCRUDHandler(transaction);
            C crudItem = handler.read(id);
            converter.convertFromRest(item, crudItem);
            crudItem.trimStringFields();
            handler.update(crudItem);
            R result = converter.convertToRest(handler.read(id));
            transaction.commit();
            return result;
        } finally {
            transaction.end();
        }
    }
}
