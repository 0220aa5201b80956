package com.syratec.ui;

import com.syratec.constants.client.nt.GenericConstants;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * User interface of {@link SortHeaderRenderer}.
 */
class SortHeaderRendererUI {
    /**
     * Read once when the class loads, so a later look-and-feel switch does not change them; a key
     * the look and feel lacks gives null, and then no icon is shown.
     */
    private static final javax.swing.Icon NONSORTED_ICON = UIManager.getIcon("Table.naturalSortIcon");
    private static final javax.swing.Icon ASCENDING_ICON = UIManager.getIcon("Table.ascendingSortIcon");
    private static final javax.swing.Icon DECENDING_ICON = UIManager.getIcon("Table.descendingSortIcon");
    private static final int ICON_TEXT_GAP = 2;

    /**
     * Prevents instantiation.
     */
    private SortHeaderRendererUI() {
    }

    /**
     * Returns cell renderer component.
     * 
     * @param table picks up background, foreground and font from here
     * @param value cell value, null allowed
     * @param isSelected ignored
     * @param hasFocus ignored
     * @param isSorted true if cell is sorted
     * @param ascending true if ascending
     * @return table cell renderer component
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object,
     * boolean, boolean, int, int)
     */
    public static Component getTableCellRendererComponent(final JTable table, final Object value,
        final boolean isSelected, final boolean hasFocus, final boolean isSorted, final boolean ascending) {
        // A fresh renderer per call, so settings from one header cell never carry into another.
        DefaultTableCellRenderer component = new DefaultTableCellRenderer();
        // Text sits left of the icon, so the sort icon follows the label.
        component.setHorizontalTextPosition(SwingConstants.LEFT);
        component.setHorizontalAlignment(SwingConstants.LEFT);
        component.setBorder(UIManager.getBorder(GenericConstants.CON_TABHDR_CELLBORDER));
        // With no table or header, the renderer keeps its own colors and font.
        if (table != null) {
            JTableHeader header = table.getTableHeader();
            if (header != null) {
                component.setForeground(header.getForeground());
                component.setBackground(header.getBackground());
                component.setFont(header.getFont());
            }
        }

        // Sorted column: ascending or descending icon; any other column: the natural icon.
        Icon icon = isSorted ? ascending ? ASCENDING_ICON : DECENDING_ICON : NONSORTED_ICON;
        component.setIcon(icon);
        component.setIconTextGap(ICON_TEXT_GAP);
        // A null value shows as empty text.
        component.setText(value == null ? null : value.toString());
        return component;
    }
}
