package com.syratec.ui;

import com.syratec.ui.mvc.AbstractModel;
import com.syratec.ui.mvc.ModelListener;
import com.syratec.ui.tables.BaseListTableModelData;
import com.syratec.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.log4j.Level;

/**
 * The controller for table panel intended for editing of data.
 * <p>
 * Adds new rows at end.
 * 
 * @param <TValue> the value type
 * @param <TModel> the data model type
 */
@SuppressWarnings({ "PMD.ClassNamingConventions", "PMD.AbstractNaming" })
public abstract class SortedEditableTablePanelController<TValue, TModel extends SortedEditableTablePanelController.Model<TValue>>
    extends EditableTablePanelController {

    private static final Logger LOG =
        new Logger(SortedEditableTablePanelController.class);
    private static final String CLASSNAME = SortedEditableTablePanelController.class.getSimpleName();

    /**
     * The interface between controller and model.
     *
     * @param <TValue> the value type
     */
    public static class Model<TValue> extends AbstractModel {
        /**
         * A private copy, so later changes to the constructor's collection do not reach the model.
         */
        protected final List<TValue> values;

        public Model(final Collection<TValue> values) {
            LOG.entering("<init>", values);
            this.values = new ArrayList<TValue>(values);
        }

        /**
         * A read-only live view; it reflects later add, set and remove calls.
         */
        public Collection<TValue> get() {
            return Collections.unmodifiableList(this.values);
        }

        protected TValue get(final int index) {
            return this.values.get(index);
        }

        /**
         * Every mutation notifies listeners, which refresh the table data through update().
         */
        protected void add(final TValue value) {
            LOG.entering("add", value);
            this.values.add(value);
            notifyListeners();
        }

        protected void set(final int index, final TValue value) {
            LOG.entering("set", index, value);
            this.values.set(index, value);
            notifyListeners();
        }

        /**
         * Sorts the caller's array in place, then removes from the highest index down so earlier
         * removals do not shift later ones. For {3, 1}, index 3 goes first, then 1. A repeated
         * index removes a second element.
         */
        protected void remove(final int[] indexes) {
            LOG.entering("remove", new Object[] { indexes });
            Arrays.sort(indexes);
            for (int i = indexes.length - 1; i >= 0; --i) {
                this.values.remove(indexes[i]);
            }
            notifyListeners();
        }
    }

    /**
     * Listener to table panel model; refreshes the table data on changes.
     */
    private final ModelListener listener = new ModelListener() {
        @Override
        public void changed() {
            update();
        }
    };

    private final BaseListTableModelData<TValue> tableData;
    private TModel model;

    /**
     * Constructor.
     */
    protected SortedEditableTablePanelController() {
        // setModel(null) does nothing here, since the field is already null.
        this(null);
        LOG.entering("<init>");
    }

    /**
     * Constructor.
     *
     * @param model the model
     */
    protected SortedEditableTablePanelController(final TModel model) {
        super();
        LOG.entering("<init>", model);
        // Runs before tableData exists, so its update() is skipped. The explicit update() below
        // fills the table once data is created.
        setModel(model);
        this.tableData = createTableModelData(getTable());
        if (model != null) {
            update();
        }
    }

    /**
     * Sets the table model.
     *
     * @param model the model
     */
    public void setModel(final TModel model) {
        // Moves the listener so only the current model refreshes this table; setting the same
        // model again changes nothing.
        if (this.model != model) {
            if (this.model != null) {
                this.model.removeListener(this.listener);
            }
            this.model = model;
            model.addListener(this.listener);
            update();
        }
    }

    /**
     * Gets the table model.
     *
     * @return the model
     */
    protected TModel getModel() {
        return this.model;
    }

    // The row argument is not used; new values go at the end of the model. Always returns -1, and
    // the new row is selected later by selectRow.
    @Override
    protected int add(final int row) {
        LOG.entering("add", row);
        TValue value = createNewValue(null);
        if (value == null) {
            return -1;
        }
        this.model.add(value);
        selectRow(value);
        return -1;
    }

    @Override
    protected int edit(final int row) {
        LOG.entering("edit", row);
        // The view may be sorted, so the view row is mapped to the model index before reading or
        // replacing.
        final int index = modelIndex(row);
        TValue value = createNewValue(this.model.get(index));
        if (value == null) {
            return -1;
        }
        this.model.set(index, value);
        selectRow(value);
        return -1;
    }

    @Override
    protected void remove(final int[] rows) {
        LOG.entering("remove", new Object[] { rows });
        // Each view row is mapped to a model index, because the model removes by its own
        // positions.
        final int[] indexes = new int[rows.length];
        for (int i = 0; i < rows.length; ++i) {
            indexes[i] = modelIndex(rows[i]);
        }
        this.model.remove(indexes);
    }

    // Pushes the whole model contents into the table data; skipped until table data exists.
    protected void update() {
        if (this.tableData != null) {
            this.tableData.updateValues(this.model.get());
        }
    }

    /**
     * Converts view row index to model index.
     * @param row view row index
     * @return model row index
     */
    protected int modelIndex(final int row) {
        return this.tableData.getTableSorter().modelIndex(row);
    }

    /**
     * Creates table data.
     * @param table table
     * @return table data
     */
    protected abstract BaseListTableModelData<TValue> createTableModelData(JTable table);

    /**
     * Creates new value for model.
     * @param value start value for edit or null if adding
     * @return new value or null if cancelled
     */
    protected abstract TValue createNewValue(TValue value);

    // Selection is deferred to a later event on the Swing event thread, after the current edit has
    // finished.
    private void selectRow(final TValue value) {
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                selectRows(findRow(value));
            }
        });
    }

    // Matches by identity against the view's column 0 value; returns -1 and logs an error when no
    // row holds that exact object.
    private int findRow(final TValue value) {
        LOG.entering(Level.TRACE, "findRow", value);

        for (int row = 0; row < getTable().getRowCount(); ++row) {
            if (value == getTable().getValueAt(row, 0)) {
                return row;
            }
        }

        LOG.error("Value " + value + " is not found");
        return -1;
    }
}
