/*
 * Shows a flag read from each row object as a centred check box and sorts rows by the same getter.
 * No editor is passed to the base class, so the cells stay read-only.
 */
package com.syratec.ui.tables;

import com.syratec.ui.UIUtils;
import com.syratec.util.Getter;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Read-only column that shows a flag of the row as a check box; false sorts before true.
 */
public class BooleanColumnDescription<T> extends BaseColumnDescription<T> {
	private static final long serialVersionUID = 1L;
	private final Getter<T, Boolean> getter;

	public BooleanColumnDescription(String title, Getter<T, Boolean> getter) {
		super(title, new CheckBoxRenderer<T>(getter));
		this.getter = getter;
	}

	@Override
	public int compare(T o1, T o2) {
		return UIUtils.compare(getter.get(o1), getter.get(o2));
	}

	/**
	 * One check box paints every cell, so each call resets its colours, check state and enabled
	 * state.
	 */
	private static final class CheckBoxRenderer<T> extends JCheckBox implements TableCellRenderer {
		private final Getter<T, Boolean> getter;

		CheckBoxRenderer(Getter<T, Boolean> getter) {
			this.getter = getter;
			setHorizontalAlignment(SwingConstants.CENTER);
			setBorderPainted(false);
			// Without opacity, the background set for each cell would not be painted.
			setOpaque(true);
		}

		@SuppressWarnings("unchecked")
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
			// An empty cell or a null flag both paint as an unchecked box.
			Boolean flag = value == null ? null : getter.get((T) value);
			setSelected(flag != null && flag.booleanValue());
			setEnabled(table.isEnabled());
			return this;
		}
	}
}
