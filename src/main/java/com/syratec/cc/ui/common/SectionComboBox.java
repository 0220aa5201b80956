/*
 * Fills a combo box with items grouped by section, placing a header row with the section's name
 * before that section's items. Items are kept in a set. Each addition rebuilds the whole model:
 * all items are sorted by display text, the sections are ordered with the given comparator, and a
 * header is inserted before each section's first item. Header rows are drawn bold, grey and
 * centered, never match type-ahead, and are stepped over when selection lands on one; the index of
 * the last deselected item tells which way to step.
 */
package com.syratec.cc.ui.common;

import com.syratec.ui.GettingKeySelectionManager;
import com.syratec.ui.UIUtils;
import com.syratec.util.Getter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Predicate;

public class SectionComboBox<Section, Item> extends JComboBox {
	private final Getter<Item, Section> typeGetter;
	private final Getter<Section, String> sectionGetter;
	private final Comparator<? super Section> sectionComparator;
	private final Getter<Item, String> itemGetter;
	private final Set<Item> items=new HashSet<Item>();
	/**
	 * Model index of the item most recently deselected, or -1 before any; fireItemStateChanged
	 * uses it to tell an upward move onto a header from a downward one.
	 */
	private int deselectedIndex=-1;

	public SectionComboBox(Getter<Item, Section> typeGetter, Getter<Section, String> sectionGetter, Getter<Item, String> itemGetter, Comparator<? super Section> sectionComparator) {
		this(typeGetter, sectionGetter, itemGetter, sectionComparator, false);
	}

	public SectionComboBox(Getter<Item, Section> typeGetter, final Getter<Section, String> sectionGetter, final Getter<Item, String> itemGetter, Comparator<? super Section> sectionComparator,
			boolean complexName) {
		super(new DefaultComboBoxModel());
		this.typeGetter=typeGetter;
		this.sectionGetter=sectionGetter;
		this.sectionComparator=sectionComparator;
		// With complexName, an item is shown as its section text, a dot and its own text, so
		// "Sales" and "Ann" give "Sales.Ann"; sorting and type-ahead use this same text.
		this.itemGetter=!complexName ? itemGetter : new Getter<Item, String>() {

			@Override
			public String get(Item obj) throws RuntimeException {
				return sectionGetter.get(SectionComboBox.this.typeGetter.get(obj)) + "." + itemGetter.get(obj);
			}
		};

		setRenderer(new ComboRenderer());
		setKeySelectionManager(new ComboKeySelectionManager());
	}

	public void addItems(Collection<Item> added) {
		// A null or empty collection, or one whose items are all present already, leaves the model
		// untouched.
		if (added == null || added.isEmpty() || !items.addAll(added))
			return;

		DefaultComboBoxModel model=new DefaultComboBoxModel();
		final Set<Section> set=new HashSet<Section>();
		Vector<Item> sorted=new Vector<Item>(items);
		Collections.sort(sorted, new Comparator<Item>() {

			@Override
			public int compare(Item o1, Item o2) {
				// The comparator also records the section of each item it compares, collecting the
				// set of sections present while sorting.
				set.add(typeGetter.get(o1));
				set.add(typeGetter.get(o2));
				return itemGetter.get(o1).compareTo(itemGetter.get(o2));
			}
		});

		// A single item is never compared, so its section is collected here
		if (set.isEmpty())
			set.add(typeGetter.get(sorted.get(0)));

		Vector<Section> sections=new Vector<Section>(set);
		Collections.sort(sections, sectionComparator);

		for (final Section section : sections) {
			// Filtering the sorted copy keeps each section's items in display-text order;
			// membership is decided by the section's equals.
			Vector<Item> filtered=new Vector<Item>(sorted);
			CollectionUtils.filter(filtered, new Predicate<Item>() {
				@Override
				public boolean evaluate(Item item) {
					return section.equals(typeGetter.get(item));
				}
			});
			if (filtered.isEmpty())
				continue;
			for (Item item : filtered) {
				model.addElement(item);
			}
			Item first=filtered.iterator().next();
			int index=model.getIndexOf(first);
			// The header goes in at the index of the section's first item. Example: with items A1
			// and A2 added, inserting at index 0 gives header A, A1, A2, and the next section's
			// items follow.
			model.insertElementAt(new ComboSeparator(sectionGetter.get(section)), index);
		}
		setModel(model);
	}

	public void setItems(Collection<Item> added) {
		// The model is rebuilt only when the new collection differs from the current items, so an
		// equal collection leaves the model and selection alone.
		if (!CollectionUtils.isEqualCollection(getItems(), added)) {
			clear();
			addItems(added);
		}
	}

	public void clear() {
		items.clear();
		setModel(new DefaultComboBoxModel());
	}

	public Collection<Item> getItems() {
		// A read-only view of the live set, not a snapshot.
		return Collections.unmodifiableSet(items);
	}

	public boolean hasItem(Item item) {
		return items.contains(item);
	}

	@Override
	protected void fireItemStateChanged(ItemEvent e) {
		// A header is never reported as selected. Selection moves to the row after it, which is
		// always that section's first item, because a header is added only for a non-empty
		// section; but a move up from the row just below a header (the up arrow on a section's
		// first item) goes on to the row above it, the last item of the section before.
		if (e.getStateChange() == ItemEvent.SELECTED && e.getItem() instanceof ComboSeparator) {
			int idx=getSelectedIndex();
			// Example: for a header at index 3, moving up from index 4 leaves deselectedIndex at
			// 4, so idx becomes 2; moving down from index 2 gives idx 4.
			if (idx > 0 && idx == deselectedIndex - 1)
				idx--;
			else
				idx++;
			if (idx < getItemCount()) {
				setSelectedIndex(idx);
			}
		} else {
			if (e.getStateChange() == ItemEvent.DESELECTED)
				deselectedIndex=((DefaultComboBoxModel) getModel()).getIndexOf(e.getItem());
			super.fireItemStateChanged(e);
		}
	}

	private class ComboRenderer extends BasicComboBoxRenderer {
		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			// An empty value is passed so the item's own toString is never shown; the text is set
			// below from the header name or itemGetter.
			JLabel label=(JLabel) super.getListCellRendererComponent(list, "", index, isSelected, cellHasFocus);
			if (value != null) {
				if (value instanceof ComboSeparator) {
					label.setText(((ComboSeparator) value).getName());
					label.setBackground(Color.GRAY);
					label.setForeground(Color.WHITE);
					label.setHorizontalAlignment(SwingConstants.CENTER);
					label.setFont(label.getFont().deriveFont(Font.BOLD));
				} else {
					label.setHorizontalAlignment(SwingConstants.LEFT);
					label.setText(itemGetter.get((Item) value));
				}
				label.setText(UIUtils.getTextClipped(SectionComboBox.this, label.getText()));
			}
			return label;
		}
	}

	/**
	 * Type-ahead matches keystrokes against each item's display text; a header has none, so it
	 * never matches.
	 */
	private class ComboKeySelectionManager extends GettingKeySelectionManager<Item> {
		public ComboKeySelectionManager() {
			super(new Getter<Item, String>() {

				@Override
				public String get(Item value) {
					return value instanceof ComboSeparator ? null : itemGetter.get(value);
				}
			});
		}
	}

	/**
	 * Header row placed in the model before each section's items; the renderer, key selection and
	 * selection handling recognise it by its type.
	 */
	private static class ComboSeparator {
		private final String name;

		public ComboSeparator(String name) {
			this.name=name;
		}

		public String getName() {
			return name;
		}
	}
}
