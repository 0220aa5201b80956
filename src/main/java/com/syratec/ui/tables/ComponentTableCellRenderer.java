/*
 * Renders table cells with one shared JComponent that is reconfigured for each cell before it is
 * returned: enabled state, optional selection colours, a border, and finally the value, pushed in
 * through a setter. Because the same component paints every cell, each call sets all of these
 * properties again rather than relying on what the previous cell left behind.
 */
package com.syratec.ui.tables;

import com.syratec.util.Setter;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

public class ComponentTableCellRenderer<TComponent extends JComponent, TValue> implements TableCellRenderer {
	/**
	 * Cached borders are reused until the table's selection or background colour changes, so
	 * painting does not build a new LineBorder per cell.
	 */
	private LineBorder SELECTED_NO_FOCUS_BORDER = null;
	private LineBorder NOT_SELECTED_NO_FOCUS_BORDER = null;

	private final TComponent component;
	private final Setter<TComponent, TValue> valueSetter;
	private final boolean highlightSelected;
	/**
	 * When true, the cell counts as enabled even if the model says it is not editable.
	 */
	private final boolean isCellReadOnly;

	public static <TComponent extends JComponent, TValue> ComponentTableCellRenderer<TComponent, TValue> create(TComponent component,
			Setter<TComponent, TValue> valueSetter) {
		return new ComponentTableCellRenderer<TComponent, TValue>(component, valueSetter);
	}

	protected ComponentTableCellRenderer(TComponent component, Setter<TComponent, TValue> valueSetter) {
		this(component, valueSetter, false, false);
	}
	
	/**
	 * Only the protected constructor reaches this one, and it passes false for both flags.
	 */
	private ComponentTableCellRenderer(TComponent component, Setter<TComponent, TValue> valueSetter, boolean isCellReadOnly, boolean highlightSelected) {
		this.component = component;
		this.valueSetter = valueSetter;
		this.isCellReadOnly = isCellReadOnly;
		this.highlightSelected = highlightSelected;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// For example, an enabled table with a non-editable cell and the flag false gives enabled
		// = false, so the cell is drawn disabled with no selection or focus.
		boolean enabled = table.isEnabled()
				&& (isCellReadOnly || table.isCellEditable(row, column));
		
		// A disabled cell never shows selection or focus, whatever the table reports.
		isSelected = isSelected && enabled;
		hasFocus = hasFocus && enabled;
		
		component.setEnabled(enabled);

		if (highlightSelected) {
			if (isSelected) {
				component.setForeground(table.getSelectionForeground());
				component.setBackground(table.getSelectionBackground());
			}
			else {
				component.setForeground(table.getForeground());
				component.setBackground(table.getBackground());
			}
		}

		// Focus uses the look-and-feel border; otherwise a line border in the selection or table
		// background colour keeps a border present in every state.
		if (hasFocus) {
			component.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
		}
		else if (isSelected) {
	        Color clr = table.getSelectionBackground();
			// The border is rebuilt only when none exists yet or the table's colour no longer
			// matches the cached line colour.
			if (SELECTED_NO_FOCUS_BORDER == null || !SELECTED_NO_FOCUS_BORDER.getLineColor().equals(clr)) {
				SELECTED_NO_FOCUS_BORDER = new LineBorder(clr);
			}
	        component.setBorder(SELECTED_NO_FOCUS_BORDER);
		}
		else {
	        Color clr = table.getBackground();
			if (NOT_SELECTED_NO_FOCUS_BORDER == null || !NOT_SELECTED_NO_FOCUS_BORDER.getLineColor().equals(clr)) {
				NOT_SELECTED_NO_FOCUS_BORDER = new LineBorder(clr);
			}
			component.setBorder(NOT_SELECTED_NO_FOCUS_BORDER);
		}

		// Null is set too, so the component never keeps the value of the previously painted cell.
		@SuppressWarnings("unchecked")
		TValue v = (TValue)value;
		valueSetter.set(component, v);
		return component;
	}
}
