package com.syratec.ui.tables;

import javax.swing.table.TableCellEditor;

/**
 * Chooses the editor of a cell from its row value; null makes the cell read-only.
 */
public interface CellEditorChoiser<T> {
	TableCellEditor getCellEditor(T value);
}
