/*
 * A table model backed by its own list of row objects instead of DefaultTableModel's vector
 * storage. getRowCount and getValueAt read that list, and subclasses turn each item into column
 * text through getDisplayValue. add, setItems and itemChanged call sort, an empty hook for
 * subclasses, before they locate rows and fire events. A JTable set with setTable lets
 * sortKeepingSelection restore a single selected item after sorting.
 */
package com.syratec.ui.tables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public abstract class SimpleTableModel<T> extends DefaultTableModel {
	/**
	 * This field is never null after construction, because setItems ignores null.
	 */
	private ArrayList<T> items = new ArrayList<T>();
	private JTable table;

	public SimpleTableModel(String[] columns) {
		for (String col : columns) {
			addColumn(col);
		}
	}

	public abstract String getDisplayValue(T item, int column);

	public Object getValueAt(int row, int column) {
		T item = items.get(row);
		return getDisplayValue(item, column);
	}

	public int getRowCount() {
		// The superclass constructor may call this override before the items field is initialised,
		// so null is treated as zero rows.
		return items == null ? 0 : items.size();
	};

	@Override
	public void setRowCount(int rowCount) {
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public int add(T item) {
		items.add(item);
		sort();
		// The index is looked up after sorting; with equal items the first match is returned, so
		// two equal items inserted give the same index.
		final int row = items.indexOf(item);
		fireTableRowsInserted(row, row);
		return row;
	}

	public void remove(int... rows) {
		if (rows.length == 0) {
			return;
		}
		// Removes from the highest index down, so earlier removals do not shift later ones; for
		// rows {1, 3}, index 3 goes first, then 1.
		for (int i = rows.length - 1; i >= 0; i--) {
			items.remove(rows[i]);
		}
		// One event covers the range from the first to the last given index; for {1, 3} that is
		// rows 1 to 3.
		fireTableRowsDeleted(rows[0], rows[rows.length - 1]);
	}

	@Override
	public void removeRow(int row) {
		items.remove(row);
		fireTableRowsDeleted(row, row);
	}

	public List<T> getItems() {
		// Returns the live list; changes made through it fire no table events.
		return items;
	}

	public void setItems(Collection<T> items) {
		if (items != null) {
			// The collection is copied, so later changes to the caller's collection do not reach
			// the model.
			this.items = new ArrayList<T>(items);
			sort();
			fireTableDataChanged();
		}
	}

	public int itemChanged(T item) {
		sort();
		// Returns -1 when the item is not in the list.
		int row = items.indexOf(item);
		fireTableRowsUpdated(row, row);
		return row;
	}

	public T getItemAt(final int row) {
		return items.get(row);
	}

	public int indexOf(T t) {
		return items.indexOf(t);
	}

	public void allowCellHints(JTable table) {
		for (int i = 0; i < table.getColumnCount(); i++) {
			// Each column gets a renderer whose tooltip repeats the cell text, so truncated values
			// can be read in full.
			table.getColumn(table.getColumnName(i)).setCellRenderer(new DefaultTableCellRenderer() {
				@Override
				protected void setValue(final Object value) {
					super.setValue(value);
					if (value != null) {
						setToolTipText(value.toString());
					} else {
						setToolTipText(null);
					}
				}
			});
		}

	}
	
	public void sortKeepingSelection() {
		// Only a single selected row is restored; with no selection or several rows selected, the
		// selection is cleared after sorting.
		int[] selection = table == null ? null : table.getSelectedRows(); 
		T item = null;
		if (selection != null && selection.length == 1) {
			item = getItemAt(selection[0]);
		}
		
		sort();

		if (item != null) {
			int row = items.indexOf(item);
			// If the item is no longer in the list, the selection is left as it is.
			if (row >= 0) {
				table.setRowSelectionInterval(row, row);
			}
		}
		else if (table != null) {
			table.clearSelection();
		}
	}
	
	/**
	 * An empty hook: subclasses override it to reorder items; every list-changing method here
	 * calls it.
	 */
	public void sort() {
		
	}

	public JTable getTable() {
		return table;
	}

	public void setTable(JTable table) {
		this.table = table;
	}
}
