package com.syratec.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * A table that a click on a column header sorts, when its model is a {@link SortTableModel} and
 * says the column is sortable: the first click sorts ascending, the next one on the same column
 * descending. The header shows the sort direction of the sorted column.
 */
public class JSortTable extends JTable {
    private static final long serialVersionUID = 1L;

    private int sortedColumnIndex = -1;
    private boolean sortedColumnAscending = true;

    public JSortTable() {
        super();
        initSortHeader();
    }

    public JSortTable(TableModel model) {
        super(model);
        initSortHeader();
    }

    private void initSortHeader() {
        JTableHeader header = getTableHeader();
        header.setDefaultRenderer(new SortHeaderRenderer());
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                headerClicked(e);
            }
        });
    }

    private void headerClicked(MouseEvent e) {
        if (!(getModel() instanceof SortTableModel)) {
            return;
        }
        int viewColumn = getTableHeader().columnAtPoint(e.getPoint());
        if (viewColumn < 0) {
            return;
        }
        int column = convertColumnIndexToModel(viewColumn);
        SortTableModel model = (SortTableModel) getModel();
        if (!model.isSortable(column)) {
            return;
        }
        sortedColumnAscending = column != sortedColumnIndex || !sortedColumnAscending;
        sortedColumnIndex = column;
        model.sortColumn(column, sortedColumnAscending);
        getTableHeader().repaint();
    }

    /** The model index of the sorted column, or -1 when none is. */
    public int getSortedColumnIndex() {
        return sortedColumnIndex;
    }

    public boolean isSortedColumnAscending() {
        return sortedColumnAscending;
    }
}
