package com.syratec.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * A cell renderer for tables with a sort indicator.
 */
class SortHeaderRenderer implements TableCellRenderer {

    /**
     * Implementation of the {@link TableCellRenderer} interface.
     * 
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object,
     * boolean, boolean, int, int)
     */
    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
        final boolean hasFocus, final int row, final int col) {
        // For any table other than a JSortTable, every column shows the natural, unsorted icon.
        boolean isSorted = false;
        boolean ascending = true;
        if (table instanceof JSortTable) {
            final JSortTable sortTable = (JSortTable) table;
            final int index = sortTable.getSortedColumnIndex();
            // Only the column equal to the sorted index gets a direction icon; ascending is
            // ignored for the others.
            isSorted = col == index;
            ascending = sortTable.isSortedColumnAscending();
        }
        return SortHeaderRendererUI.getTableCellRendererComponent(table, value, isSelected, hasFocus,
            isSorted, ascending);
    }
}
