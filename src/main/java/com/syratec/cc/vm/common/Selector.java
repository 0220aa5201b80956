/*
 * Builds keyset (seek) pagination clauses for a list sorted by one field, with the record id as
 * tie-breaker. A listing starts with newInstance and moves with nextPage or prevPage, given the
 * sort value and id of the boundary row, or jumps with firstPage and lastPage. Each step returns a
 * new immutable instance. toSql renders the position as an optional boundary condition followed by
 * ORDER BY and LIMIT. When isResultReversed is true, the rows come back in the opposite of the
 * requested order.
 */
package com.syratec.cc.vm.common;

import com.syratec.cc.rec.RecordingField;
import com.syratec.inf.SqlUtil;
import com.syratec.util.Pair;

import java.io.Serializable;

public final class Selector<FieldType> implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Upper bound enforced by both the constructor and resize, which reject any size outside
     * 1..300.
     */
    public static final int MAX_PAGE_SIZE = 300;

    private final int pageSize;
    /**
     * Holds the sort field and the boundary sort value; a null value means no boundary, so toSql
     * emits only ORDER BY and LIMIT.
     */
    private final Pair<FieldType, Object> sortBy;
    /**
     * Id of the boundary row, which breaks ties between rows with equal sort values; it is null
     * for newInstance, firstPage and lastPage selectors.
     */
    private final Long baseRecordId;
    private final boolean ascending;
    /**
     * False for selectors built by prevPage or lastPage, which make toSql scan against the
     * requested order.
     */
    private final boolean forward;

    public static <FieldType> Selector<FieldType> newInstance(int pageSize, FieldType sortByField, boolean ascending) {
        return new Selector<FieldType>(pageSize, Pair.make(sortByField, (Object)null), null, true, ascending);
    }

    static <FieldType> Selector<FieldType> newInstance(int pageSize, FieldType sortByField, String sortByValue, boolean ascending) {
        return new Selector<FieldType>(pageSize, Pair.make(sortByField, (Object)sortByValue), null, true, ascending);
    }

    public static <FieldType> Selector<FieldType> newInstance(int pageSize, FieldType sortByField, Number sortByValue, boolean ascending) {
        return new Selector<FieldType>(pageSize, Pair.make(sortByField, (Object)sortByValue), null, true, ascending);
    }

    /**
     * Takes forward before ascending, the opposite of the field order, so call sites pass the
     * direction flag fourth. It rejects a null sort field and page sizes outside 1..MAX_PAGE_SIZE.
     */
    private Selector(int pageSize, Pair<FieldType, Object> sortBy, Long baseRecordId, boolean forward, boolean ascending) {
        if(sortBy.first == null)
            throw new NullPointerException("FieldType");
        if(pageSize < 1 || pageSize > MAX_PAGE_SIZE)
            throw new IllegalArgumentException("Page size cannot be less then 1 or greater then 300");
        this.pageSize = pageSize;
        this.sortBy = sortBy;
        this.baseRecordId = baseRecordId;
        this.ascending = ascending;
        this.forward = forward;
    }



    public boolean isFiltering() {
        return sortBy.second != null;
    }


    public int getPageSize() {
        return pageSize;
    }

    public boolean isResultReversed() {
        return !forward;
    }

    public FieldType getSortByField() {
        return sortBy.first;
    }

    public boolean isAscending() {
        return ascending;
    }


    /**
     * Moves past the last row shown: with ascending order, value 'b' and id 7, toSql yields
     * (field>'b' OR (field='b' AND id>7)).
     */
    public Selector<FieldType> nextPage(String sortByValue, long baseRecordId) {
        if(sortByValue == null)
            throw new NullPointerException("sortByValue");
        return new Selector<FieldType>(pageSize, Pair.make(sortBy.first, (Object)sortByValue), baseRecordId, true, ascending);
    }

    public Selector<FieldType> nextPage(Number sortByValue, long baseRecordId) {
        if(sortByValue == null)
            throw new NullPointerException("sortByValue");
        return new Selector<FieldType>(pageSize, Pair.make(sortBy.first, (Object)sortByValue), baseRecordId, true, ascending);
    }

    /**
     * Moves before the first row shown by setting forward to false, so toSql flips both the
     * comparison and the ORDER BY and the page arrives in reverse order.
     */
    public Selector<FieldType> prevPage(String sortByValue, long baseRecordId) {
        if(sortByValue == null)
            throw new NullPointerException("sortByValue");
        return new Selector<FieldType>(pageSize, Pair.make(sortBy.first, (Object)sortByValue), baseRecordId, false, ascending);
    }

    public Selector<FieldType> prevPage(Number sortByValue, long baseRecordId) {
        if(sortByValue == null)
            throw new NullPointerException("sortByValue");
        return new Selector<FieldType>(pageSize, Pair.make(sortBy.first, (Object)sortByValue), baseRecordId, false, ascending);
    }

    /**
     * Keeps the current boundary and direction and returns this when the size is unchanged.
     */
    public Selector<FieldType> resize(int newPageSize) {
        if(newPageSize < 1 || newPageSize > MAX_PAGE_SIZE)
            throw new IllegalArgumentException("Invalid page size: " + newPageSize);
        if(newPageSize == pageSize)
            return this;
        return new Selector<FieldType>(newPageSize, sortBy, baseRecordId, forward, ascending);
    }

    /**
     * Returns this when already at the start; otherwise it drops the boundary value and id.
     */
    public Selector<FieldType> firstPage() {
        if(sortBy.second == null && baseRecordId == null && forward == true)
            return this;
        return new Selector<FieldType>(pageSize, Pair.make(sortBy.first, (Object)null), null, true, ascending);
    }

    /**
     * Clears the boundary and sets forward to false, so the query sorts against the requested
     * order and LIMIT takes the final rows, which arrive reversed.
     */
    public Selector<FieldType> lastPage() {
        if(sortBy.second == null && baseRecordId == null && forward == false)
            return this;
        return new Selector<FieldType>(pageSize, Pair.make(sortBy.first, (Object)null), null, false, ascending);
    }

    public String toSql() {
        final StringBuilder sql = new StringBuilder();

        // True exactly when ascending equals forward. Ascending with nextPage gives '>' and ASC;
        // ascending with prevPage gives '<' and DESC; descending mirrors both.
        final boolean sqlAscending = !(ascending ^ forward);
        final String relation = sqlAscending ? ">" : "<";
        final String order = sqlAscending ? " ASC" : " DESC";

        // The column is the field's toString lowercased, e.g. CAMPAIGN_FK becomes campaign_fk.
        String sortByField = sortBy.first.toString().toLowerCase();
        if(sortBy.second != null) {
            // 0 is instead of null if field 'pd_campaign_fk'
            if(sortBy.first == RecordingField.PD_CAMPAIGN_FK)
                sortByField = "ifnull(pd_campaign_fk,0)";
            // Numbers are written as bare literals, and every other value goes through
            // SqlUtil.quoteSQLString.
            String sortByValue = (sortBy.second instanceof Number) ? sortBy.second.toString() :
                    SqlUtil.quoteSQLString(sortBy.second.toString());
            sql.append("(")
                    .append(sortByField).append(relation).append(sortByValue);
            // Without an id, as after newInstance with a value, only the strict comparison is
            // emitted, so rows equal to the value are excluded.
            if(baseRecordId != null) {
                sql.append(" OR (")
                .append(sortByField).append("=").append(sortByValue).append(" AND id").append(relation).append(baseRecordId)
                .append(")");
            }
            sql.append(") ");
        }
        // Ordering by id in the same direction makes the order total, which the id tie-break in
        // the condition relies on.
        sql.append("ORDER BY ").append(sortByField).append(order).append(", id").append(order).append(" LIMIT ").append(pageSize);

        return sql.toString();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName()).append('(');
        sb.append("pageSize=").append(pageSize);
        sb.append(", sortBy=").append(sortBy);
        sb.append(", baseRecordId=").append(baseRecordId);
        sb.append(", ascending=").append(ascending);
        sb.append(", forward=").append(forward);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof Selector)) return false;

        Selector selector = (Selector)o;

        if(pageSize != selector.pageSize) return false;
        // Relies on Pair.equals; hashCode combines the same five fields.
        if(!sortBy.equals(selector.sortBy)) return false;
        if(baseRecordId != null ? !baseRecordId.equals(selector.baseRecordId) : selector.baseRecordId != null)
            return false;
        if(ascending != selector.ascending) return false;
        if(forward != selector.forward) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = pageSize;
        result = 31 * result + sortBy.hashCode();
        result = 31 * result + (baseRecordId != null ? baseRecordId.hashCode() : 0);
        result = 31 * result + (ascending ? 1 : 0);
        result = 31 * result + (forward ? 1 : 0);
        return result;
    }
}
