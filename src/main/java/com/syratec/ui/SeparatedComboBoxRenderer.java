/*
 * Renders combo-box items through the basic renderer and, for indexes the subclass picks, returns
 * a panel holding the item with a one-pixel line beneath it.
 */
package com.syratec.ui;

/**
 * ComboBox cell renderer that adds separator line under component if needed.
 */
public abstract class SeparatedComboBoxRenderer extends javax.swing.plaf.basic.BasicComboBoxRenderer {
    private static final int SEPARATOR_THICKNESS = 1;
    private static final int SEPARATOR_MARGIN = 1;

    /**
     * Adds a horizontal separator line below the cell if needed.
     */
    @Override
    public java.awt.Component getListCellRendererComponent(final javax.swing.JList list, final Object value,
        final int index, final boolean isSelected, final boolean cellHasFocus) {
        java.awt.Component component =
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // An index below zero is the value shown in the combo box itself rather than in the popup
        // list, so it never gets a separator; null values get none either.
        return value == null || index < 0 || !hasBottomSeparator(index) ? component : addSeparator(component, list);
    }

    protected abstract boolean hasBottomSeparator(int index);

    private java.awt.Component addSeparator(final java.awt.Component component, final javax.swing.JList list) {
        // The 1-pixel vertical gap plus the 1-pixel empty bottom border leave one pixel of space
        // above and below the line.
        javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout(0, SEPARATOR_MARGIN));
        panel.setBackground(list.getBackground());
        panel.setBorder(new javax.swing.border.EmptyBorder(0, 0, SEPARATOR_MARGIN, 0));
        panel.add(component, java.awt.BorderLayout.CENTER);
        javax.swing.JPanel separator = new javax.swing.JPanel();
        // The line is painted in the list's foreground colour on the list's background.
        separator.setBackground(list.getForeground());
        // The preferred width of 0 does not matter, since BorderLayout stretches the SOUTH
        // component to the panel's full width.
        separator.setPreferredSize(new java.awt.Dimension(0, SEPARATOR_THICKNESS));
        panel.add(separator, java.awt.BorderLayout.SOUTH);
        return panel;
    }
}
