package com.syratec.cc.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Wrapper over some ListCellRenderer, it complements the rendering from the concrete
 * renderer with a list icon.
 */
public class ListStateCellRenderer implements ListCellRenderer {
    private final ListCellRenderer wrappedCellRenderer;

    public ListStateCellRenderer(final ListCellRenderer wrappedCellRenderer) {
        this.wrappedCellRenderer = wrappedCellRenderer;
    }

    /**
     * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, Object, int, boolean, boolean)
     */
    public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean hasFocus) {
        // Any component other than a JLabel from the wrapped renderer is returned unchanged,
        // without the list icon.
        final Component component = wrappedCellRenderer.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
        if (component instanceof JLabel) {
            updateListView((JLabel) component, value);
        }
        return component;
    }

    /**
     * Sets the list icon on the cell for any non-null value.
     */
    private void updateListView(final JLabel component, final Object value)
        throws ClassCastException {
        // A null value keeps whatever icon the wrapped renderer set.
        if (value == null)
        {
            return;
        }

        // The icon is fetched from the image cache on every render call.
        component.setIcon(CCImageCache.getSingleton().getIcon("resources/images/list.png"));
    }
}
