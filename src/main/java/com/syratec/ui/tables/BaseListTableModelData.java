package com.syratec.ui.tables;

import com.syratec.ui.TableSorter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * Shows a list of row objects in a table: each cell holds its row object, and the column
 * descriptions that subclasses create paint, edit and compare them. The table reads the rows
 * through a sorter, which clicking a header sorts when one is given to setup.
 */
public abstract class BaseListTableModelData<T> {

	private final List<T> values = new ArrayList<T>();
	private final ListTableModel model = new ListTableModel();
	private ColumnDescription<T>[] columns;
	private TableSorter tableSorter;
	private JTable table;

	public abstract int getColumnCount();

	public abstract ColumnDescription<T> createColumnDescription(int column);

	/** Binds the table in model order, without sorting by the header. */
	protected void setup(JTable table, int[] columnWidth) {
		setup(table, columnWidth, new TableSorter(), false);
	}

	/** Binds the table; a click on a header sorts the rows with the sorter. */
	protected void setup(JTable table, int[] columnWidth, TableSorter sorter) {
		setup(table, columnWidth, sorter, true);
	}

	@SuppressWarnings("unchecked")
	private void setup(JTable table, int[] columnWidth, TableSorter sorter, boolean sortable) {
		this.table = table;
		this.tableSorter = sorter;
		columns = new ColumnDescription[getColumnCount()];
		for (int i = 0; i < columns.length; i++) {
			columns[i] = createColumnDescription(i);
		}
		if (sorter instanceof ColumnedTableSorter) {
			((ColumnedTableSorter<T>) sorter).setColumns(columns);
		}
		if (sorter instanceof com.syratec.ui.KeepingSelectionTableSorter) {
			((com.syratec.ui.KeepingSelectionTableSorter) sorter).setTable(table);
		}
		sorter.setTableModel(model);
		table.setModel(sorter);
		for (int i = 0; i < columns.length; i++) {
			TableColumn column = table.getColumnModel().getColumn(i);
			column.setCellRenderer(columns[i].getCellRenderer());
			column.setCellEditor(new RowEditor(i));
			if (columnWidth != null && i < columnWidth.length && columnWidth[i] > 0) {
				column.setPreferredWidth(columnWidth[i]);
			}
		}
		if (sortable && table.getTableHeader() != null) {
			sorter.setTableHeader(table.getTableHeader());
		}
	}

	/** Shows these rows instead of the present ones. */
	public void updateValues(Collection<T> newValues) {
		if (table != null && table.isEditing()) {
			table.getCellEditor().cancelCellEditing();
		}
		values.clear();
		values.addAll(newValues);
		model.fireTableDataChanged();
	}

	/** Repaints all rows after their objects changed. */
	protected void valuesUpdated() {
		if (!values.isEmpty()) {
			model.fireTableRowsUpdated(0, values.size() - 1);
		}
	}

	public List<T> getValues() {
		return Collections.unmodifiableList(values);
	}

	public JTable getTable() {
		return table;
	}

	public TableSorter getTableSorter() {
		return tableSorter;
	}

	private class ListTableModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;

		public int getRowCount() {
			return values.size();
		}

		public int getColumnCount() {
			return columns == null ? 0 : columns.length;
		}

		@Override
		public String getColumnName(int column) {
			return columns[column].getTitle();
		}

		public Object getValueAt(int row, int column) {
			return values.get(row);
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return columns[column].getCellEditor(values.get(row)) != null;
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			// the editor has written the value into the row object already
			fireTableRowsUpdated(row, row);
		}
	}

	/** Hands each cell to the editor its column chooses for the row. */
	private class RowEditor extends AbstractCellEditor implements TableCellEditor {
		private static final long serialVersionUID = 1L;
		private final int column;
		private TableCellEditor current;

		RowEditor(int column) {
			this.column = column;
		}

		@SuppressWarnings("unchecked")
		public java.awt.Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
				int col) {
			current = columns[column].getCellEditor((T) value);
			return current.getTableCellEditorComponent(table, value, isSelected, row, col);
		}

		public Object getCellEditorValue() {
			return current == null ? null : current.getCellEditorValue();
		}

		@Override
		public boolean stopCellEditing() {
			if (current != null && !current.stopCellEditing()) {
				return false;
			}
			return super.stopCellEditing();
		}

		@Override
		public void cancelCellEditing() {
			if (current != null) {
				current.cancelCellEditing();
			}
			super.cancelCellEditing();
		}
	}
}
