package com.syratec.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * A table model that shows the rows of another model in sorted order. A click on a column header
 * (once installed with setTableHeader) sorts by that column, ascending, and a second click
 * reverses the order. Subclasses may say how rows compare by overriding compareRows, and hook
 * clearSortingState and sortComplete, which run before and after each re-sort.
 */
public class TableSorter extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	private TableModel tableModel;
	private Integer[] viewToModel;
	private int sortingColumn = -1;
	private boolean ascending = true;

	private final TableModelListener modelListener = new TableModelListener() {
		public void tableChanged(TableModelEvent e) {
			onModelChanged(e);
		}
	};

	private final MouseAdapter headerListener = new MouseAdapter() {
		@Override
		public void mouseClicked(MouseEvent e) {
			JTableHeader header = (JTableHeader) e.getSource();
			int viewColumn = header.getColumnModel().getColumnIndexAtX(e.getX());
			if (viewColumn < 0) {
				return;
			}
			int column = header.getColumnModel().getColumn(viewColumn).getModelIndex();
			sortByColumn(column, column == sortingColumn ? !ascending : true);
		}
	};

	public TableSorter() {
	}

	public TableSorter(TableModel tableModel) {
		setTableModel(tableModel);
	}

	public TableModel getTableModel() {
		return tableModel;
	}

	public void setTableModel(TableModel tableModel) {
		if (this.tableModel != null) {
			this.tableModel.removeTableModelListener(modelListener);
		}
		this.tableModel = tableModel;
		if (tableModel != null) {
			tableModel.addTableModelListener(modelListener);
		}
		clearSortingState();
		resort();
		fireTableStructureChanged();
		sortComplete();
	}

	/** Sorts by the header clicked in that header's table. */
	public void setTableHeader(JTableHeader header) {
		header.removeMouseListener(headerListener);
		header.addMouseListener(headerListener);
	}

	public void sortByColumn(int column, boolean ascending) {
		clearSortingState();
		this.sortingColumn = column;
		this.ascending = ascending;
		resort();
		fireTableDataChanged();
		sortComplete();
	}

	/** The row of the wrapped model shown at that row of this one. */
	public int modelIndex(int viewIndex) {
		return viewToModel == null ? viewIndex : viewToModel[viewIndex];
	}

	/** Called before the rows are sorted anew, while view rows still show the old order. */
	protected void clearSortingState() {
	}

	/** Called once the rows are in their new order. */
	protected void sortComplete() {
	}

	/** Compares two rows of the wrapped model by the column; by default by the cell values. */
	protected int compareRows(int row1, int row2, int column) {
		return UIUtils.compare(tableModel.getValueAt(row1, column), tableModel.getValueAt(row2, column));
	}

	private void onModelChanged(TableModelEvent e) {
		clearSortingState();
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
			sortingColumn = -1;
			resort();
			fireTableStructureChanged();
		} else {
			resort();
			fireTableDataChanged();
		}
		sortComplete();
	}

	private void resort() {
		if (tableModel == null || sortingColumn < 0 || sortingColumn >= tableModel.getColumnCount()) {
			viewToModel = null;
			return;
		}
		int rows = tableModel.getRowCount();
		Integer[] order = new Integer[rows];
		for (int i = 0; i < rows; i++) {
			order[i] = i;
		}
		final int column = sortingColumn;
		Comparator<Integer> comparator = new Comparator<Integer>() {
			public int compare(Integer r1, Integer r2) {
				int result = compareRows(r1, r2, column);
				return ascending ? result : -result;
			}
		};
		Arrays.sort(order, comparator);
		viewToModel = order;
	}

	// ---------------------------------------------------------------- TableModel

	public int getRowCount() {
		return tableModel == null ? 0 : tableModel.getRowCount();
	}

	public int getColumnCount() {
		return tableModel == null ? 0 : tableModel.getColumnCount();
	}

	@Override
	public String getColumnName(int column) {
		return tableModel.getColumnName(column);
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return tableModel.getColumnClass(column);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return tableModel.isCellEditable(modelIndex(row), column);
	}

	public Object getValueAt(int row, int column) {
		return tableModel.getValueAt(modelIndex(row), column);
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		tableModel.setValueAt(value, modelIndex(row), column);
	}

}
