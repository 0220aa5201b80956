package com.syratec.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

/**
 * List cell renderer with HTML rendering disabled, so an item's text is shown as it is. An icon,
 * when given, is shown beside every item.
 */
public class NoHTMLListCellRenderer extends DefaultListCellRenderer {
	private final Icon icon;

	public NoHTMLListCellRenderer() {
		this(null);
	}

	public NoHTMLListCellRenderer(Icon icon) {
		this.icon = icon;
		UIUtils.makeNoHTML(this);
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (icon != null) {
			setIcon(icon);
		}
		return this;
	}
}
