package com.syratec.ui.tables;

import com.syratec.util.SetterGetter;

import javax.swing.JTextField;

/**
 * Edits one text value of a row object in a text field, read and written back through the
 * setter-getter.
 */
public class BaseCellEditor<T> extends ComponentCellEditor<JTextField, T, String> {

	private static final SetterGetter<JTextField, String> TEXT = new SetterGetter<JTextField, String>() {
		public String get(JTextField field) {
			return field.getText();
		}

		public void set(JTextField field, String text) {
			field.setText(text);
		}
	};

	public BaseCellEditor(JTextField field, SetterGetter<T, String> rowValueToColValue) {
		super(field, TEXT, rowValueToColValue);
	}
}
