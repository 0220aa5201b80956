package com.syratec.sat.crud;

import com.syratec.inf.interfaces.KnownException;

import java.util.List;

/**
 * Adds, reads and removes the rows of a link table of the main database whose two columns hold the
 * keys of the linked entities; a row's id is key(column1, column2). A link has nothing to change, so
 * it cannot be updated.
 */
public abstract class Many2ManyCRUDHandler<K1, K2> implements CRUDHandler<Many2ManyCRUDItem<K1, K2>, String> {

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
        List<Object[]> rows = CrudSql.query("SELECT " + column1 + ", " + column2 + " FROM " + table + " WHERE "
                + idExpression() + " = ?", id);
        if (rows.isEmpty()) {
            throw KnownException.createFmt("Row %s of %s not found", id, table);
        }
        return new Many2ManyCRUDItem<>(id, (K1) rows.get(0)[0], (K2) rows.get(0)[1]);
    }

    @Override
    public Many2ManyCRUDItem<K1, K2> create(Many2ManyCRUDItem<K1, K2> item) throws KnownException {
        if (item.getId1() == null || item.getId2() == null) {
            throw KnownException.createFmt("Both %s and %s are required", column1, column2);
        }
        String id = Many2ManyCRUDItem.key(item.getId1(), item.getId2());
        if (CrudSql.update("INSERT IGNORE INTO " + table + " (" + column1 + ", " + column2 + ") VALUES (?, ?)",
                item.getId1(), item.getId2()) == 0) {
            throw KnownException.createFmt("Row %s of %s already exists", id, table);
        }
        return new Many2ManyCRUDItem<>(id, item.getId1(), item.getId2());
    }

    @Override
    public void update(Many2ManyCRUDItem<K1, K2> item) throws KnownException {
        throw KnownException.createFmt("Rows of %s cannot be changed", table);
    }

    @Override
    public void delete(String id) throws KnownException {
        if (CrudSql.update("DELETE FROM " + table + " WHERE " + idExpression() + " = ?", id) == 0) {
            throw KnownException.createFmt("Row %s of %s not found", id, table);
        }
    }

    /** The SQL of a row's id, as key(id1, id2) makes it. */
    private String idExpression() {
        return "CONCAT(" + column1 + ", '_', " + column2 + ")";
    }
}
