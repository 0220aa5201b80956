/*
 * Shows a single-choice set field as a JComboBox and reports the choice as a one-element
 * collection holding its stored (DB) value. Items are built from the given strings and sorted by
 * order id, and only enabled ones are added. When a value is not required, a null entry comes
 * first so the user can pick nothing. The renderer and the key-selection manager share one
 * transformer for item text. setValue inserts a disabled item at its ordered place when a stored
 * value names it.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.formatter.SetFormatter;
import com.syratec.cc.datatype.common.formatter.SetItem;
import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.ui.GettingKeySelectionManager;
import com.syratec.util.Getter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import org.apache.commons.collections15.Transformer;

/**
 * Component for SET with single selection
 */
final class SetComponent<T> extends BaseComponent<Collection<String>> {

    private final JComboBox combo;
    /**
     * All items, disabled ones included, sorted by order id; setValue checks values missing from
     * the model against it.
     */
    private final List<SetItem> setItems;
    private final DefaultComboBoxModel model;

    public SetComponent(CRMFieldDataType type,
                        List<String> items,
                        boolean returnValueRequired,
                        Formatter<T> formatter,
                        Collection<String> defaultValue,
                        final PhoneUtils.NumberFormat nf) {
        super(
                ValidatorFactory.createSetValidators(items, returnValueRequired),
                new SetFormatter<T>(formatter, items)
        );
        this.setItems = new ArrayList<SetItem>(SetItem.createFromDB(items));
        Collections.sort(this.setItems, SetItem.ORDER_COMPARATOR);
        this.model = new DefaultComboBoxModel();
        this.combo = new JComboBox(model);
        final Transformer<SetItem, String> transformer = SetItem.createUITransformer(type, nf);
        combo.setRenderer(new SetRenderer(transformer));
        // Typing a key selects items by the same text the renderer shows.
        combo.setKeySelectionManager(new GettingKeySelectionManager<SetItem>(new Getter<SetItem, String>() {
            public String get(SetItem item) throws RuntimeException {
                return transformer.transform(item);
            }
        }));
        if (!returnValueRequired) {
            // The null entry stands for no value and is offered only when a value is optional.
            combo.addItem(null);
        }
        for (SetItem setItem : this.setItems) {
            if (setItem.isEnabled()) {
                combo.addItem(setItem);
            }
        }
        // Adding the first element to an empty DefaultComboBoxModel selects it, so the selection
        // is reset to none here. The item listener is added afterwards, so filling the combo fires
        // no change.
        combo.getModel().setSelectedItem(null);
        combo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                fireValueChanged();
            }
        });

        Collection<SetItem> defaultItems = SetItem.createFromDB(defaultValue);
        selectDefaultItems(defaultItems, this.setItems);
    }

    /**
     * A null selection, whether the null entry or no selection at all, gives null; otherwise the
     * result is a one-element collection.
     */
    protected Collection<String> getValue() {
        SetItem selectedItem = (SetItem) combo.getSelectedItem();
        return selectedItem == null ? null : Collections.singleton(selectedItem.getDBValue());
    }

    protected void setValue(Collection<String> dbValues) throws TypeException {
        // null clears the choice, while an empty collection skips the loop and leaves the current
        // choice as it is.
        if (dbValues == null) {
            combo.setSelectedItem(null);
            return;
        }
        Collection<SetItem> items = SetItem.createFromDB(dbValues);
        // Each item is selected in turn, so with several values the last one stays selected.
        for (SetItem v : items) {
            int index = this.model.getIndexOf(v);
            if (index == -1) {
                if (setItems.contains(v)) {
                    index = insertItem(v);
                } else {
                    // A value outside the field's items throws TypeException, and the choice made
                    // for earlier values stays in place.
                    throw new TypeException(
                            MessageFormat.format(Messages.WARN_NOT_FROM_LIST, v)
                    );
                }
            }
            combo.setSelectedItem(v);
        }
    }

    /**
     * A null entry counts as sorting before every item, so an optional combo always finds a slot
     * after it. Example: model [null, id 1, id 4] and new id 3 give index 2; model [null] alone
     * gives index 1. Returns -1 if the item is already present; otherwise it goes first (index 0).
     */
    private int insertItem(SetItem insertItem) {
        if (this.model.getIndexOf(insertItem) != -1) {
            return -1;
        }
        long orderId = insertItem.getOrderId();
        for (int i = this.model.getSize() - 1; i != -1; i--) {
            SetItem item = (SetItem) this.model.getElementAt(i);
            if (item == null || item.getOrderId() < orderId) {
                this.model.insertElementAt(insertItem, i + 1);
                return i + 1;
            }
        }

        this.model.insertElementAt(insertItem, 0);
        return 0;
    }

    public void clear() {
        combo.setSelectedItem(null);
    }

    public JComponent getComponent() {
        return combo;
    }

    public void setEditable(boolean editable) {
        combo.setEnabled(editable);
    }

    /**
     * Sets each default by its model index, so the last default wins; a default not in the model
     * gives index -1, which leaves nothing selected.
     */
    private void selectDefaultItems(Collection<SetItem> defaultItems, Collection<SetItem> items) {
        if (defaultItems == null || defaultItems.isEmpty()) {
            return;
        }
        for (SetItem v : defaultItems) {
            int index = this.model.getIndexOf(v);
            this.combo.setSelectedIndex(index);
        }
    }
}
