/*
 * Supplies a five-column table model of callback values. The parent class receives the data
 * source, the user, skill and campaign storages, the table, the width array and the number format.
 * This class only fixes the column count and which column object sits at each index.
 */
package com.syratec.cc.ui.tables;

import com.syratec.cc.interfaces.CallbackValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.ui.tables.ColumnDescription;

import javax.swing.JTable;

public class SimpleCallbacksModelData extends BaseCallbacksModelData {
    /**
     * Widths in column order: done, number, complete-by, campaign, comments. The array length is
     * what getColumnCount reports.
     */
    private static final int[] COL_WIDTH = new int[]{
        /* DONE */0x32,
        /* NMBR */0x5A,
        /* CPBY */0xbe,
        /* CMPN */0x96,
        /* CMMT */0xfa
    };

    public SimpleCallbacksModelData(final TableDataSource<CallbackValue> dataSource, final ObjectStorage<?> usersStorage, final ObjectStorage<?> skillsStorage, final ObjectStorage<?> campaignsStorage, final JTable table, final PhoneUtils.NumberFormat nf) {
        super(dataSource, usersStorage, skillsStorage, campaignsStorage, table, COL_WIDTH, nf);
    }

    public int getColumnCount() {
        return COL_WIDTH.length;
    }

    public ColumnDescription<CallbackValue> createColumnDescription(final int col) {
        // Indexes 0 to 4 follow the order of COL_WIDTH. Any other index throws
        // IndexOutOfBoundsException with both the count and the index.
        switch (col) {
            case 0:
                return new DoneColumn();
            case 1:
                return new NumberColumn();
            case 2:
                return new CompleteByColumn();
            case 3:
                return new CampaignColumn();
            case 4:
                return new CommentsColumn();
            default:
                throw new IndexOutOfBoundsException("cols count: " + COL_WIDTH.length + " index: " + col);
        }
    }
}
