package com.syratec.ui;

import com.syratec.util.Getter;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer with HTML rendering disabled. The icon and the foreground color of a cell
 * can optionally be supplied per value.
 */
public class NoHTMLTableCellRenderer<T> extends DefaultTableCellRenderer {
	private final Getter<T, Icon> iconGetter;
	private Getter<T, Color> foregroundColorGetter;

	public NoHTMLTableCellRenderer() {
		this(null, null);
	}

	public NoHTMLTableCellRenderer(final Icon icon) {
		this(icon == null ? null : new Getter<T, Icon>() {
			public Icon get(T obj) throws RuntimeException {
				return icon;
			}
		});
	}

	public NoHTMLTableCellRenderer(Getter<T, Icon> iconGetter) {
		this(iconGetter, null);
	}

	public NoHTMLTableCellRenderer(Getter<T, Icon> iconGetter, Getter<T, Color> foregroundColorGetter) {
		this.iconGetter = iconGetter;
		this.foregroundColorGetter = foregroundColorGetter;
		UIUtils.makeNoHTML(this);
	}

	@SuppressWarnings("unchecked")
	public Component getTableCellRendererComponent(JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column) {
		// A null value is rendered as a blank cell, with no icon and no per-value color.
		if (value == null) {
			if (foregroundColorGetter != null) {
				setForeground(null);
			}
			super.getTableCellRendererComponent(table, null, isSelected && table.isEnabled(),
					hasFocus && table.isEnabled(), row, column);
			setIcon(null);
			this.setEnabled(table.isEnabled());
			return this;
		}

		// Selection and focus are drawn only while the table is enabled.
		isSelected = isSelected && table.isEnabled();
		hasFocus = hasFocus && table.isEnabled();

		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// These are set after super so the per-value icon and color override what super applied.
		// The value must be a T, because the cast is unchecked.
		if (iconGetter != null) {
			setIcon(iconGetter.get((T) value));
		}
		this.setEnabled(table.isEnabled());
		if (foregroundColorGetter != null) {
			setForeground(foregroundColorGetter.get((T) value));
		}
		return this;
	}
}
