package com.syratec.ui;

import com.syratec.util.ValueTranslator;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * KeepingSelectionTableSorter keeps selected items in the table
 * after sorting and filtering operations.
 */
public class KeepingSelectionTableSorter extends TableSorter {

    /**
     * Snapshot of selected row IDs taken before a re-sort and restored by sortComplete; null also
     * means nothing was selected.
     */
    private Set<Object> selectedOwners = null;
    /**
     * Tells "no snapshot taken" apart from a snapshot that is null because no row was selected.
     */
    private boolean selectedOwnersStored = false;
    private JTable table = null;

    private final ValueTranslator<Object, Object> getId;

    /**
     * Identity translator: column 0 values themselves serve as IDs, so their equals and hashCode
     * decide matching.
     */
    private final static ValueTranslator<Object, Object> DEFAULT_ID_GETTER = new ValueTranslator<Object, Object>() {

        public Object translate(Object value) {
            return value;
        }

    };

    /**
     * Creates KeepingSelectionTableSorter with a table model and unique identifier translator.
     * @param model to wrap
     * @param getId translates a raw value to unique ID.
     */
    public KeepingSelectionTableSorter(TableModel model, ValueTranslator<?, ?> getId) {
        super(model);
        // Unchecked cast; the translator must accept whatever column 0 of the table model holds.
        this.getId = (ValueTranslator<Object, Object>) getId;
    }

    /**
     * Creates KeepingSelectionTableSorter with a table model.
     * @param model to wrap
     */
    public KeepingSelectionTableSorter(TableModel model) {
        this(model, DEFAULT_ID_GETTER);
    }

    /**
     * Creates KeepingSelectionTableSorter without a table model.
     * It is assumed, that the wrapped model will be set later.
     * @param getId translates a raw value to unique ID.
     */
    public KeepingSelectionTableSorter(ValueTranslator<?, ?> getId) {
        this.getId = (ValueTranslator<Object, Object>) getId;
    }

    /**
     * Creates KeepingSelectionTableSorter without a table model.
     * It is assumed, that the wrapped model will be set later.
     */
    public KeepingSelectionTableSorter() {
        this.getId = DEFAULT_ID_GETTER;
    }

    /**
     * Until a table is set, getSelectedOwners returns null and setSelectedOwners does nothing.
     */
    public void setTable(JTable table) {
        this.table = table;
    }

    @Override
    protected void clearSortingState() {
        // Taken before the base class clears its sorting state, while selected view rows still
        // point at the same items.
        selectedOwners = getSelectedOwners();
        selectedOwnersStored = true;
        super.clearSortingState();
    }

    @Override
    protected void sortComplete() {
        // Restores only after clearSortingState stored a snapshot, so a sortComplete with no
        // preceding clear leaves the selection alone.
        if (selectedOwnersStored) {
            setSelectedOwners(selectedOwners);
            selectedOwners = null;
            selectedOwnersStored = false;
        }
    }

    public Set<Object> getSelectedOwners() {

        if (this.table != null) {

            final int[] rows = table.getSelectedRows();
            // An empty selection yields null rather than an empty set.
            final Set<Object> owners = rows.length == 0 ? null : new HashSet<Object>();

            final TableModel model = table.getModel();
            if (owners != null) {
                for (int index : rows) {
                    if (modelIndex(index) < model.getRowCount()) {
                        owners.add(getId.translate(model.getValueAt(index, 0)));
                    }
                }
            }

            return owners;

        }

        return null;

    }

    /**
     * Selection is matched by the ID of column 0, so every row sharing a stored ID gets selected.
     * A null set just clears the selection.
     */
    public void setSelectedOwners(Set<Object> owners) {
        if (this.table != null) {
            // Drops any pending snapshot so a later sortComplete does not overwrite this
            // selection.
            selectedOwners = null;
            selectedOwnersStored = false;
            table.clearSelection();
            if (owners != null) {
                for (int i = 0; i < table.getRowCount(); i++) {
                    if (owners.contains(
                            getId.translate(table.getModel().getValueAt(i, 0)))) {
                        table.addRowSelectionInterval(i, i);
                    }
                }
            }
        }
    }

}
