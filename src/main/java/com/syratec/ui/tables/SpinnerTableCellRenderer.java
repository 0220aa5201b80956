package com.syratec.ui.tables;

import java.awt.Component;

import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Paints a cell value as a spinner showing it; an empty cell is painted as a blank, disabled one.
 */
public class SpinnerTableCellRenderer extends JSpinner implements TableCellRenderer {
	private static final long serialVersionUID = 1L;

	public SpinnerTableCellRenderer() {
		super(new ValueModel());
		setBorder(null);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		setEnabled(value != null && table.isEnabled() && table.isCellEditable(row, column));
		if (value != null) {
			setValue(value);
		} else {
			((JSpinner.DefaultEditor) getEditor()).getTextField().setText("");
		}
		return this;
	}

	/** Holds whatever value it is given; painting never steps it. */
	private static final class ValueModel extends javax.swing.AbstractSpinnerModel {
		private static final long serialVersionUID = 1L;
		private Object value;

		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
			fireStateChanged();
		}

		public Object getNextValue() {
			return null;
		}

		public Object getPreviousValue() {
			return null;
		}
	}
}
