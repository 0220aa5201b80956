/*
 * Renders SetItem entries of a combo box: text comes from the supplied Transformer, and items that
 * report themselves as not enabled are drawn in gray but stay in the list.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.SetItem;
import com.syratec.ui.GettingComboBoxRenderer;
import com.syratec.util.Getter;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;

import org.apache.commons.collections15.Transformer;

class SetRenderer extends GettingComboBoxRenderer<SetItem> {

	private final static Color DISABLED_ITEM_COLOR = Color.GRAY;

	public SetRenderer(final Transformer<SetItem, String> transformer) {
		// Adapts the Transformer into the Getter that the base renderer calls for each item's
		// display text.
		super(new Getter<SetItem, String>() {
			public String get(SetItem setItem) throws RuntimeException {
				return transformer.transform(setItem);
			}
		});
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		SetItem item = (SetItem) value; 
		// A combo with no selection renders a null value, so null is checked before the item is
		// asked whether it is enabled.
		if (item != null && !item.isEnabled()) {
			label.setForeground(DISABLED_ITEM_COLOR);
		}
		return label;
	}
}
