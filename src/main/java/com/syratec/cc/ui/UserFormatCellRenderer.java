/*
 * Renders JTable cells and JList items as text made from each value by a pluggable formatter and a
 * fixed format string. Each constructor stores either a UserFormat or a UserFormatter, never both,
 * together with the format string and an optional icon. Both render methods follow the same path:
 * set colors for the selection state, turn the value into text, then set the border for the focus
 * state. Each call reconfigures and returns this same component. The static setCellRenderer
 * helpers install a fresh renderer on a named table column or on a whole list.
 */
package com.syratec.cc.ui;

import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.inf.interfaces.UserFormat;
import com.syratec.inf.interfaces.UserFormatter;
import com.syratec.ui.NoHTMLTableCellRenderer;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;

public class UserFormatCellRenderer extends NoHTMLTableCellRenderer implements ListCellRenderer {
    /**
     * Each constructor sets only one of uf and formatter, so the other one stays null and the
     * render methods use whichever was given.
     */
    UserFormat uf = null;
    UserFormatter formatter = null;
    String fmt = null;

    public UserFormatCellRenderer(UserFormat uf, String fmt) {
        this(uf, fmt, null);
    }

    public UserFormatCellRenderer(UserFormat uf, String fmt, Icon icon) {
        super();
        this.uf = uf;
        this.fmt = fmt;
        // The icon is set only when one is passed; a null icon leaves the component with its
        // default icon state.
        if (icon != null) {
            setIcon(icon);
        }
    }

    public UserFormatCellRenderer(UserFormatter ufListener, String fmt) {
        this(ufListener, fmt, null);
    }

    public UserFormatCellRenderer(UserFormatter ufListener, String fmt,
                                  Icon icon) {
        super();
        this.formatter = ufListener;
        this.fmt = fmt;
        if (icon != null) {
            setIcon(icon);
        }
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // A null value is painted as an empty item with the current colors and border.
        if (isSelected) {
            super.setForeground(list.getSelectionForeground());
            super.setBackground(list.getSelectionBackground());
        } else {
            super.setForeground(list.getForeground());
            super.setBackground(list.getBackground());
        }
        // Any text that setValue puts on the component is replaced by the setText calls below.
        setValue(value);
        setFont(list.getFont());
        if (value == null) {
            setText("");
        } else if (formatter != null) {
            setText(formatter.format(value, fmt));
        } else {
            if (uf != null) {
                setText(uf.fmt(value, fmt));
            } else {
                setText(value.toString());
            }
        }
        // The focus border comes from the UIManager key, so it follows the installed look and
        // feel.
        if (cellHasFocus) {
            setBorder(UIManager.getBorder(GenericConstants.CON_TABLE_FOCUS_CELL_HIGHLIGHT_BORDER));
        } else {
            setBorder(noFocusBorder);
        }
        return this;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Colors are chosen before the text. The focus branch below may then override them for
        // editable cells.
        if (isSelected) {
            super.setForeground(table.getSelectionForeground());
            super.setBackground(table.getSelectionBackground());
        } else {
            super.setForeground(table.getForeground());
            super.setBackground(table.getBackground());
        }
        setValue(value);
        setFont(table.getFont());
        if (value == null) {
            setText("");
        } else if (formatter != null) {
            setText(formatter.format(value, fmt));
        } else {
            if (uf != null) {
                setText(uf.fmt(value, fmt));
            } else {
                setText(value.toString());
            }
        }
        if (hasFocus) {
            setBorder(UIManager.getBorder(GenericConstants.CON_TABLE_FOCUS_CELL_HIGHLIGHT_BORDER));
            // Only a focused cell that is also editable gets the look-and-feel focus colors. These
            // replace the selection or normal colors set above.
            if (table.isCellEditable(row, column)) {
                super.setForeground(UIManager.getColor(GenericConstants.CON_TABLE_FOCUS_CELL_FOREGROUND));
                super.setBackground(UIManager.getColor(GenericConstants.CON_TABLE_FOCUS_CELL_BACKGROUND));
            }
        } else {
            setBorder(noFocusBorder);
        }
        return this;
    }

    public static void setCellRenderer(UserFormat uf, String format, String column, JTable table) {
        // JTable.getColumn looks the column up by its identifier and throws
        // IllegalArgumentException when no column matches. Each call replaces that column's
        // renderer with a new instance.
        TableColumn col = table.getColumn(column);
        col.setCellRenderer(new UserFormatCellRenderer(uf, format));
    }

    public static void setCellRenderer(UserFormat uf, String format, JList list) {
        // Replaces the list's renderer for every item.
        list.setCellRenderer(new UserFormatCellRenderer(uf, format));
    }

    public static void setCellRenderer(UserFormat uf, String format, String column, JTable table, Icon icon) {
        TableColumn col = table.getColumn(column);
        col.setCellRenderer(new UserFormatCellRenderer(uf, format, icon));
    }

    public static void setCellRenderer(UserFormat uf, String format, JList list, Icon icon) {
        list.setCellRenderer(new UserFormatCellRenderer(uf, format, icon));
    }

    public static void setCellRenderer(UserFormatter ufListener, String format, String column, JTable table) {
        TableColumn col = table.getColumn(column);
        col.setCellRenderer(new UserFormatCellRenderer(ufListener, format));
    }

    public static void setCellRenderer(UserFormatter ufListener, String format, JList list) {
        list.setCellRenderer(new UserFormatCellRenderer(ufListener, format));
    }

    public static void setCellRenderer(UserFormatter ufListener, String format, String column, JTable table, Icon icon) {
        TableColumn col = table.getColumn(column);
        col.setCellRenderer(new UserFormatCellRenderer(ufListener, format, icon));
    }

    public static void setCellRenderer(UserFormatter ufListener, String format, JList list, Icon icon) {
        list.setCellRenderer(new UserFormatCellRenderer(ufListener, format, icon));
    }

}
