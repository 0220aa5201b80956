/*
 * Renders combo box items as text taken from each item by a Getter, with a fixed text for the null
 * value and an optional icon shown on every row.
 */
package com.syratec.ui;

import com.syratec.util.Getter;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class GettingComboBoxRenderer<TItem> extends BasicComboBoxRenderer {

    /**
     * Shown when the value is null; it is itself null when the one-argument constructor is used.
     */
    private final String noSelectionDisplayString;
    private final Getter<TItem, String> getter;

    public GettingComboBoxRenderer( Getter<TItem, String> getter )
    {
        this(null, getter);
    }
    
    public GettingComboBoxRenderer( String noSelectionDisplayString, Getter<TItem, String> getter )
    {
    	this(noSelectionDisplayString, getter, null);
    }
    
    public GettingComboBoxRenderer( String noSelectionDisplayString, Getter<TItem, String> getter,
			ImageIcon icon )
    {
        this.noSelectionDisplayString = noSelectionDisplayString;
        this.getter = getter;
		if (icon != null) {
        	setIcon(icon);
        }
    }

    @Override
    public Component getListCellRendererComponent( JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus )
    {
        // Converts the item to its text before delegating, so the base renderer only sees a
        // String; the unchecked cast assumes the model holds only TItem values.
        String valueRendered = (value == null)
                    ? noSelectionDisplayString
                    : getter.get( (TItem) value );
        return super.getListCellRendererComponent( list, valueRendered,
                index, isSelected, cellHasFocus );
    }
}
