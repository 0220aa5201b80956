/*
 * Lets the user pick several values of a set-typed field from a MultiCombo drop-down and converts
 * the selection to and from a collection of stored (DB) strings. Items are built from the given
 * strings and sorted by order id, and only enabled ones go into the list model. setValue inserts a
 * disabled one at its ordered place when a stored value needs it. Item text comes from one
 * transformer, shared by the renderer and the getter given to the combo, and each selection change
 * calls fireValueChanged.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.formatter.SetFormatter;
import com.syratec.cc.datatype.common.formatter.SetItem;
import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.ui.MultiCombo;
import com.syratec.util.Getter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.collections15.Transformer;

final class MultiComponent<T> extends BaseComponent<Collection<String>> {

    private final MultiCombo<SetItem> combo;
    /**
     * Backs the combo's list. It starts with the enabled items in order-id order and grows when
     * setValue inserts a disabled item; selection indexes refer to it.
     */
    private final DefaultListModel model = new DefaultListModel();
    /**
     * All items of the field, disabled ones included, sorted by order id; used to decide whether a
     * value missing from the model is still legal.
     */
    private List<SetItem> setItems;

    public MultiComponent(CRMFieldDataType type, List<String> items, boolean returnValueRequired,
                          Formatter<T> formatter, Collection<String> defaultValue, final PhoneUtils.NumberFormat nf) {
        super(ValidatorFactory.createMultiValidators(items, returnValueRequired), new SetFormatter<T>(formatter, items));
        this.setItems = new ArrayList<SetItem>(SetItem.createFromDB(items));
        Collections.sort(this.setItems, SetItem.ORDER_COMPARATOR);
        final Transformer<SetItem, String> transformer = SetItem.createUITransformer(type, nf);
        // Adapts the transformer to the Getter form the combo takes, so the combo and its renderer
        // produce the same text for an item.
        Getter<SetItem, String> getter = new Getter<SetItem, String>() {
            public String get(SetItem item) throws RuntimeException {
                return transformer.transform(item);
            }
        };
        combo = new MultiCombo<SetItem>(model, getter, new SetRenderer(transformer));
        for (SetItem item : this.setItems) {
            if (item.isEnabled()) {
                model.addElement(item);
            }
        }
        // Added before the defaults are applied, so applying them also notifies listeners.
        combo.getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        fireValueChanged();
                    }
                });

        Collection<SetItem> defaultItems = SetItem.createFromDB(defaultValue);
        selectDefaultItems(defaultItems, this.setItems);
    }

    @Override
    protected Collection<String> getValue() {
        // A null or an empty array both mean nothing is selected, and both give null rather than
        // an empty collection.
        Object[] selectedItems = combo.getSelectedValues();
        if (selectedItems == null || selectedItems.length == 0) {
            return null;
        } else {
            Collection<String> result = new ArrayList<String>();
            for (Object object : selectedItems) {
                SetItem item = (SetItem) object;
                result.add(item.getDBValue());
            }
            return result;
        }
    }

    @Override
    protected void setValue(Collection<String> dbValues) throws TypeException {
        // The selection is cleared first, so the call replaces it. An empty collection leaves
        // nothing selected, and null returns right after the clear.
        combo.getSelectionModel().clearSelection();
        if (dbValues == null) {
            return;
        }
        Collection<SetItem> items = SetItem.createFromDB(dbValues);
        for (SetItem v : items) {
            int index = this.model.indexOf(v);
            // Not shown but legal means the item is disabled, so it is inserted in order and then
            // selected.
            if (index == -1) {
                if (setItems.contains(v)) {
                    index = insertItem(v);
                } else {
                    // A value outside the field's items throws, and values earlier in the
                    // collection stay selected.
                    throw new TypeException(
                            MessageFormat.format(Messages.WARN_NOT_FROM_LIST, v)
                    );
                }
            }
            combo.getSelectionModel().addSelectionInterval(index, index);
        }
    }

    /**
     * Inserts after the last shown item with a smaller order id. Example: shown ids 2, 6 and new
     * id 4 give index 1. Inserts at index 0 if no shown item has a smaller id. Returns -1 if the
     * item is already shown.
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
        combo.getSelectionModel().clearSelection();
    }

    public JComponent getComponent() {
        return combo;
    }

    public void setEditable(boolean editable) {
        combo.setEnabled(editable);
    }


    /**
     * Selects each default by its model index; unlike setValue it neither clears the selection nor
     * inserts disabled items.
     */
    private void selectDefaultItems(Collection<SetItem> defaultItems, Collection<SetItem> items) {
        if (defaultItems == null || defaultItems.isEmpty()) {
            return;
        }
        for (SetItem v : defaultItems) {
            int index = this.model.indexOf(v);
            combo.getSelectionModel().addSelectionInterval(index, index);
        }
    }

}
