/*
 * Shows a sorted list of typed items in a combo box, putting a bold header row before each run of
 * items that share a runtime class. Each entry is held in an ItemWrapper whose flag marks header
 * rows. setItems sorts with the comparator, adds a header whenever the class changes between
 * neighbours, and drops the header when there is only one. Selecting a header is turned into
 * selecting the item row for the same object. Both the renderer and the key selection manager get
 * their text from getItemText, which asks typeGetter for headers and itemGetter for items.
 */
package com.syratec.ui;

import com.syratec.i18n.Translator;
import com.syratec.util.Getter;
import com.syratec.util.Logger;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Generic over the item type, but the underlying model holds ItemWrapper instances, not raw items.
 */
public class TypedComboBox<TItem> extends JComboBox {
    private static final Logger LOG = new Logger(TypedComboBox.class);

    /**
     * Pairs an item with a flag that marks a header row, so the same object can appear once as a
     * header and once as a selectable entry.
     */
    private static class ItemWrapper<TItem> {
        private final TItem item;
        private final boolean delimiter;

        public ItemWrapper(TItem item) {
            this(item, false);
        }

        public ItemWrapper(TItem item, boolean delimiter) {
            this.item = item;
            this.delimiter = delimiter;
        }

        public boolean isDelimiter() {
            return delimiter;
        }

        public TItem getItem() {
            return item;
        }

        @Override
        public int hashCode() {
            final int PRIME = 31;
            int result = 1;
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so header
            // and item wrappers of one object hash apart.
            result = PRIME * result + (delimiter ? 1231 : 1237);
            result = PRIME * result + ((item == null) ? 0 : item.hashCode());
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            final ItemWrapper other = (ItemWrapper) obj;
            // The flag takes part in equality, so a wrapper built for selection matches only the
            // item row, never the header row.
            if (delimiter != other.delimiter)
                return false;
            if (item == null) {
                if (other.item != null)
                    return false;
            } else if (!item.equals(other.item))
                return false;
            return true;
        }

        @Override
        public String toString() {
            return "ItemWrapper(" + (delimiter ? "d" : "i") + "): " + item.toString();
        }
    }

    /**
     * Orders the items before grouping; only classes that end up adjacent share one header.
     */
    private final Comparator<TItem> comparator;
    private final Getter<TItem, String> itemGetter;
    private final Getter<TItem, String> typeGetter;

    public TypedComboBox(Comparator<TItem> comparator, Getter<TItem, String> itemGetter,
            Getter<TItem, String> typeGetter) {
        LOG.entering("<init>");

        this.comparator = comparator;
        this.itemGetter = itemGetter;
        this.typeGetter = typeGetter;

        setRenderer(new WrapperComboBoxRenderer());
        // Typing a key picks an entry by the same text that is shown, headers included.
        setKeySelectionManager(new GettingKeySelectionManager<ItemWrapper<TItem>>(new WrapperComboBoxGetter()));
    }

    public void setItems(Collection<TItem> items) {
        LOG.entering("setItems", items);

        ArrayList<ItemWrapper<TItem>> wrapList = new ArrayList<ItemWrapper<TItem>>();
        // Copies the input so sorting never reorders the caller's collection.
        ArrayList<TItem> list = new ArrayList<TItem>(items);
        Collections.sort(list, comparator);
        int typeCount = 0;
        TItem first = null;
        for (TItem item : list) {
            // Items must be non-null because getClass is called; a class seen earlier but split by
            // the sort gets a second header. For the sorted list A1, A2, B1 the result is
            // header(A1), A1, A2, header(B1), B1 with typeCount 2.
            if (first == null || !first.getClass().equals(item.getClass())) {
                wrapList.add(new ItemWrapper<TItem>(item, true));
                first = item;
                typeCount++;
            }
            wrapList.add(new ItemWrapper<TItem>(item));
        }

        // With a single run the only header is at index 0 and is removed; an empty list leaves
        // typeCount at 0 and nothing is removed.
        if (typeCount == 1) {
            wrapList.remove(0);
        }
        UIUtils.setComboBoxItems(this, wrapList);
    }

    @SuppressWarnings("unchecked")
    public void setItem(TItem item) {
        // Wraps without the header flag, so selection lands on the item row; null clears the
        // selection.
        setSelectedItem(item == null ? null : new ItemWrapper<TItem>(item));
    }

    @SuppressWarnings("unchecked")
    public TItem getItem() {
        ItemWrapper<TItem> selectedItem = (ItemWrapper<TItem>) super.getSelectedItem();
        return selectedItem == null ? null : selectedItem.getItem();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void fireItemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            final ItemWrapper<TItem> wrapper = (ItemWrapper<TItem>) e.getItem();
            // A header selection is replaced by selecting that header's item and is not passed on,
            // so listeners only see item rows chosen.
            if (wrapper.isDelimiter()) {
                setItem(wrapper.getItem());
                return;
            }
        }
        super.fireItemStateChanged(e);
    }

    private String getItemText(ItemWrapper<TItem> wrapper) {
        TItem item = wrapper.getItem();
        return wrapper.isDelimiter() ? typeGetter.get(item) : itemGetter.get(item);
    }

    private class WrapperComboBoxRenderer extends BasicComboBoxRenderer {
        @SuppressWarnings("unchecked")
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                boolean cellHasFocus) {
            // A null value, such as an empty selection, falls back to the default rendering.
            if (value == null) {
                return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            }

            final ItemWrapper<TItem> wrapper = (ItemWrapper<TItem>) value;
            final String text = getItemText(wrapper);
            if (wrapper.isDelimiter()) {
                // Headers get their own titled line component with bold HTML text instead of the
                // normal list cell.
                return new TitledLinePane(Translator.html(Translator.taggedText("b", text)));
            } else {
                return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
            }
        }
    }

    private class WrapperComboBoxGetter implements Getter<ItemWrapper<TItem>, String> {
        @Override
        public String get(ItemWrapper<TItem> wrapper) {
            return getItemText(wrapper);
        }
    }
}
