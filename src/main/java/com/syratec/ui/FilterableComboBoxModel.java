/*
 * Combo box model that keeps a full item list and a filtered view of it. Every change to the items
 * or the filter rebuilds the view in updateFilteredItems, and getSize and getElementAt read only
 * the view. The selected item is held apart from both lists.
 */
package com.syratec.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

/**
 * To provide possibility to filter combobox items
 * It is preferred to use {@link javax.swing.DefaultComboBoxModel} if there is no
 * need of filtering
 */
public class FilterableComboBoxModel<T> extends AbstractListModel implements MutableComboBoxModel
{
    private static final long serialVersionUID = 2L;

    public interface Filter<T> extends Serializable
    {
        boolean accept(final List<T> items, final T item);
    }

    /**
     * items holds all entries and is what getHistory exposes; filteredItems is what listeners and
     * the combo box see.
     */
    private List<T> items, filteredItems;
    private Filter<T> filter;
    private T selectedItem;
    
    public FilterableComboBoxModel(List<T> items)
    {
        setElements(items);
    }

    public void setElements(List<T> items)
    {
        // Copies the given list, so changes the caller makes after this call do not affect the
        // model.
        this.items = new ArrayList<T>(items);
        filteredItems = new ArrayList<T>(items.size());
        updateFilteredItems();
    }
    
    public void addElement(Object obj)
    {
        T t = (T) obj;
        // Removing any equal entry first keeps items free of duplicates and moves an existing
        // entry to the front; for example, [a, b, c] plus b gives [b, a, c].
        items.remove(t);
        items.add(0, t);
		updateFilteredItems();
	}
    
	public void removeElement(Object obj)
    {
        items.remove((T)obj);
        updateFilteredItems();        
	}

    public void removeElementAt(int index)
    {
        // The index counts positions in the full list, including items the filter hides.
        items.remove(index);
        updateFilteredItems();
    }
    
    public void insertElementAt(Object obj, int index)
    {
        T t = (T) obj;
        items.remove(t);
        // The index applies after the removal: [a, b, c] with a inserted at 2 gives [b, c, a].
        items.add(index, t);
        updateFilteredItems();
    }

    public void setFilter(final Filter<T> filter)
    {
        this.filter = filter;
        updateFilteredItems();
    }
    
    public Filter<T> getFilter() {
    	return filter;
    }

    public void updateFilteredItems()
    {
        // Listeners get the whole old range removed and then the whole new range added: 3 visible
        // items narrowed to 1 fire removal of 0..2 and addition of 0..0. Empty ranges fire
        // nothing.
        if (!filteredItems.isEmpty())
            fireIntervalRemoved(this, 0, filteredItems.size() - 1);
        filteredItems.clear();
        if (filter == null)
            filteredItems.addAll(items);
        else for(final T item:items)
            if (filter.accept(items, item)) 
                filteredItems.add(item);
        if (!filteredItems.isEmpty())
            fireIntervalAdded(this, 0, filteredItems.size() - 1);
    }

    public int getSize()
    {
        return filteredItems.size();
    }

    public T getElementAt(int index)
    {
        // Out-of-range indexes yield null rather than an exception.
        return index >= 0 && index < filteredItems.size()?filteredItems.get(index):null;
    }

    public T getSelectedItem()
    {
        return selectedItem;
    }

    public void setSelectedItem(Object obj)
    {
        T t = (T) obj;
    	if (obj instanceof String) {
    		System.out.println("XXXXXXXXXXXXXXXXXXX");
    	}

        // Both equality checks avoid a change event when the value is unchanged; filtering never
        // alters the selection, so a hidden item can stay selected.
        if (selectedItem != null && selectedItem.equals(t))
            return;
        if (t != null && t.equals(selectedItem))
            return;
        selectedItem = t;
        // The index range -1, -1 marks a selection change rather than an element change.
        fireContentsChanged(this, -1, -1);
    }

    public List<T> getHistory()
    {
        // Read-only view of the full list, which reflects later changes.
        return Collections.unmodifiableList(items);
    }
}
