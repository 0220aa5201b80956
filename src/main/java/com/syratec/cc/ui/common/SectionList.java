/*
 * Shows items in a Swing list grouped under section header rows. addItems merges items into a
 * backing set and rebuilds the whole model. It sorts the items by their text, sorts their sections
 * with the given comparator and puts a ListSeparator header before each section's items. A custom
 * renderer draws headers as gray, bold, centered rows, and a custom selection model skips over
 * headers in the direction the selection moves.
 */
package com.syratec.cc.ui.common;

import com.syratec.ui.UIUtils;
import com.syratec.util.Getter;
import com.google.common.annotations.VisibleForTesting;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Predicate;

public class SectionList<Section, Item>
	extends JList {
	private static final long serialVersionUID = 1L;

	/**
	 * Gives each item's section; grouping compares sections with equals.
	 */
	private final transient Getter<Item, Section> typeGetter;
	private final transient Getter<Section, String> sectionGetter;
	private final transient Comparator<? super Section> sectionComparator;
	/**
	 * Item text used for both sorting and display; with complexName it becomes the section text, a
	 * dot, then the item text.
	 */
	private final transient Getter<Item, String> itemGetter;

	/**
	 * Every rebuild starts from this whole set, not only from the newly added items.
	 */
	private final transient Set<Item> items = new HashSet<Item>();

	public SectionList(final Getter<Item, Section> typeGetter, final Getter<Section, String> sectionGetter, final Getter<Item,
					String> itemGetter, Comparator<? super Section> sectionComparator) {
		this(typeGetter, sectionGetter, itemGetter, sectionComparator, false);
	}

	public SectionList(final Getter<Item, Section> typeGetter, final Getter<Section, String> sectionGetter, final Getter<Item,
					String> itemGetter, Comparator<? super Section> sectionComparator, boolean complexName) {
		super(new DefaultListModel());

		this.typeGetter = typeGetter;
		this.sectionGetter = sectionGetter;
		this.sectionComparator = sectionComparator;
		this.itemGetter =
						complexName ?
										new Getter<Item, String>() {
											@Override
											public String get(Item obj) {
												return sectionGetter.get(typeGetter.get(obj)) + "." + itemGetter.get(obj);
											}
										} : itemGetter;

		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setSelectionModel(new SectionItemSelectionModel());
		this.setCellRenderer(new ListRenderer());
	}

	public void addItems(Collection<Item> added) {
		// No rebuild happens when nothing is given or every given item is already present, since
		// addAll then reports no change.
		if (added == null || added.isEmpty() || !items.addAll(added)) {
			return;
		}

		final Set<Section> set = new HashSet<Section>();
		List<Item> sorted = new ArrayList<Item>(items);
		// Each compare also records both items' sections, so the distinct sections are gathered
		// during the sort.
		Collections.sort(sorted, new Comparator<Item>() {
			@Override
			public int compare(Item o1, Item o2) {
				set.add(typeGetter.get(o1));
				set.add(typeGetter.get(o2));
				return itemGetter.get(o1).compareTo(itemGetter.get(o2));
			}
		});
		// A single item is sorted without any compare call, which leaves the set empty.
		if (set.isEmpty()) {
			set.add(typeGetter.get(sorted.get(0)));
		}
		List<Section> sections = new ArrayList<Section>(set);                                          
		Collections.sort(sections, sectionComparator);

		DefaultListModel model = new DefaultListModel();
		for (final Section section : sections) {
			List<Item> filtered = new ArrayList<Item>(sorted);
			CollectionUtils.filter(filtered, new Predicate<Item>() { // -- filter collection by type
				@Override
				public boolean evaluate(final Item item) {
					return section.equals(typeGetter.get(item));
				}
			});
			if (!filtered.isEmpty()) {
				for (Item item : filtered) {
					model.addElement(item);
				}
				Item first = filtered.iterator().next();
				int index = model.indexOf(first);
				// Items a1, b1, a2 in sections A, B give [A, a1, a2, B, b1]: each header goes at
				// the index of its section's first appended item.
				model.insertElementAt(new ListSeparator(sectionGetter.get(section)), index);
			}
		}
		setModel(model);
	}

	public void setItems(Collection<Item> added) {
		// Rebuilds only when the contents differ from the current items.
		if (!CollectionUtils.isEqualCollection(getItems(), added)) {
			clear();
			addItems(added);
		}
	}

	public void clear() {
		items.clear();
		setModel(new DefaultListModel());
	}

	public Collection<Item> getItems() {
		return Collections.unmodifiableSet(items);
	}

	public boolean hasItem(Item item) {
		return items.contains(item);
	}

	private class ListRenderer
		extends DefaultListCellRenderer {
		private static final long serialVersionUID = 1L;
		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			// Passing an empty string stops the superclass from rendering the value's toString,
			// while it still sets the selection colors and font.
			JLabel label = (JLabel)super.getListCellRendererComponent(list, "", index, isSelected, cellHasFocus);
			if (value != null) {
				if (value instanceof ListSeparator) {
					label.setText(((ListSeparator)value).getName());
					label.setBackground(Color.GRAY);
					label.setForeground(Color.WHITE);
					label.setHorizontalAlignment(SwingConstants.CENTER);
					label.setFont(label.getFont().deriveFont(Font.BOLD));
				} else {
					// The renderer component is reused, so the centered alignment left by a
					// separator row must be reset here.
					label.setHorizontalAlignment(SwingConstants.LEFT);
					label.setText(itemGetter.get((Item) value));
				}
				label.setText(UIUtils.getTextClipped(SectionList.this, label.getText()));
			}
			return label;
		}
	}

	private class SectionItemSelectionModel
		extends DefaultListSelectionModel {
		private static final long serialVersionUID = 1L;
		private boolean isSeparatorItem(int index) {
			// getModel resolves to the enclosing list's model.
			return getModel().getElementAt(index) instanceof ListSeparator;
		}

		/**
		 * Only index0 is used, so at most one index is selected, and never a separator.
		 */
		@Override
		public void setSelectionInterval(int index0, int index1) {
			if (!isSeparatorItem(index0)) {
				super.setSelectionInterval(index0, index0);
				SectionList.this.ensureIndexIsVisible(index0);
			} else if (getAnchorSelectionIndex() < index0) {
				for (int i=index0; i<SectionList.this.getModel().getSize(); ++i) {
					if (!isSeparatorItem(i)) {
						super.setSelectionInterval(i, i);
						SectionList.this.ensureIndexIsVisible(i);
						break;
					}
				}
			} else {
				for (int i=index0; i>=0; --i) {
					if (!isSeparatorItem(i)) {
						super.setSelectionInterval(i, i);
						SectionList.this.ensureIndexIsVisible(i);
						break;
					}
				}
			}
		}
	}

	@VisibleForTesting
	static class ListSeparator {
		private final String name;

		public ListSeparator(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
