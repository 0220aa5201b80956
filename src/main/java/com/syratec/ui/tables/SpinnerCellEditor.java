package com.syratec.ui.tables;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits a cell value with the spinner; the spinner's model bounds what can be entered.
 */
public class SpinnerCellEditor extends AbstractCellEditor implements TableCellEditor {
	private static final long serialVersionUID = 1L;
	private final JSpinner spinner;

	public SpinnerCellEditor(JSpinner spinner) {
		this.spinner = spinner;
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		if (value != null) {
			spinner.setValue(value);
		}
		return spinner;
	}

	@Override
	public boolean stopCellEditing() {
		try {
			spinner.commitEdit();
		} catch (java.text.ParseException e) {
			// the text typed is not a value: the last valid value stays
		}
		return super.stopCellEditing();
	}

	public Object getCellEditorValue() {
		return spinner.getValue();
	}
}
