/*
 * Binds a list table model to a TableDataSource: each time the source signals a change, the rows
 * are reloaded from getValues and the earlier row selection is restored by matching ids. Ids come
 * from a translator given to the constructor; the default one uses the row object itself, so
 * equals on the row type decides what counts as the same row. The source is handed only a
 * WeakReference to the listener, and the listener field is what keeps it alive for as long as this
 * model lives.
 */
package com.syratec.cc.ui.tables;

import com.syratec.inf.interfaces.UserFormatter;
import com.syratec.ui.tables.BaseListTableModelData;
import com.syratec.util.ValueTranslator;

import java.lang.ref.WeakReference;

import javax.swing.JTable;

public abstract class DataSourcedTableModelData<T> extends BaseListTableModelData<T>{
    private TableDataSource<T> dataSource;
    /**
     * Strong reference to the runnable registered weakly with the data source; without this field
     * nothing here would keep that listener reachable.
     */
    private Runnable listener;
    private final ValueTranslator<T, Object> getId;

    protected DataSourcedTableModelData(TableDataSource<T> dataSource) {
        // Default id is the row object itself, so restoring the selection relies on the row type's
        // equals.
        this(dataSource, new ValueTranslator<T, Object>() {
			public Object translate(T src) {
				return src;
			}
        });
    }

    protected DataSourcedTableModelData(TableDataSource<T> dataSource, ValueTranslator<T, Object> getId) {
        setDataSource(dataSource);
        this.getId = getId;
    }

    public void  setDataSource(TableDataSource<T> dataSource) {
        this.dataSource = dataSource;
        // A new listener replaces the field on each call, and it is registered before the first
        // load so later changes from the source are caught.
        listener = new Runnable() {
            public void run() {
                updateValues();
            }
        };
        dataSource.addListener(new WeakReference<Runnable>(listener));
        updateValues();
    }

    protected UserFormatter getUserFormatter() {
        return dataSource.getUserFormatter();
    }

    /**
     * Saves the ids of the selected rows, reloads, then selects every row whose id matches.
     * Example: rows 1 and 3 are selected with ids A and C; after reload A sits at row 0 and C is
     * gone, so only row 0 ends up selected.
     */
    private void updateValues() {
        JTable table = getTable();
        Object[] selectedIds = null;
        if (table != null) {
            final int[] selectedRows = table.getSelectedRows();
            if (selectedRows.length != 0) {
                selectedIds = new Object[selectedRows.length];
                for (int i=0; i<selectedRows.length; i++) {
                    // The cast requires that the value at view column 0 is the row object T
                    // itself, since the id is taken from it.
                    selectedIds[i] = getId.translate((T) table.getValueAt(selectedRows[i], 0));
                }
            }
        }
        updateValues(dataSource.getValues());
        if (selectedIds != null) {
            for (Object id: selectedIds) {
                // Null ids are skipped; every row whose id equals a saved id is added to the
                // selection, so duplicates are all selected.
                if (id != null) {
                    for (int i=0; i<table.getRowCount(); i++) {
                        Object compareId = getId.translate((T) table.getValueAt(i, 0));
                        if (id.equals(compareId))
                            table.getSelectionModel().addSelectionInterval(i, i);
                    }
                }
            }
        }
    }
}
