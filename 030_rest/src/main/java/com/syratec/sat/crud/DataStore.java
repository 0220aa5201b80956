package com.syratec.sat.crud;

import com.syratec.datamodel.Transaction;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SAT data the CRUD handlers work over, in its plainest form: named tables of rows (column
 * name to value) by key, held in memory. Rows go in and out as copies. Writes made on a thread
 * that has begun a transaction are undone when it ends without a commit.
 */
public final class DataStore {

    private static final DataStore INSTANCE = new DataStore();

    private final Map<String, Map<Object, Map<String, Object>>> tables = new HashMap<>();

    private final ThreadLocal<StoreTransaction> current = new ThreadLocal<>();

    public static DataStore getInstance() {
        return INSTANCE;
    }

    public synchronized Map<String, Object> get(String table, Object key) {
        Map<String, Object> row = table(table).get(key);
        return row == null ? null : new HashMap<>(row);
    }

    public synchronized List<Map<String, Object>> select(String table) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table).values()) {
            rows.add(new HashMap<>(row));
        }
        return rows;
    }

    public synchronized void put(String table, Object key, Map<String, Object> row) {
        Map<String, Object> old = table(table).put(key, new HashMap<>(row));
        remember(table, key, old);
    }

    public synchronized boolean delete(String table, Object key) {
        Map<String, Object> old = table(table).remove(key);
        remember(table, key, old);
        return old != null;
    }

    /**
     * Begins a transaction on this thread. While one is running, a second begin joins it: its
     * commit and end do nothing, and the outer transaction decides.
     */
    public Transaction begin() {
        if (current.get() != null) {
            return new StoreTransaction(null);
        }
        StoreTransaction transaction = new StoreTransaction(new ArrayDeque<>());
        current.set(transaction);
        return transaction;
    }

    private Map<Object, Map<String, Object>> table(String table) {
        return tables.computeIfAbsent(table, name -> new LinkedHashMap<>());
    }

    private void remember(String table, Object key, Map<String, Object> old) {
        StoreTransaction transaction = current.get();
        if (transaction != null) {
            transaction.undo.push(() -> {
                if (old == null) {
                    table(table).remove(key);
                } else {
                    table(table).put(key, old);
                }
            });
        }
    }

    private final class StoreTransaction implements Transaction {
        private final Deque<Runnable> undo;

        private StoreTransaction(Deque<Runnable> undo) {
            this.undo = undo;
        }

        @Override
        public void commit() {
            if (undo != null) {
                undo.clear();
            }
        }

        @Override
        public void end() {
            if (undo == null) {
                return;
            }
            synchronized (DataStore.this) {
                while (!undo.isEmpty()) {
                    undo.pop().run();
                }
            }
            current.remove();
        }
    }
}
