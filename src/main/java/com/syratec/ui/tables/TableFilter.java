/*
 * Wraps a TableModel and shows only the rows whose column 0 value passes a Filter. The map array
 * lists the source row of each shown row in ascending order, and every read, write and editability
 * check goes through it. Filter updates rebuild the map and fire a full data change. Source model
 * events are turned into ranges of shown rows before they are fired again. The constructor
 * registers both listeners and builds the map at once.
 */
package com.syratec.ui.tables;

import java.util.Arrays;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class TableFilter<T> extends AbstractTableModel implements FilterUpdateListener, TableModelListener {
    private static final long serialVersionUID = -8661139620688780369L;

    private Filter<T>         filter;
    private TableModel        model;
    /**
     * map[i] is the source row of shown row i, ascending because updateItems scans the source from
     * the top.
     */
    int[]                     map;

    public TableFilter(Filter<T> filter, TableModel model) {
        this.filter = filter;
        this.model = model;
        model.addTableModelListener(this);
        filter.addFilterUpdateListener(this);
        filterChanged();
    }

    @Override
    public int getColumnCount() {
        return model.getColumnCount();
    }

    @Override
    public int getRowCount() {
        return (map == null) ? 0 : map.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return model.getValueAt(modelIndex(rowIndex), columnIndex);
    }

    @Override
    public String getColumnName(int column) {
        return model.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return model.getColumnClass(column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return model.isCellEditable(modelIndex(row), column);
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        model.setValueAt(aValue, modelIndex(row), column);
    }

    @Override
    public void filterChanged() {
        updateItems();
        fireTableDataChanged();
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        // For DELETE the old map is still needed to place the removed rows, so it is rebuilt only
        // after the range is found. Other event types rebuild first so that inserted rows can be
        // found.
        if (e.getType() != TableModelEvent.DELETE)
            updateItems();
        int firstIndex = modelIndex2mapIndex(e.getFirstRow());
        if (firstIndex < 0)
            return;
        int lastIndex = modelIndex2mapIndex(e.getLastRow());
        // No kept row at or after the last row, for example when the last row is Integer.MAX_VALUE
        // for a whole-table event, so the range runs to the end of the map.
        if (lastIndex < 0)
            lastIndex = map.length - 1;
        else if (e.getType() != TableModelEvent.UPDATE && map[lastIndex] > e.getLastRow())
            lastIndex--;
        if (e.getType() == TableModelEvent.DELETE)
            updateItems();
        // No kept row falls inside the span, so no event is fired.
        if (lastIndex < firstIndex)
            return;
        fireTableChanged(new TableModelEvent(this, firstIndex, lastIndex, e.getColumn(), e.getType()));
    }

    public int modelIndex(int row) {
        // Returns -1 before the map exists. A row outside the map throws
        // ArrayIndexOutOfBoundsException.
        return (map == null) ? -1 : map[row];
    }

    private void updateItems() {
        int[] temp = new int[model.getRowCount()];
        int n = 0;
        for (int i = 0; i < temp.length; i++) {
            @SuppressWarnings("unchecked")
            T item = (T) model.getValueAt(i, 0);
            if (filter.check(item)) {
                temp[n] = i;
                n++;
            }
        }
        map = new int[n];
        if (n > 0)
            System.arraycopy(temp, 0, map, 0, n);
    }

    /**
     * Returns the shown index of the first kept row whose source index is at least modelIndex, or
     * -1 if there is none. It probes upward one index at a time. Example: map [2,7] and modelIndex
     * 4 probes 4, 5, 6 and 7, then returns 1.
     */
    public int modelIndex2mapIndex(int modelIndex) {
        int mapIndex = -1;
        if (map.length > 0) {
			// stop if the index wrapped around past Integer.MAX_VALUE
			do {
				mapIndex = Arrays.binarySearch(map, modelIndex++);
			} while (mapIndex < 0 && modelIndex != Integer.MIN_VALUE && modelIndex <= map[map.length - 1]);
		}
        return mapIndex;
    }

}
