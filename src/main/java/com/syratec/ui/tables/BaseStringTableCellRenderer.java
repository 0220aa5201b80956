package com.syratec.ui.tables;

import com.syratec.util.Getter;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Paints a row object of type T as text: subclasses set the text in doSetValue. The icon and the
 * text color may be given for all rows or taken from each row.
 */
public abstract class BaseStringTableCellRenderer<T> extends DefaultTableCellRenderer {
	private final Getter<T, Icon> iconGetter;
	private final Getter<T, Color> foregroundColorGetter;

	public BaseStringTableCellRenderer() {
		this((Getter<T, Icon>) null, null);
	}

	public BaseStringTableCellRenderer(final Icon icon) {
		this(icon == null ? null : new Getter<T, Icon>() {
			public Icon get(T obj) {
				return icon;
			}
		}, null);
	}

	public BaseStringTableCellRenderer(Getter<T, Icon> iconGetter, Getter<T, Color> foregroundColorGetter) {
		this.iconGetter = iconGetter;
		this.foregroundColorGetter = foregroundColorGetter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		if (foregroundColorGetter != null) {
			setForeground(null);
		}
		super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
		setToolTipText(null);
		T t = (T) value;
		doSetValue(t);
		setIcon(iconGetter != null && t != null ? iconGetter.get(t) : null);
		if (foregroundColorGetter != null && t != null && !isSelected) {
			Color color = foregroundColorGetter.get(t);
			if (color != null) {
				setForeground(color);
			}
		}
		return this;
	}

	protected abstract void doSetValue(T t);
}
