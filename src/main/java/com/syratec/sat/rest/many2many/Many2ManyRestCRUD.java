/*
 * init reads the item class once and fills the state every other method relies on: the table, the
 * columns behind id1 and id2, the search map and the handler factory. It therefore has to run
 * first. select builds parameterized SQL from that state. create, read, delete and batch go
 * through a CRUD handler from the factory, and all of them except delete end in toRest, which
 * builds the REST item and its composite key from the two ends.
 */
package com.syratec.sat.rest.many2many;

import com.syratec.datamodel.Transaction;
import com.syratec.datamodel.TransactionUtils;
import com.syratec.inf.interfaces.KnownException;
import com.syratec.inf.web.SatPermissionTarget;
import com.syratec.sat.crud.CRUDHandler;
import com.syratec.sat.crud.CRUDHandlerComponentFactory;
import com.syratec.sat.crud.CrudSql;
import com.syratec.sat.crud.Many2ManyCRUDItem;
import com.syratec.sat.rest.TransactionMode;
import com.syratec.sat.rest.batch.BatchAction;
import com.syratec.sat.rest.batch.BatchItem;
import com.syratec.sat.rest.batch.BatchItems;
import com.syratec.sat.rest.batch.BatchResult;
import com.syratec.sat.rest.batch.BatchResultFailure;
import com.syratec.sat.rest.batch.BatchResultSuccess;
import com.syratec.sat.rest.query.QueryResultItem;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.UriInfo;

import org.codehaus.jackson.annotate.JsonProperty;
import org.jboss.seam.annotations.Name;

/**
 * Links, lists, reads and unlinks the rows of a link table for a REST resource, one instance per
 * resource (init binds it). The list filters on the searchable fields of the item, by their JSON
 * names, each query parameter matching one column. Each change runs in one transaction.
 */
@Name("many2ManyRestCRUD")
public class Many2ManyRestCRUD<R extends IMany2ManyRestItem<K1, K2>, K1, K2> {

    /**
     * Maps a JSON name (or the field name when there is no JsonProperty) to its column. A field
     * without EjbMapping counts as searchable.
     */
    private final Map<String, String> searchColumns = new HashMap<>();
    private String entityName;
    private Class<R> itemClass;
    private CRUDHandlerComponentFactory<Many2ManyCRUDItem<K1, K2>, String> handlerFactory;
    private String table;
    private String column1;
    private String column2;

    /**
     * column1 and column2 stay null unless itemClass declares fields named exactly id1 and id2.
     */
    public void init(String entityName, SatPermissionTarget permissionTarget, Class<R> itemClass,
                     Class<? extends CRUDHandler<Many2ManyCRUDItem<K1, K2>, String>> handlerClass, String table) {
        this.entityName = entityName;
        this.itemClass = itemClass;
        this.handlerFactory = new CRUDHandlerComponentFactory<>(handlerClass);
        this.table = table;
        // getDeclaredFields sees only itemClass's own fields, not inherited ones.
        for (Field field : itemClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            EjbMapping mapping = field.getAnnotation(EjbMapping.class);
            JsonProperty property = field.getAnnotation(JsonProperty.class);
            // For example, a field id1 with ejbName "user_id" and JsonProperty "userId" gives a
            // search entry from userId to user_id and sets column1 to user_id.
            String column = mapping == null || mapping.ejbName().isEmpty() ? field.getName() : mapping.ejbName();
            if (mapping == null || mapping.isSearchable()) {
                searchColumns.put(property == null ? field.getName() : property.value(), column);
            }
            if (field.getName().equals("id1")) {
                column1 = column;
            } else if (field.getName().equals("id2")) {
                column2 = column;
            }
        }
    }

    public QueryResultItem<R> select(UriInfo uri) throws KnownException {
        MultivaluedMap<String, String> parameters = uri.getQueryParameters();
        // Every parameter name is checked before any SQL is built, so only column names taken from
        // searchColumns ever reach the SQL text.
        for (String name : parameters.keySet()) {
            if (!searchColumns.containsKey(name)) {
                throw KnownException.createFmt("%s cannot be searched by %s", entityName, name);
            }
        }
        // "1 = 1" lets each filter be appended as " AND ..."; with no parameters, every row of the
        // table is returned.
        StringBuilder sql = new StringBuilder("SELECT " + column1 + ", " + column2 + " FROM " + table + " WHERE 1 = 1");
        List<Object> values = new ArrayList<>();
        for (String name : parameters.keySet()) {
            // Placeholders and values are added in the same loop, keeping their order aligned. For
            // example, id1=5&id1=7&id2=3 gives "user_id IN (?, ?) AND id2 IN (?)" with values 5,
            // 7, 3.
            sql.append(" AND ").append(searchColumns.get(name)).append(" IN (")
                    .append(String.join(", ", Collections.nCopies(parameters.get(name).size(), "?"))).append(')');
            values.addAll(parameters.get(name));
        }
        List<R> items = new ArrayList<>();
        for (Object[] row : CrudSql.query(sql.toString(), values.toArray())) {
            // row[0] and row[1] follow the select list, column1 then column2.
            items.add(toRest(row[0], row[1]));
        }
        return new QueryResultItem<>(items);
    }

