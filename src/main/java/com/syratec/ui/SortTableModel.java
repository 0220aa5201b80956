package com.syratec.ui;

import javax.swing.table.TableModel;

/**
 * A extension to {@link TableModel} that allows indicating which columns are sortable.
 */
public interface SortTableModel extends TableModel {

    /**
     * Determines if the specified column is sortable.
     * 
     * @param col the column to check
     * @return {@code true} if the column is sortable
     */
    boolean isSortable(int col);
    
    /**
     * Requests sorting by column col; ascending picks the direction.
     */
    void sortColumn(int col, boolean ascending);
}
