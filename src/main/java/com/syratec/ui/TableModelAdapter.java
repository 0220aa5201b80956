package com.syratec.ui;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The contents of a table as its user sees them: rows and columns in view order, each cell as the
 * text its renderer shows (or, for a check box, its state).
 */
public class TableModelAdapter extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	private final JTable table;

	public TableModelAdapter(JTable table) {
		this.table = table;
	}

	public int getRowCount() {
		return table.getRowCount();
	}

	public int getColumnCount() {
		return table.getColumnCount();
	}

	@Override
	public String getColumnName(int column) {
		return table.getColumnName(column);
	}

	public Object getValueAt(int row, int column) {
		Component c = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
		if (c instanceof JLabel) {
			return ((JLabel) c).getText();
		}
		if (c instanceof AbstractButton) {
			return Boolean.valueOf(((AbstractButton) c).isSelected());
		}
		return table.getValueAt(row, column);
	}
}
