package com.syratec.ui.tables;

import com.syratec.ui.KeepingSelectionTableSorter;

/**
 * Sorts a table whose cells hold row objects by the column descriptions of its columns, keeping
 * the selected rows selected.
 */
public class ColumnedTableSorter<T> extends KeepingSelectionTableSorter {
	private static final long serialVersionUID = 1L;

	private ColumnDescription<T>[] columns;

	public static <T> ColumnedTableSorter<T> create() {
		return new ColumnedTableSorter<T>();
	}

	public ColumnedTableSorter() {
		super();
	}

	public void setColumns(ColumnDescription<T>[] columns) {
		this.columns = columns;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected int compareRows(int row1, int row2, int column) {
		if (columns == null) {
			return super.compareRows(row1, row2, column);
		}
		return columns[column].compare((T) getTableModel().getValueAt(row1, column),
				(T) getTableModel().getValueAt(row2, column));
	}
}
