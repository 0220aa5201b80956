/*
 * Extends DefaultTableModel so that every column sorts. sortColumn reorders the row vectors in
 * place by one column's values, then tells listeners the whole table changed.
 */
package com.syratec.ui;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * A DefaultTableModel whose columns all sort: sortColumn reorders its rows by the values of the
 * column.
 */
public class DefaultSortTableModel extends DefaultTableModel implements SortTableModel {
    private static final long serialVersionUID = 1L;

    public DefaultSortTableModel() {
        super();
    }

    public boolean isSortable(int col) {
        return true;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void sortColumn(final int col, final boolean ascending) {
        // Collections.sort is stable, so rows with equal values keep their order. Descending order
        // comes from negating the comparison result.
        Collections.sort((Vector) getDataVector(), new Comparator<Vector>() {
            public int compare(Vector row1, Vector row2) {
                int result = UIUtils.compare(row1.get(col), row2.get(col));
                return ascending ? result : -result;
            }
        });
        // Rows are moved without per-row events, so a full data-changed event is needed for views
        // to redraw.
        fireTableDataChanged();
    }
}
