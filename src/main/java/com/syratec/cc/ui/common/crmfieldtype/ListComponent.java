/*
 * Shows the choices of a set-typed field in a Swing JList and converts the selection to and from a
 * collection of stored (DB) string values. The constructor builds an item from each given string,
 * sorts them by order id and puts only enabled ones into the list model. Disabled ones are kept
 * aside and inserted in order only when setValue must show one. The validators passed to the base
 * class depend on whether multiple selection is allowed, and each selection change reaches
 * listeners through fireValueChanged.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.formatter.SetFormatter;
import com.syratec.cc.datatype.common.formatter.SetItem;
import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.inf.interfaces.CRMFieldDataType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Component for SET shown as a list, with single or multiple selection
 */
final class ListComponent<T> extends BaseComponent<Collection<String>> {

    private final JList list;
    /**
     * Every item of the field, enabled or not, sorted by order id; setValue checks against it to
     * tell a hidden but legal value from one outside the list.
     */
    private final List<SetItem> setItems;
    /**
     * Holds the shown items in order-id order: the enabled ones from the start plus any disabled
     * ones setValue has inserted. Selection indexes are indexes into this model.
     */
    private final DefaultListModel model;

    public ListComponent(CRMFieldDataType type,
                         List<String> items,
                         boolean returnValueRequired,
                         Formatter<T> formatter,
                         Collection<String> defaultValue,
                         boolean multi,
                         final PhoneUtils.NumberFormat nf) {
        super(
                multi ? ValidatorFactory.createMultiValidators(items, returnValueRequired)
                        : ValidatorFactory.createSetValidators(items, returnValueRequired),
                new SetFormatter<T>(formatter, items)
        );
        this.setItems = new ArrayList<SetItem>(SetItem.createFromDB(items));
        // Sorting before the model is filled is what lets insertItem find a slot by scanning back
        // for a smaller order id.
        Collections.sort(this.setItems, SetItem.ORDER_COMPARATOR);
        this.model = new DefaultListModel();
        this.list = new JList(model);
        list.setCellRenderer(new SetRenderer(SetItem.createUITransformer(type, nf)));
        if (multi) {
            list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        } else {
            list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }

        for (SetItem setItem : this.setItems) {
            // Disabled items are left out so they can't be newly picked; a stored value that names
            // one is still shown later via insertItem.
            if (setItem.isEnabled()) {
                model.addElement(setItem);
            }
        }
        // Registered before the defaults are selected, so selecting the defaults below already
        // fires fireValueChanged.
        list.getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        fireValueChanged();
                    }
                }
        );

        Collection<SetItem> defaultItems = SetItem.createFromDB(defaultValue);
        selectDefaultItems(defaultItems, this.setItems);
    }

    /**
     * Returns null, not an empty collection, when nothing is selected; otherwise it returns the DB
     * values of the selected items in list order.
     */
    protected Collection<String> getValue() {
        if (list.getSelectedValue() == null) {
            return null;
        } else {
            Collection<String> result = new ArrayList<String>();
            for (Object object : this.list.getSelectedValues()) {
                SetItem item = (SetItem) object;
                result.add(item.getDBValue());
            }
            return result;
        }
    }

    protected void setValue(Collection<String> dbValues) throws TypeException {
        // Clearing first makes the call replace the selection rather than add to it, so a null or
        // empty collection leaves nothing selected.
        this.list.clearSelection();
        if (dbValues == null || dbValues.isEmpty()) {
            return;
        }
        Collection<SetItem> items = SetItem.createFromDB(dbValues);
        for (SetItem v : items) {
            int index = this.model.indexOf(v);
            // A legal value missing from the model belongs to a disabled item, so it is inserted
            // at its ordered position and then selected; it stays in the model afterwards.
            if (index == -1) {
                if (setItems.contains(v)) {
                    index = insertItem(v);
                } else {
                    // A value outside the field's items ends the call with TypeException, while
                    // values handled earlier in the loop stay selected.
                    throw new TypeException(
                            MessageFormat.format(Messages.WARN_NOT_FROM_LIST, v)
                    );
                }
            }
            this.list.getSelectionModel().addSelectionInterval(index, index);
        }
    }

    /**
     * Scans from the end for the last shown item with a smaller order id and inserts right after
     * it, keeping the model sorted. Example: shown order ids 1, 3, 7 and new id 5 give index 2.
     * Returns -1 if the item is already shown; if no shown item has a smaller id it goes to index 0.
     */
    private int insertItem(SetItem insertItem) {
        if (this.model.indexOf(insertItem) != -1) {
            return -1;
        }
        long orderId = insertItem.getOrderId();
        for (int i = this.model.getSize() - 1; i != -1; i--) {
            SetItem item = (SetItem) this.model.get(i);
            if (item.getOrderId() < orderId) {
                this.model.add(i + 1, insertItem);
                return i + 1;
            }
        }

        this.model.add(0, insertItem);
        return 0;
    }

    public void clear() {
        list.clearSelection();
    }


    public JComponent getComponent() {
        return list;
    }

    public void setEditable(boolean editable) {
        list.setEnabled(editable);
    }

    /**
     * Adds each default to the selection by its index in the model; unlike setValue it neither
     * clears the selection first nor inserts disabled items.
     */
    private void selectDefaultItems(Collection<SetItem> defaultItems, Collection<SetItem> items) {
        if (defaultItems == null || defaultItems.isEmpty()) {
            return;
        }
        for (SetItem v : defaultItems) {
            int index = this.model.indexOf(v);
            this.list.getSelectionModel().addSelectionInterval(index, index);
        }

    }

}
