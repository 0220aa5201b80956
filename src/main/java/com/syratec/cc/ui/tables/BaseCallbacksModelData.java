/*
 * Supplies a table model over callback values from a data source, plus column descriptions that
 * subclasses can choose from: a done flag, a formatted number or address, a due date, a campaign
 * name and comments. The user, skill and campaign storages and the phone number format are kept in
 * fields so the inner column classes can turn ids into names when a cell is rendered. A listener
 * on the campaign storage calls valuesUpdated on every change, so campaign names already shown in
 * the table are refreshed.
 */
package com.syratec.cc.ui.tables;

import com.syratec.cc.interfaces.CCUtilsLight;
import com.syratec.cc.interfaces.CallbackValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.objects.ObjectStorageChangeEvent;
import com.syratec.cc.objects.ObjectStorageChangeListener;
import com.syratec.cc.ui.common.CallbackUtils;
import com.syratec.cc.ui.common.DateTimeFormat;
import com.syratec.cc.ui.common.DateTimeUserFormatColumn;
import com.syratec.cc.ui.common.DefaultId2NameColumn;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.ui.tables.BooleanColumnDescription;
import com.syratec.ui.tables.ColumnedTableSorter;
import com.syratec.ui.tables.DefaultColumnDescription;
import com.syratec.util.Getter;

import javax.swing.JTable;

public abstract class BaseCallbacksModelData extends DataSourcedTableModelData<CallbackValue> {
    private final ObjectStorage<?> usersStorage;
    private final ObjectStorage<?> skillsStorage;
    private final ObjectStorage<?> campaignsStorage;
    private final PhoneUtils.NumberFormat nf;
    /**
     * Kept in a field so that this model holds a strong reference to the listener it passes to
     * addWeakListener; the model ties the listener's lifetime to its own.
     */
    private final ObjectStorageChangeListener<NamedIdObject<Long>> weakListener;

    public BaseCallbacksModelData(TableDataSource<CallbackValue> dataSource, ObjectStorage<?> usersStorage, ObjectStorage<?> skillsStorage, ObjectStorage<?> campaignsStorage, JTable table, int[] columnWidth, PhoneUtils.NumberFormat nf) {
        super(dataSource);
        this.usersStorage = usersStorage;
        this.skillsStorage = skillsStorage;
        this.campaignsStorage = campaignsStorage;
        this.nf = nf;
        // The storage and number format fields are assigned before setup, so anything setup builds
        // from the inner column classes already sees them.
        setup(table, columnWidth, new ColumnedTableSorter());
        // Any change in the campaign storage refreshes the values, because CampaignColumn shows
        // names looked up in that storage.
        campaignsStorage.addWeakListener(weakListener = new ObjectStorageChangeListener<NamedIdObject<Long>>() {
            public void onObjectStorageChanged(ObjectStorageChangeEvent<NamedIdObject<Long>> event) {
                valuesUpdated();
            }
        });
    }

    /**
     * Static because it needs nothing from the model; the done state comes from
     * CCUtilsLight.isCallbackDone for each row.
     */
    protected static class DoneColumn extends BooleanColumnDescription<CallbackValue> {
        public DoneColumn() {
            super(UIConstants.COLUMN_DONE, new Getter<CallbackValue, Boolean>() {
                public Boolean get(CallbackValue callback) {
                    return CCUtilsLight.isCallbackDone(callback);
                }
            });
        }
    }

    /**
     * Not static, because it needs the user and skill storages and the number format of the
     * enclosing model to build the address text.
     */
    protected class NumberColumn extends DefaultColumnDescription<CallbackValue, String> {
        public NumberColumn() {
            super(UIConstants.COLUMN_NUMBER);
        }

        @Override
        public String translate(CallbackValue callback) {
            return CallbackUtils.getAddressName(callback, usersStorage, skillsStorage, nf);
        }
    }

    /**
     * Shows the callback's due date in the medium style, using the user formatter that the data
     * source supplies.
     */
    protected class CompleteByColumn extends DateTimeUserFormatColumn<CallbackValue, Long> {
        public CompleteByColumn() {
            super(UIConstants.COLUMN_COMPLETE_BY, getUserFormatter(), DateTimeFormat.MEDIUM);
        }

        @Override
        protected Long getValue(CallbackValue item) {
            return item.getDueDate();
        }
    }

    /**
     * Resolves each row's campaign id through campaignsStorage; the listener registered in the
     * constructor keeps these names current.
     */
    protected class CampaignColumn extends DefaultId2NameColumn<CallbackValue> {
        public CampaignColumn() {
            super(UIConstants.COLUMN_CAMPAIGN, campaignsStorage);
        }

        @Override
        public Long getId(CallbackValue callback) {
            return callback.getCampaignId();
        }
    }

    /**
     * Static and shows the callback's comments text as it is.
     */
    protected static class CommentsColumn extends DefaultColumnDescription<CallbackValue, String> {
        public CommentsColumn() {
            super(UIConstants.COLUMN_COMMENTS);
        }

        @Override
        public String translate(CallbackValue msg) {
            return msg.getComments();
        }
    }
}
