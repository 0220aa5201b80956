/*
 * Column description whose compare treats every pair of values as equal, so this column supplies
 * no ordering. The renderer and the optional editor pass straight to the base class.
 */
package com.syratec.ui.tables;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class UnsortedColumnDescription<T> extends BaseColumnDescription<T> {

    public UnsortedColumnDescription(String title, TableCellRenderer renderer) {
        super(title, renderer);
    }

    public UnsortedColumnDescription(String title, TableCellRenderer renderer, TableCellEditor editor) {
        super(title, renderer, editor);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return 0;
    }
}
