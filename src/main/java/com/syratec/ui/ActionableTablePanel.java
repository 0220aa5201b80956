/*
 * Shows a table under an optional header with Action buttons, using the ActionablePanelBase
 * layout.
 */
package com.syratec.ui;

import com.syratec.ui.tables.Five9Table;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JTable;

public class ActionableTablePanel extends ActionablePanelBase {
    private JTable table = null;

    public ActionableTablePanel(String headerText, JTable table, Action... actions) {
        // A null table is replaced by a new Five9Table; either way the row height is set to 20
        // pixels before the panel is built around it.
        this.table = table != null ? table : new Five9Table();
        this.table.setRowHeight(20);
        initPanel(headerText, actions);
    }

    public ActionableTablePanel(String headerText, Action... actions) {
        this(headerText, null, actions);
    }

    public JTable getTable() {
        return table;
    }

    @Override
    protected Component getComponent() {
        return getTable();
    }
}
