package com.syratec.cc.ui;

import com.syratec.inf.interfaces.NamedObject;
import com.syratec.ui.NoHTMLListCellRenderer;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JList;

/**
 * List cell renderer for named objects: shows the object's name (as plain text) and the icon.
 * Subclasses choose another text or a per-object icon.
 */
public class NamedObjectCellRenderer extends NoHTMLListCellRenderer {

    private final Icon icon;

    public NamedObjectCellRenderer() {
        this(null);
    }

    public NamedObjectCellRenderer(Icon icon) {
        super(icon);
        this.icon = icon;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof NamedObject) {
            setText(getObjectText(value));
            setIcon((NamedObject) value);
        }
        return this;
    }

    /**
     * The icon shown for the object; by default the renderer's own icon.
     */
    protected void setIcon(NamedObject value) {
        setIcon(icon);
    }

    protected String getObjectText(Object obj) {
        return ((NamedObject) obj).getName();
    }
}