    public R create(R item) throws KnownException {
        Transaction transaction = TransactionUtils.beginJoinableTransaction();
        try {
            R result = create(handlerFactory.create(), item);
            // Commit is reached only when create returns; if it throws, end still runs in finally
            // without a commit.
            transaction.commit();
            return result;
        } finally {
            transaction.end();
        }
    }

    public R read(String id) throws KnownException {
        Many2ManyCRUDItem<K1, K2> item = handlerFactory.create().read(id);
        return toRest(item.getId1(), item.getId2());
    }

    public void delete(String id) throws KnownException {
        Transaction transaction = TransactionUtils.beginJoinableTransaction();
        try {
            handlerFactory.create().delete(id);
            transaction.commit();
        } finally {
            transaction.end();
        }
    }

    /**
     * Creates or deletes each item, reporting each by its refId. In ALL_OR_NOTHING mode, the
     * default, one failure keeps every change out and reports no success.
     */
    public BatchResult<R> batch(BatchItems<R> batchItems) throws KnownException {
        // Refused before any transaction begins.
        if (batchItems.getItems() == null || batchItems.getItems().isEmpty()) {
            throw new KnownException("items may not be empty");
        }
        List<BatchResultSuccess<R>> successes = new ArrayList<>();
        List<BatchResultFailure> failures = new ArrayList<>();
        Transaction transaction = TransactionUtils.beginJoinableTransaction();
        try {
            // One handler serves every item in the batch.
            CRUDHandler<Many2ManyCRUDItem<K1, K2>, String> handler = handlerFactory.create();
            for (BatchItem<R> batchItem : batchItems.getItems()) {
                try {
                    // Only a KnownException becomes a per-item failure, so later items still run.
                    // Any other exception leaves the loop and skips the commit.
                    successes.add(new BatchResultSuccess<>(batchItem.getRefId(), apply(handler, batchItem)));
                } catch (KnownException e) {
                    failures.add(new BatchResultFailure(batchItem.getRefId(), e.getMessage()));
                }
            }
            // Any mode other than PARTIAL, including null, returns without committing. For
            // example, with three items and one failure, the result has no successes and one
            // failure, whereas PARTIAL commits the two and reports both lists.
            if (batchItems.getTransactionMode() != TransactionMode.PARTIAL && !failures.isEmpty()) {
                return new BatchResult<>(Collections.emptyList(), failures);
            }
            transaction.commit();
            return new BatchResult<>(successes, failures);
        } finally {
            transaction.end();
        }
    }

    private R apply(CRUDHandler<Many2ManyCRUDItem<K1, K2>, String> handler, BatchItem<R> batchItem)
            throws KnownException {
        R item = batchItem.getItem();
        if (batchItem.getAction() == null || item == null) {
            throw new KnownException("action and item are required");
        }
        // Any action other than CREATE is handled as a delete.
        if (batchItem.getAction() == BatchAction.CREATE) {
            return create(handler, item);
        }
        String id = item.getId() != null ? item.getId() : Many2ManyCRUDItem.key(item.getId1(), item.getId2());
        // The link is read before it is deleted so the result can report its ends; a missing link
        // fails at this read.
        Many2ManyCRUDItem<K1, K2> deleted = handler.read(id);
        handler.delete(id);
        return toRest(deleted.getId1(), deleted.getId2());
    }

    private R create(CRUDHandler<Many2ManyCRUDItem<K1, K2>, String> handler, R item) throws KnownException {
        Many2ManyCRUDItem<K1, K2> created = handler.create(new Many2ManyCRUDItem<>(null, item.getId1(), item.getId2()));
        return toRest(created.getId1(), created.getId2());
    }

    @SuppressWarnings("unchecked")
    private R toRest(Object id1, Object id2) {
        try {
            R item = itemClass.getDeclaredConstructor().newInstance();
            item.setId(Many2ManyCRUDItem.key(id1, id2));
            item.setId1((K1) id1);
            item.setId2((K2) id2);
            return item;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + itemClass.getName(), e);
        }
    }
}
