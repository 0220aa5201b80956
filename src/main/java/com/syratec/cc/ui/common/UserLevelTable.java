/*
 * Shows a sortable Swing table of arbitrary items with two or three columns, where the name, level
 * and optional custom text all come from a Callback, and the level is edited in place with a
 * spinner bounded to 1..10. The table owns one UserLevelTableModel, which keeps a sorted copy of
 * the items and reads and writes cell values through the callback rather than storing them.
 * setData replaces the rows. sortColumn re-sorts that same list with one comparator that reads the
 * model's current sort column and direction. Level edits go back to the items through
 * Callback.setLevel.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.ui.CCImageCache;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.i18n.Translator;
import com.syratec.ui.JSortTable;
import com.syratec.ui.SortTableModel;
import com.syratec.ui.UIUtils;
import com.syratec.ui.tables.SpinnerCellEditor;
import com.syratec.ui.tables.SpinnerTableCellRenderer;
import com.syratec.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.log4j.Level;

public final class UserLevelTable<TItemValueObject> extends JSortTable {
    
    /**
     * Supplies all per-item data, so the table keeps no copies of names, levels or custom values.
     * A null level makes that row's level cell read-only, and a null custom value is shown and
     * sorted as the TEXT_NONE tag from Translator.
     */
    public interface Callback<TItemValueObject> {
        boolean showCustomColumn();
        String getCustomValue(TItemValueObject item);
        String getCustomColumnName();
        String getItemName(TItemValueObject item);
        Long getLevel(TItemValueObject item);
        void setLevel(TItemValueObject item, Long level);
    }
    
    /**
     * Inclusive bounds of the level spinner editor, which steps by 1.
     */
    private static final int MAX_USER_LEVEL = 10;
    private static final int MIN_USER_LEVEL = 1;
    
    /**
     * Model column indices; COL_CUSTOM exists only when Callback.showCustomColumn() returns true.
     */
    private static final int COL_NAME = 0;
    private static final int COL_LEVEL = 1;
    private static final int COL_CUSTOM = 2;
    
    //----------------------------------------------------------------------------------------------
    public UserLevelTable(String colNameHeader, String iconName, Callback<TItemValueObject> callback){
        // The model must be installed before the column model is queried, since COL_LEVEL and
        // COL_NAME are looked up among the columns built from it.
        setModel(model = new UserLevelTableModel<TItemValueObject>(colNameHeader, callback));
        TableColumn col = getColumnModel().getColumn(COL_LEVEL);
        col.setCellRenderer(new SpinnerTableCellRenderer());
        // Long values keep the spinner in line with the Long levels the callback reads and writes.
        SpinnerModel spinnerModel = new SpinnerNumberModel(
                new Long(MIN_USER_LEVEL), 
                new Long(MIN_USER_LEVEL), 
                new Long(MAX_USER_LEVEL), 
                new Long(1));
        col.setCellEditor(new SpinnerCellEditor(new JSpinner(spinnerModel)));
        DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
        // A single renderer instance is used, so every name cell shows the same icon.
        cellRenderer.setIcon(CCImageCache.getSingleton().getIcon(iconName));
        getColumnModel().getColumn(COL_NAME).setCellRenderer(cellRenderer);
        setRowHeight(getRowHeight() + 4 * UIUtils.LAF_DEPENDENT_HEIGHT_GAP_SMALL);
    }

    //----------------------------------------------------------------------------------------------
    public void setData(Collection<TItemValueObject> items) throws IllegalArgumentException{
        // Replaces all rows. The model copies the collection and sorts it by the current sort
        // column, so the caller's collection is left in its own order.
        model.setData(items);
    }
    
    //----------------------------------------------------------------------------------------------
    public Collection<TItemValueObject> getSelectedItems(){
        // The model reorders its own list when sorting, so selected row indices are used directly
        // as positions in that list. The result follows ascending row order, which is the current
        // sort order.
        int[] rows = getSelectedRows();
        Collection<TItemValueObject> result = new ArrayList<TItemValueObject>();

        for(int row: rows){
            result.add(model.getItemAt(row));
        }

        return result;
    }

    //----------------------------------------------------------------------------------------------
    public Collection<TItemValueObject> getItems(){
        // Returns a new list in the current display order; changing it does not change the table.
        Collection<TItemValueObject> result = new ArrayList<TItemValueObject>();
        for (int row = 0; row < model.getRowCount(); row++){
            result.add(model.getItemAt(row));
        }
        return result;
    }

    //----------------------------------------------------------------------------------------------
    public void updateColumnData(int column){
        // Fires one cell update per row so the column repaints after the callback's values have
        // changed outside the table. The column is a model index, and the rows are not re-sorted.
        for(int row = 0; row < model.getRowCount(); row++) {
            model.fireTableCellUpdated(row, column);
        }
    }

    //----------------------------------------------------------------------------------------------
    private final UserLevelTableModel<TItemValueObject> model;

    //----------------------------------------------------------------------------------------------
    private final static class UserLevelTableModel<TItemValueObject> extends AbstractTableModel implements SortTableModel {

        private final static Logger LOG = new Logger(UserLevelTableModel.class);
        
        //----------------------------------------------------------------------------------------------
        protected UserLevelTableModel(String colNameHeader, Callback<TItemValueObject> callback) {
            // The column count is fixed here; if showCustomColumn later gives a different answer,
            // it has no effect.
            COLS_COUNT = callback.showCustomColumn() ? 3 : 2;
            // Always holds three names, including the custom column name, which getColumnName
            // reaches only when COL_CUSTOM is shown.
            this.columnsNames = new String[]{        
                colNameHeader,
                Strings.TEXT_LEVEL,
                callback.getCustomColumnName(),
                };
            this.callback = callback;

            // One comparator serves all sorting. It reads sortCol and ascending at compare time,
            // so sortColumn only has to set those fields and then sort.
            this.comparator = new Comparator<TItemValueObject>() {

                public int compare(TItemValueObject i1, TItemValueObject i0) {
                    int result = 0;
                    switch (sortCol){
                        case 0:
                            result = UIUtils.compareIgnoreCase(callback.getItemName(i1), callback.getItemName(i0));
                            break;
                        case 1:
                            result = UIUtils.compare(callback.getLevel(i1), callback.getLevel(i0));
                            break;
                        case 2:
                            // Null custom values compare as the TEXT_NONE tag, matching what
                            // getValueAt displays for them.
                            String value1 = callback.getCustomValue(i1);
                            String value0 = callback.getCustomValue(i0);
                            
                            result = UIUtils.compare(
                                    value1 != null ? value1 : Translator.tag(Strings.TEXT_NONE), 
                                    value0 != null ? value0 : Translator.tag(Strings.TEXT_NONE)
                                    );
                            break;
                    }
                    // Descending order negates the result. For a sortCol outside 0..2 the result
                    // stays 0, and the stable Collections.sort keeps the existing order.
                    return ascending ? result : -result;
                }
            };
        }

        //----------------------------------------------------------------------------------------------
        @Override
        public int getColumnCount() {
            return COLS_COUNT;
        }

        //----------------------------------------------------------------------------------------------
        @Override
        public int getRowCount() {
            return data.size();
        }

        //----------------------------------------------------------------------------------------------
        @Override
        public Object getValueAt(int row, int col) {
            TItemValueObject  item = data.get(row);
            
            switch(col){
                case COL_NAME:
                    return callback.getItemName(item);
                case COL_LEVEL:
                    return getLevel(row);
                case COL_CUSTOM:
                    String value = callback.getCustomValue(item);
                    return value != null ? value : Translator.tag(Strings.TEXT_NONE);
            }
            // Any other column index yields null.
            return null;
        }

        //----------------------------------------------------------------------------------------------
        public TItemValueObject getItemAt(int row){
            return data.get(row);
        }

        //----------------------------------------------------------------------------------------------
        @Override
        public String getColumnName(int col) {
            return columnsNames[col];
        }

        //----------------------------------------------------------------------------------------------
        @Override
        public boolean isCellEditable(int row, int col) {
            // Only level cells are editable, and only for items whose callback level is non-null.
            return col == COL_LEVEL && getLevel(row) != null;
        }

        //----------------------------------------------------------------------------------------------
        @Override
        public void setValueAt(Object value, int row, int col) {
            LOG.entering(Level.TRACE, "setValueAt", value, row, col);
            // Only level edits are applied, and values for other columns are dropped. The value
            // must be a Long or null, or the cast throws ClassCastException.
            switch (col){
                case COL_LEVEL: {
                    setLevel(row, (Long)value);
                    // The list is not re-sorted after an edit, so a table sorted by level keeps
                    // its order until the next setData or sortColumn.
                    fireTableCellUpdated(row, col);
                    break;
                }
            }
        }

        //----------------------------------------------------------------------------------------------
        private Long getLevel(int row){
            return callback.getLevel(data.get(row));
        }

        //----------------------------------------------------------------------------------------------
        private void setLevel(int row, Long level){
            callback.setLevel(data.get(row), level);
        }
        
        //----------------------------------------------------------------------------------------------
        public void setData(Collection<TItemValueObject> items) throws IllegalArgumentException{
            LOG.entering("setData", items);
            // Copying into a fresh list means later sorting never reorders the caller's
            // collection. A null collection throws NullPointerException from the ArrayList
            // constructor.
            data = new ArrayList<TItemValueObject>(items);
            Collections.sort(data, comparator);
            fireTableDataChanged();
        }

        //----------------------------------------------------------------------------------------------
        public boolean isSortable(int col) {
            return true;
        }

        //----------------------------------------------------------------------------------------------
        public void sortColumn(int col, boolean ascending) {
            sortCol = col;
            this.ascending = ascending;
            Collections.sort(data, comparator);
            // Makes the view reload every row in the new order.
            fireTableDataChanged();
        }

        //----------------------------------------------------------------------------------------------
        private final String[] columnsNames;
        private final Comparator<TItemValueObject> comparator;
        private final int COLS_COUNT;
        private final Callback<TItemValueObject> callback;
        private List<TItemValueObject> data = new ArrayList<TItemValueObject>();
        /**
         * Initial order is by name, ascending.
         */
        int sortCol = 0;
        boolean ascending = true;

    }

}
