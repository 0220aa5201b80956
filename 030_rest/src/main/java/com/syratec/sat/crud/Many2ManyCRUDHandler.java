package com.syratec.sat.crud;

import com.syratec.inf.interfaces.KnownException;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds, reads and removes the rows of a link table whose two columns hold the keys of the linked
 * entities. A link has nothing to change, so it cannot be updated.
 */
public abstract class Many2ManyCRUDHandler<K1, K2> implements CRUDHandler<Many2ManyCRUDItem<K1, K2>, String> {

    private final DataStore store = DataStore.getInstance();
    private final String table;
    private final String column1;
    private final String column2;

    protected Many2ManyCRUDHandler(String table, String column1, String column2) {
        this.table = table;
        this.column1 = column1;
        this.column2 = column2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Many2ManyCRUDItem<K1, K2> read(String id) throws KnownException {
        Map<String, Object> row = store.get(table, id);
        if (row == null) {
            throw KnownException.createFmt("Row %s of %s not found", id, table);
        }
        return new Many2ManyCRUDItem<>(id, (K1) row.get(column1), (K2) row.get(column2));
    }

    @Override
    public Many2ManyCRUDItem<K1, K2> create(Many2ManyCRUDItem<K1, K2> item) throws KnownException {
        if (item.getId1() == null || item.getId2() == null) {
            throw KnownException.createFmt("Both %s and %s are required", column1, column2);
        }
        String id = Many2ManyCRUDItem.key(item.getId1(), item.getId2());
        if (store.get(table, id) != null) {
            throw KnownException.createFmt("Row %s of %s already exists", id, table);
        }
        Map<String, Object> row = new HashMap<>();
        row.put(column1, item.getId1());
        row.put(column2, item.getId2());
        store.put(table, id, row);
        return new Many2ManyCRUDItem<>(id, item.getId1(), item.getId2());
    }

    @Override
    public void update(Many2ManyCRUDItem<K1, K2> item) throws KnownException {
        throw KnownException.createFmt("Rows of %s cannot be changed", table);
    }

    @Override
    public void delete(String id) throws KnownException {
        if (!store.delete(table, id)) {
            throw KnownException.createFmt("Row %s of %s not found", id, table);
        }
    }
}
