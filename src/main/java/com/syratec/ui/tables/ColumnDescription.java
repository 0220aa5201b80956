package com.syratec.ui.tables;

import java.io.Serializable;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * One column of a table whose every cell holds the row object: its title, how a row is painted
 * and edited in it, and how two rows compare when the column is sorted.
 */
public interface ColumnDescription<T> extends Serializable {
	String getTitle();

	TableCellRenderer getCellRenderer();

	/** The editor for that row, or null when the cell cannot be edited. */
	TableCellEditor getCellEditor(T value);

	int compare(T o1, T o2);
}
