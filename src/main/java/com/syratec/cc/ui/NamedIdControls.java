/*
 * Builds Swing lists and combo boxes whose items are Long ids from an ObjectStorage, kept in the
 * storage's name order, with an optional null entry placed first. Each control gets a renderer
 * built on NameByIdGetter, so ids show as names and null shows the given nullText. The combo
 * helpers fetch ids through a Filter, and updateCombo refills an existing combo the same way
 * createCombo first fills it.
 */
package com.syratec.cc.ui;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.helper.Filter;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.ui.GettingComboBoxRenderer;
import com.syratec.ui.UIUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JList;

public final class NamedIdControls
{
	public static class ListModel<T extends NamedIdObject<Long>> extends DefaultListModel
	{
		private final ObjectStorage<T> storage;
		private final boolean allowNullValue;

		@SuppressWarnings("unchecked")
		public ListModel(ObjectStorage<T> storage, Collection<Long> ids, boolean allowNullValue)
		{
			this.storage = storage;
			this.allowNullValue = allowNullValue;

			// Seeding calls super.addElement, so it skips the sorted insert below, and the
			// constructor never adds a null entry even when allowNullValue is true.
			for (Long id : storage.getIDsSortedByName(ids)) {
				super.addElement(id);
			}
		}

		@Override
		public void addElement(Object obj)
		{
			Long id = (Long) obj;
			if (contains(id)) {
				return;
			}
			if (id == null) {
				if (allowNullValue) {
					super.add(0, id);
				}
				return;
			}

			// Finds the insert position by re-sorting a copy of the ids plus the new one. For
			// example, [null, A, C] plus B lifts null out, sorts [A, B, C], restores null as
			// [null, A, B, C] and inserts B at index 2.
			Long[] array = new Long[size()];
			copyInto(array);
			List<Long> list = new Vector<>(Arrays.asList(array));
			boolean nullExists = (allowNullValue && !list.isEmpty() && (list.get(0) == null));
			if (nullExists) {
				list.remove(0);
			}
			list.add(id);
			list = storage.getIDsSortedByName(list);
			if (nullExists) {
				list.add(0, null);
			}
			int index = list.indexOf(id);
			super.add(index, id);
		}
	}

	public static <T extends NamedIdObject<Long>> JList createList(final ObjectStorage<T> storage, Collection<Long> ids, ImageIcon icon,
	        final String nullText, boolean allowNullValue)
	{
		JList list = new JList(new ListModel<>(storage, ids, allowNullValue));
		list.setCellRenderer(new GettingComboBoxRenderer<>(nullText, new NameByIdGetter<>(storage), icon));
		return list;
	}

	public static <T extends NamedIdObject<Long>> JComboBox createCombo(final ObjectStorage<T> storage, Filter<T> filter, ImageIcon icon,
	        final String nullText, boolean allowNullValue)
	{
		List<Long> ids = storage.selectIDsSortedByName(filter);
		if (allowNullValue) {
			// Null goes at index 0, so the empty choice heads the list.
			ids.add(0, null);
		}
		JComboBox comboBox = new JComboBox(ids.toArray(new Long[ids.size()]));

		UIUtils.setComboBoxDisplayStringGetter(comboBox, nullText, new NameByIdGetter<T>(storage)
		{
			@Override
			public String get(Long id)
			{
				// Names go through UIUtils.adjustStringWidth with a limit of 400 for this combo,
				// while null shows nullText unchanged.
				return (id == null) ? (nullText) : (UIUtils.adjustStringWidth(comboBox, super.get(id), 400));
			}
		}, icon);
		comboBox.setSelectedItem(null); // start with no selection

		return comboBox;
	}

	public static <T extends NamedIdObject<Long>> void updateCombo(JComboBox combo, ObjectStorage<T> storage, Filter<T> filter,
	        boolean allowNullValue)
	{
		List<Long> ids = storage.selectIDsSortedByName(filter);
		if (allowNullValue) {
			ids.add(0, null);
		}
		UIUtils.setComboBoxItems(combo, ids);
	}

	private NamedIdControls()
	{
	}
}
