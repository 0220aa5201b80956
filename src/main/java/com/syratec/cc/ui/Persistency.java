/*
 * Saves and restores Swing component state, window bounds and plain values in java.util.prefs user
 * preferences, through small item classes built by the static factory methods. Each item
 * subclasses PersistentItemBase with the wrapped value and a key, and implements doSave and doLoad
 * against the Preferences node it is given. Simple values and components map to one or more keys
 * in that node. Tables and windows spread their state over several keys. Toolbar state is
 * serialized into a byte array by PreferencesManager.
 */
package com.syratec.cc.ui;

import com.syratec.cc.ui.common.crmfieldtype.TypedComponent;
import com.syratec.ui.EditableComboBox;
import com.syratec.ui.FilterableComboBoxModel;
import com.syratec.ui.UIUtils;
import com.syratec.util.Log;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicToolBarUI;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Auxiliary tools for persisting arbitrary data like position of a dialog, state of a UI element etc.
 */
public final class Persistency {
	/**
	 * Key names under which WindowPersistentItem writes the four window bounds, each as an int in
	 * the item's preferences node.
	 */
	public static final String BOUNDS_X = "bounds_x";
	public static final String BOUNDS_Y = "bounds_y";
	public static final String BOUNDS_WIDTH = "bounds_width";
	public static final String BOUNDS_HEIGHT = "bounds_height";

	/**
	 * Holds only static members, so the constructor is private and never called.
	 */
	private Persistency() {
	}

	/**
	 * Takes the user-tree node for the class's package and returns its child named after the
	 * simple class name, so com.syratec.cc.ui.Foo maps to /com/syratec/cc/ui/Foo. Preferences.node
	 * creates that child if it does not exist yet.
	 */
	public static Preferences userNodeForClass(Class<?> aClass) {
		return Preferences.userNodeForPackage(aClass).node(aClass.getSimpleName());
	}

	/**
	 * Each createPersistentItem overload only wraps the value and key in a new item of the
	 * matching type. The generic enum variant binds E so the item can later parse stored names
	 * back into that same enum.
	 */
	public static <E extends Enum<E>> IPersistentItem<E> createPersistentItem(E value, String key) {
		return new EnumPersistentItem<>(value, key);
	}

	public static IPersistentItem<Boolean> createPersistentItem(Boolean bool, String key) {
		return new BooleanPersistentItem(bool, key);
	}

	public static IPersistentItem<String> createPersistentItem(String string, String key) {
		return new StringPersistentItem(string, key);
	}

	public static IPersistentItem<Integer> createPersistentItem(Integer integer, String key) {
		return new IntegerPersistentItem(integer, key);
	}

	public static IPersistentItem<Long> createPersistentItem(Long longValue, String key) {
		return new LongPersistentItem(longValue, key);
	}

	public static IPersistentItem<Double> createPersistentItem(Double value, String key) {
		return new DoublePersistentItem(value, key);
	}

	/**
	 * cls goes to the base constructor along with the name; size is kept by the item and used only
	 * in doInit, where null means keep the window's current size.
	 */
	public static IPersistentItem<Window> createPersistentItem(Window window, Class<? extends Window> cls, String name,
	                                                           Dimension size) {
		return new WindowPersistentItem(window, cls, name, size);
	}

	public static IPersistentItem<JTable> createPersistentItem(JTable table, String name) {
		return new TablePersistentItem(table, name);
	}

	public static IPersistentItem<JSplitPane> createPersistentItem(JSplitPane splitPane, String name) {
		return new SplitPanePersistentItem(splitPane, name);
	}

	public static IPersistentItem<JTabbedPane> createPersistentItem(JTabbedPane tabbedPane, String name) {
		return new TabbedPanePersistentItem(tabbedPane, name);
	}

	public static IPersistentItem<EditableComboBox> createPersistentItem(EditableComboBox ecb, String name) {
		return new EditableComboBoxPersistentItem(ecb, name);
	}

	public static IPersistentItem<JCheckBox> createPersistentItem(JCheckBox cb, String name) {
		return new JCheckBoxPersistentItem(cb, name);
	}

	public static IPersistentItem<JTextField> createPersistentItem(JTextField tf, String name) {
		return new JTextFieldPersistentItem(tf, name);
	}

	public static IPersistentItem<TypedComponent> createPersistentItem(TypedComponent comp, String name) {
		return new TypedComponentPersistentItem(comp, name);
	}

	public static IPersistentItem<JRadioButton> createPersistentItem(JRadioButton rb, String name) {
		return new JRadioButtonPersistentItem(rb, name);
	}

	public static IPersistentItem<JCheckBoxMenuItem> createPersistentItem(JCheckBoxMenuItem cb, String name) {
		return new JCheckBoxMenuItemPersistentItem(cb, name);
	}

	public static IPersistentItem<JRadioButtonMenuItem> createPersistentItem(JRadioButtonMenuItem cb, String name) {
		return new JRadioButtonMenuItemPersistentItem(cb, name);
	}

	/**
	 * Stores the spinner as the int from UIUtils.getSecondsMS, so it only fits spinners that this
	 * helper can read and write.
	 */
	public static IPersistentItem<JSpinner> createTimeSpinnerPersistentItem(JSpinner spinner, String name) {
		return new TimeSpinnerPersistentItem(spinner, name);
	}

	public static IPersistentItem<JToolBar> createPersistentItem(JToolBar toolBar, String name) {
		return new JToolBarPersistentItem(toolBar, name);
	}

	// private classes

	/**
	 * Class for persisting split pane - the divider location
	 */
	private static class SplitPanePersistentItem extends PersistentItemBase<JSplitPane> {
		private static final Logger LOG = Logger.getLogger(SplitPanePersistentItem.class);
		private static final String SPLIT_DIVIDER_LOCATION_KEY = "split_divider_location";

		public SplitPanePersistentItem(JSplitPane splitPane, String name) {
			super(splitPane, name);
		}

		@Override
		protected void doSave(JSplitPane splitPane, Preferences prefs) {
			Log.entering(LOG, SplitPanePersistentItem.class, "doSave", splitPane);
			int location = splitPane.getDividerLocation();
			LOG.debug("Divider location value = " + location);
			prefs.putInt(SPLIT_DIVIDER_LOCATION_KEY, location);
		}

		@Override
		protected void doLoad(JSplitPane splitPane, Preferences prefs) {
			Log.entering(LOG, SplitPanePersistentItem.class, "doLoad", splitPane);
			// Defaults to the current divider location, so a missing key leaves the pane where it
			// is.
			int location = prefs.getInt(SPLIT_DIVIDER_LOCATION_KEY, splitPane.getDividerLocation());
			LOG.debug("Divider location value = " + location);
			splitPane.setDividerLocation(location);
		}
	}

	/**
	 * Class for persisting tabbed pane - the index of the selected tab
	 */
	private static class TabbedPanePersistentItem extends PersistentItemBase<JTabbedPane> {
		private static final Logger LOG = Logger.getLogger(TabbedPanePersistentItem.class);
		private static final String TAB_SELECTED_INDEX_KEY = "tab_selected_index";

		public TabbedPanePersistentItem(JTabbedPane tabbedPane, String name) {
			super(tabbedPane, name);
		}

		@Override
		protected void doSave(JTabbedPane tabbedPane, Preferences prefs) {
			Log.entering(LOG, TabbedPanePersistentItem.class, "doSave", tabbedPane);
			// This is -1 when no tab is selected; doLoad then ignores it through its range check.
			int selected = tabbedPane.getModel().getSelectedIndex();
			prefs.putInt(TAB_SELECTED_INDEX_KEY, selected);
		}

		@Override
		protected void doLoad(JTabbedPane tabbedPane, Preferences prefs) {
			Log.entering(LOG, TabbedPanePersistentItem.class, "doLoad", tabbedPane);
			int selected = prefs.getInt(TAB_SELECTED_INDEX_KEY, 0);
			// The saved index is applied only when it still names an enabled tab. For example, a
			// saved 3 on a pane with 3 tabs, or an index pointing at a disabled tab, leaves the
			// current selection unchanged.
			if (selected >= 0 && selected < tabbedPane.getTabCount() && tabbedPane.isEnabledAt(selected)) {
				tabbedPane.getModel().setSelectedIndex(selected);
			}
		}
	}

	/**
	 * Class for persisting enum
	 */
	private static class EnumPersistentItem<E extends Enum<E>> extends PersistentItemBase<E> {
		private static final com.syratec.util.Logger LOG = new com.syratec.util.Logger(EnumPersistentItem.class);
		private static final String VALUE = "value";
		/**
		 * Comes from getDeclaringClass rather than getClass, so constants with their own bodies
		 * still resolve to the enum type itself when parsing.
		 */
		private final Class<E> enumClass;

		public EnumPersistentItem(E value, String key) {
			super(value, key);
			// The check follows super because Java requires the super call first. A null value
			// must be refused because enumClass is derived from it.
			if (value == null) {
				throw new IllegalArgumentException("value is null");
			}
			this.enumClass = value.getDeclaringClass();
		}

		@Override
		protected void doLoad(E value, Preferences prefs) {
			LOG.entering("doLoad", value, prefs);
			// The default is the current constant's name, so a missing key reloads the same
			// constant. A stored name that no longer parses falls back inside stringToEnum.
			setValue(stringToEnum(prefs.get(VALUE, enumToString(value))));
		}

		@Override
		protected void doSave(E value, Preferences prefs) {
			LOG.entering("doSave", value, prefs);
			String stringValue = enumToString(value);
			// A null value deletes the key, because Preferences.put does not accept null; the next
			// load then keeps whatever value the item holds.
			if (stringValue == null) {
				prefs.remove(VALUE);
			} else {
				prefs.put(VALUE, stringValue);
			}
		}

		private String enumToString(E value) {
			return value != null ? value.name() : null;
		}

		private E stringToEnum(String value) {
			try {
				// Enum.valueOf needs the exact constant name. For example, a stored "BLUE" with no
				// such constant throws, is logged here, and the item's current value is returned
				// instead.
				return value != null ? Enum.valueOf(enumClass, value) : null;
			} catch (IllegalArgumentException e) {
				LOG.error("can't convert string [" + value + "] to enum " + enumClass, e);
				return getValue();
			}
		}
	}

	private static class BooleanPersistentItem extends PersistentItemBase<Boolean> {
		private static final Logger LOG = Logger.getLogger(BooleanPersistentItem.class);
		private static final String VALUE = "value";

		public BooleanPersistentItem(Boolean bool, String key) {
			super(bool, key);
		}

		@Override
		public void doSave(Boolean bool, Preferences prefs) {
			Log.entering(LOG, BooleanPersistentItem.class, "doSave");
			// The Boolean is unboxed here and in doLoad, so a null value throws
			// NullPointerException; this item needs a non-null value. The Integer, Long and Double
			// items below work the same way.
			prefs.putBoolean(VALUE, bool);
		}

		@Override
		public void doLoad(Boolean bool, Preferences prefs) {
			Log.entering(LOG, BooleanPersistentItem.class, "doLoad");
			setValue(prefs.getBoolean(VALUE, bool));
		}
	}

	private static class StringPersistentItem extends PersistentItemBase<String> {
		private static final Logger LOG = Logger.getLogger(StringPersistentItem.class);
		private static final String VALUE = "value";

		public StringPersistentItem(String string, String key) {
			super(string, key);
		}

		@Override
		public void doSave(String string, Preferences prefs) {
			Log.entering(LOG, StringPersistentItem.class, "doSave");
			// Preferences.put throws on a null value, so the string must be non-null when saving;
			// on load the current string is the default for a missing key.
			prefs.put(VALUE, string);
		}

		@Override
		public void doLoad(String string, Preferences prefs) {
			Log.entering(LOG, StringPersistentItem.class, "doLoad");
			setValue(prefs.get(VALUE, string));
		}
	}

	private static class IntegerPersistentItem extends PersistentItemBase<Integer> {
		private static final Logger LOG = Logger.getLogger(IntegerPersistentItem.class);
		private static final String VALUE = "value";

		public IntegerPersistentItem(Integer integer, String key) {
			super(integer, key);
		}

		@Override
		public void doSave(Integer integer, Preferences prefs) {
			Log.entering(LOG, IntegerPersistentItem.class, "doSave");
			// Stored with putInt. Loading uses the current value as the default, so an absent key
			// keeps it.
			prefs.putInt(VALUE, integer);
		}

		@Override
		public void doLoad(Integer integer, Preferences prefs) {
			Log.entering(LOG, IntegerPersistentItem.class, "doLoad");
			setValue(prefs.getInt(VALUE, integer));
		}
	}

	private static class LongPersistentItem extends PersistentItemBase<Long> {
		private static final Logger LOG = Logger.getLogger(LongPersistentItem.class);
		private static final String VALUE = "value";

		public LongPersistentItem(Long longValue, String key) {
			super(longValue, key);
		}

		@Override
		public void doSave(Long longValue, Preferences prefs) {
			Log.entering(LOG, LongPersistentItem.class, "doSave");
			// Same scheme as the Integer item, with the long accessors of Preferences.
			prefs.putLong(VALUE, longValue);
		}

		@Override
		public void doLoad(Long longValue, Preferences prefs) {
			Log.entering(LOG, LongPersistentItem.class, "doLoad");
			setValue(prefs.getLong(VALUE, longValue));
		}
	}

	private static class DoublePersistentItem extends PersistentItemBase<Double> {
		private static final Logger LOG = Logger.getLogger(DoublePersistentItem.class);
		private static final String VALUE = "value";

		public DoublePersistentItem(Double value, String key) {
			super(value, key);
		}

		@Override
		public void doSave(Double value, Preferences prefs) {
			Log.entering(LOG, DoublePersistentItem.class, "doSave");
			// Same scheme, with putDouble and getDouble.
			prefs.putDouble(VALUE, value);
		}

		@Override
		public void doLoad(Double value, Preferences prefs) {
			Log.entering(LOG, DoublePersistentItem.class, "doLoad");
			setValue(prefs.getDouble(VALUE, value));
		}
	}

	/**
	 * Class for saving EditableComboBox history
	 */
	private static class EditableComboBoxPersistentItem extends PersistentItemBase<EditableComboBox> {
		private static final Logger LOG = Logger.getLogger(EditableComboBoxPersistentItem.class);
		private static final String HISTORY = "history";
		private static final String SEPARATOR = "\n";

		public EditableComboBoxPersistentItem(EditableComboBox ecb, String key) {
			super(ecb, key);
		}

		@Override
		public void doSave(EditableComboBox ecb, Preferences prefs) {
			Log.entering(LOG, EditableComboBoxPersistentItem.class, "doSave");
			// The cast assumes the combo box uses a FilterableComboBoxModel; any other model
			// throws ClassCastException here and in doLoad.
			FilterableComboBoxModel model = (FilterableComboBoxModel) ecb.getModel();
			List<String> history = new ArrayList<>(model.getHistory().size());
			for (Object o : model.getHistory()) {
				history.add((String) o);
			}
			// The reversed history is what gets stored. For example, a model history of c, b, a is
			// saved as "a\nb\nc".
			Collections.reverse(history); // make history in straight order.
			// Entries are joined with newlines, so an entry that itself contains a newline comes
			// back as two entries.
			String historyStr = StringUtils.join(history.toArray(), SEPARATOR);
			prefs.put(HISTORY, historyStr);
		}

		@Override
		public void doLoad(EditableComboBox ecb, Preferences prefs) {
			Log.entering(LOG, EditableComboBoxPersistentItem.class, "doLoad");
			String historyStr = prefs.get(HISTORY, "");
			// Commons-lang split returns an empty array for "" and drops empty tokens, so a
			// missing key or blank lines add nothing to the model.
			String[] history = StringUtils.split(historyStr, SEPARATOR);
			if (history == null || history.length == 0) {
				return;
			}
			FilterableComboBoxModel model = (FilterableComboBoxModel) ecb.getModel();
			for (String str : history) {
				model.addElement(str);
			}
			// Entries are added in stored order and the last one is selected; with "a\nb\nc", the
			// model gets a, b, c and c is selected.
			ecb.setSelectedItem(history[history.length - 1]);
		}
	}

	private static class JCheckBoxPersistentItem extends PersistentItemBase<JCheckBox> {
		private static final Logger LOG = Logger.getLogger(JCheckBoxPersistentItem.class);
		private static final String VALUE = "value";

		public JCheckBoxPersistentItem(JCheckBox cb, String key) {
			super(cb, key);
		}

		@Override
		public void doSave(JCheckBox cb, Preferences prefs) {
			Log.entering(LOG, JCheckBoxPersistentItem.class, "doSave");
			// The selected state is read from the button model, which is the same state that
			// doLoad writes back.
			prefs.putBoolean(VALUE, cb.getModel().isSelected());
		}

		@Override
		public void doLoad(JCheckBox cb, Preferences prefs) {
			Log.entering(LOG, JCheckBoxPersistentItem.class, "doLoad");
			// The current selection is the default, so a missing key leaves the checkbox
			// unchanged.
			cb.getModel().setSelected(prefs.getBoolean(VALUE, cb.getModel().isSelected()));
		}
	}

	private static class JTextFieldPersistentItem extends PersistentItemBase<JTextField> {
		private static final Logger LOG = Logger.getLogger(JTextFieldPersistentItem.class);
		private static final String VALUE = "value";

		public JTextFieldPersistentItem(JTextField tf, String key) {
			super(tf, key);
		}

		@Override
		public void doSave(JTextField tf, Preferences prefs) {
			Log.entering(LOG, JTextFieldPersistentItem.class, "doSave");
			prefs.put(VALUE, tf.getText());
		}

		@Override
		public void doLoad(JTextField tf, Preferences prefs) {
			Log.entering(LOG, JTextFieldPersistentItem.class, "doLoad");
			// The current text is the default, so a missing key keeps whatever the field holds.
			tf.setText(prefs.get(VALUE, tf.getText()));
		}
	}

	private static class TypedComponentPersistentItem extends PersistentItemBase<TypedComponent> {
		private static final Logger LOG = Logger.getLogger(TypedComponentPersistentItem.class);
		private static final String VALUE = "value";

		public TypedComponentPersistentItem(TypedComponent component, String key) {
			super(component, key);
		}

		@Override
		public void doSave(TypedComponent component, Preferences prefs) {
			Log.entering(LOG, TypedComponentPersistentItem.class, "doSave");
			try {
				final String value = component.getText();
				// Null text is skipped rather than passed to put, so the previously stored value
				// stays in place.
				if (value != null) {
					prefs.put(VALUE, value);
				}
			} catch (Exception e) {
				// Exceptions from the component are logged and swallowed, so a failing field does
				// not abort the caller's save.
				LOG.warn("Couldn't save the value for component: " + component.getComponent(), e);
			}
		}

		@Override
		public void doLoad(TypedComponent component, Preferences prefs) {
			Log.entering(LOG, JTextFieldPersistentItem.class, "doLoad");
			String value = null;
			try {
				// The null default marks a missing key, in which case setText is never called and
				// the component keeps its content.
				value = prefs.get(VALUE, null);
				if (value != null) {
					component.setText(value);
				}
			} catch (Exception e) {
				LOG.warn("Couldn't load the value (" + value + ") for component: " + component.getComponent(), e);
			}
		}
	}

	private static class JRadioButtonPersistentItem extends PersistentItemBase<JRadioButton> {
		private static final Logger LOG = Logger.getLogger(JRadioButtonPersistentItem.class);
		private static final String VALUE = "value";

		public JRadioButtonPersistentItem(JRadioButton rb, String key) {
			super(rb, key);
		}

		@Override
		public void doSave(JRadioButton rb, Preferences prefs) {
			Log.entering(LOG, JRadioButtonPersistentItem.class, "doSave");
			prefs.putBoolean(VALUE, rb.getModel().isSelected());
		}

		@Override
		public void doLoad(JRadioButton rb, Preferences prefs) {
			Log.entering(LOG, JRadioButtonPersistentItem.class, "doLoad");
			// The current selection is the default when the key is absent.
			rb.getModel().setSelected(prefs.getBoolean(VALUE, rb.getModel().isSelected()));
		}
	}

	private static class JCheckBoxMenuItemPersistentItem extends PersistentItemBase<JCheckBoxMenuItem> {
		private static final Logger LOG = Logger.getLogger(JCheckBoxMenuItemPersistentItem.class);
		private static final String VALUE = "value";

		public JCheckBoxMenuItemPersistentItem(JCheckBoxMenuItem cb, String key) {
			super(cb, key);
		}

		@Override
		public void doSave(JCheckBoxMenuItem cb, Preferences prefs) {
			Log.entering(LOG, JCheckBoxPersistentItem.class, "doSave");
			prefs.putBoolean(VALUE, cb.getModel().isSelected());
		}

		@Override
		public void doLoad(JCheckBoxMenuItem cb, Preferences prefs) {
			Log.entering(LOG, JCheckBoxMenuItemPersistentItem.class, "doLoad");
			// A missing key clears this item, while the other button items keep their current
			// state in that case.
			cb.getModel().setSelected(prefs.getBoolean(VALUE, false));
		}
	}

	private static class JRadioButtonMenuItemPersistentItem extends PersistentItemBase<JRadioButtonMenuItem> {
		private static final Logger LOG = Logger.getLogger(JCheckBoxMenuItemPersistentItem.class);
		private static final String VALUE = "value";

		public JRadioButtonMenuItemPersistentItem(JRadioButtonMenuItem cb, String key) {
			super(cb, key);
		}

		@Override
		public void doSave(JRadioButtonMenuItem cb, Preferences prefs) {
			Log.entering(LOG, JRadioButtonMenuItemPersistentItem.class, "doSave");
			prefs.putBoolean(VALUE, cb.getModel().isSelected());
		}

		@Override
		public void doLoad(JRadioButtonMenuItem cb, Preferences prefs) {
			Log.entering(LOG, JRadioButtonMenuItemPersistentItem.class, "doLoad");
			// The current selection is the default when the key is absent.
			cb.getModel().setSelected(prefs.getBoolean(VALUE, cb.getModel().isSelected()));
		}
	}

	private static class TimeSpinnerPersistentItem extends PersistentItemBase<JSpinner> {
		private static final Logger LOG = Logger.getLogger(TimeSpinnerPersistentItem.class);
		private static final String VALUE = "value";

		public TimeSpinnerPersistentItem(JSpinner spinner, String key) {
			super(spinner, key);
		}

		@Override
		public void doSave(JSpinner spinner, Preferences prefs) {
			Log.entering(LOG, TimeSpinnerPersistentItem.class, "doSave");
			prefs.putInt(VALUE, UIUtils.getSecondsMS(spinner));
		}

		@Override
		public void doLoad(JSpinner spinner, Preferences prefs) {
			Log.entering(LOG, TimeSpinnerPersistentItem.class, "doLoad");
			// The spinner's current value is the default, so the spinner is rewritten with its own
			// value when nothing was saved.
			UIUtils.setSecondsMS(spinner, prefs.getInt(VALUE, UIUtils.getSecondsMS(spinner)));
		}
	}

	/**
	 * Class for persisting JTable - its column widths and their indexes.
	 */
	private static class TablePersistentItem extends PersistentItemBase<JTable> {
		private static final Logger LOG = Logger.getLogger(TablePersistentItem.class);
		private static final String SEPARATOR = ":";
		private static final String COLUMN_INDEXES_KEY = "column_indexes";
		private static final String COLUMN_WIDTHS_KEY = "column_widths";

		public TablePersistentItem(JTable table, String name) {
			super(table, name);
		}

		@Override
		public void doSave(JTable table, Preferences prefs) {
			Log.entering(LOG, TablePersistentItem.class, "doSave", table);
			Collection<String> indexes = new ArrayList<>();
			Collection<String> widths = new ArrayList<>();
			TableColumnModel columnModel = table.getColumnModel();
			// Walks columns in view order, so position i in both lists describes the i-th visible
			// column.
			for (int i = 0; i < columnModel.getColumnCount(); i++) {
				TableColumn column = columnModel.getColumn(i);
				int width = column.getWidth();
				// Records which model column sits at view position i. For example, a view showing
				// model columns 2, 0, 1 with widths 50, 80, 120 stores "2:0:1" and "50:80:120".
				int columnIndex = table.convertColumnIndexToModel(i);
				indexes.add(Integer.toString(columnIndex));
				widths.add(Integer.toString(width));
			}
			String strIndexes = StringUtils.join(indexes.toArray(), SEPARATOR);
			String strWidths = StringUtils.join(widths.toArray(), SEPARATOR);
			prefs.put(COLUMN_INDEXES_KEY, strIndexes);
			prefs.put(COLUMN_WIDTHS_KEY, strWidths);
		}

		@Override
		public void doLoad(JTable table, Preferences prefs) {
			Log.entering(LOG, TablePersistentItem.class, "doLoad", table);
			String strIndexes = prefs.get(COLUMN_INDEXES_KEY, "");
			String strWidths = prefs.get(COLUMN_WIDTHS_KEY, "");
			// If either list is missing, the table just gets the default widths from
			// UIUtils.setPreferredTableColumnWidth.
			if ("".equals(strIndexes) || "".equals(strWidths)) {
				UIUtils.setPreferredTableColumnWidth(table);
				return;
			}
			TableColumnModel columnModel = table.getColumnModel();
			String[] arrIndexes = StringUtils.split(strIndexes, SEPARATOR);
			int[] indexes = parseInts(arrIndexes);
			// A column count that differs from the saved one, or any unparsable index token
			// (parseInts then returns an empty array), also falls back to the default widths.
			if (indexes.length == 0 || columnModel.getColumnCount() != indexes.length) {
				UIUtils.setPreferredTableColumnWidth(table);
				return;
			}
			String[] arrWidths = StringUtils.split(strWidths, SEPARATOR);
			int[] widths = parseInts(arrWidths);
			TableColumn[] arr = new TableColumn[arrIndexes.length];

			for (int i = 0; i < indexes.length; i++) {
				// getColumn takes a view index, so using the saved model index here relies on the
				// column model still being in model order, as it is before the user moves any
				// column.
				TableColumn column = columnModel.getColumn(indexes[i]);
				column.setPreferredWidth(widths[i]);
				arr[i] = column;
			}

			// Every collected column is removed and then appended again in saved order. Because
			// addColumn appends at the end, the final view order becomes 2, 0, 1 in the example
			// above.
			for (int i = arr.length - 1; i >= 0; i--) {
				table.removeColumn(arr[i]);
			}

			for (TableColumn column : arr) {
				table.addColumn(column);
			}
		}

		/**
		 * Parses integer from string array and return int array.
		 */
		private static int[] parseInts(String[] array) {
			// The first token that is not an int makes the whole result empty, and callers treat
			// an empty array as nothing usable.
			int len = array.length;
			int[] result = new int[len];
			for (int i = 0; i < len; i++) {
				try {
					result[i] = Integer.parseInt(array[i]);
				} catch (NumberFormatException e) {
					return new int[0];
				}
			}
			return result;
		}
	}

	/**
	 * Class for persisting UI Window - e.g. its position, size etc.
	 */
	private static class WindowPersistentItem extends PersistentItemBase<Window> {
		private static final Logger LOG = Logger.getLogger(WindowPersistentItem.class);
		/**
		 * Optional initial size used only by doInit; null keeps the window's current size.
		 */
		private final Dimension size;

		public WindowPersistentItem(Window window, Class<? extends Window> cls, String name, Dimension size) {
			super(window, cls, name);
			this.size = size;
		}

		@Override
		protected void doInit(Window wnd) {
			Log.entering(LOG, WindowPersistentItem.class, "doInit", wnd);

			if (size != null) {
				wnd.setSize(size);
			}
			// The current bounds, after any size change, go through UIUtils.adjustBounds2 before
			// being applied; validate then lays out the window's contents.
			wnd.setBounds(UIUtils.adjustBounds2(wnd.getX(), wnd.getY(), wnd.getWidth(), wnd.getHeight()));
			wnd.validate();
		}

		@Override
		protected void doLoad(Window wnd, Preferences prefs) {
			Log.entering(LOG, WindowPersistentItem.class, "doLoad", wnd);

			// Each bound falls back to the window's current value, so missing keys leave that
			// coordinate or dimension as it is.
			int x = prefs.getInt(Persistency.BOUNDS_X, wnd.getX());
			int y = prefs.getInt(Persistency.BOUNDS_Y, wnd.getY());
			int width = prefs.getInt(Persistency.BOUNDS_WIDTH, wnd.getWidth());
			int height = prefs.getInt(Persistency.BOUNDS_HEIGHT, wnd.getHeight());
			LOG.debug("Bounds: x = " + x + ", y = " + y + ", width = " + width + ", height = " + height);

			wnd.setBounds(UIUtils.adjustBounds2(x, y, width, height));
			wnd.validate();
		}

		@Override
		public void doSave(Window wnd, Preferences prefs) {
			Log.entering(LOG, WindowPersistentItem.class, "doSave", wnd);
			// All four fields of the current bounds are stored, under the shared BOUNDS_* keys.
			Rectangle r = wnd.getBounds();
			LOG.debug("Bounds: x = " + r.x + ", y = " + r.y + ", width = " + r.width + ", height = " + r.height);
			prefs.putInt(Persistency.BOUNDS_X, r.x);
			prefs.putInt(Persistency.BOUNDS_Y, r.y);
			prefs.putInt(Persistency.BOUNDS_WIDTH, r.width);
			prefs.putInt(Persistency.BOUNDS_HEIGHT, r.height);
		}
	}

	/**
	 * Actual state of JToolBar
	 */
	private static class JToolBarState implements Serializable {

		/**
		 * Stored bytes carry this id. Changing it makes states saved earlier fail to deserialize,
		 * which readObject logs before returning null.
		 */
		private static final long serialVersionUID = 201707131253L;

		/**
		 * Screen location of the floating window; set only when grab finds the toolbar floating.
		 */
		private java.awt.Point location;

		private boolean floating;

		/**
		 * Raw orientation value from JToolBar, given back through setOrientation in apply.
		 */
		private int orientation;
		// "North", "South", "West", "East" or null for floating
		private Object constraints;
		// true if TB was applied to corresponding UI Component
		private transient boolean inited = false;

		/**
		 * Setting inited here means a state grabbed from a live toolbar is never applied back.
		 * Deserialized instances skip this constructor, start with the transient flag false, and
		 * so apply runs exactly once for them.
		 */
		JToolBarState(JToolBar cmp) {
			inited = true;
			grab(cmp);
		}

		/**
		 *
		 * @param cmp Component for which we need to get state
		 */
		void grab(JToolBar cmp) {
			floating = false;
			orientation = cmp.getOrientation();
			Container ct = cmp.getParent();
			// Only a BorderLayout parent is inspected. A constraint other than the four edges
			// counts as floating; any other parent leaves floating false and constraints null.
			if (ct != null && ct.getLayout() instanceof BorderLayout) {
				constraints = getConstraints(cmp);
				floating = !BorderLayout.NORTH.equals(constraints) && !BorderLayout.EAST.equals(constraints)
						&& !BorderLayout.SOUTH.equals(constraints) && !BorderLayout.WEST.equals(constraints);
			}
			if (floating) {
				// The window ancestor is the toolbar's floating window, and its location is what
				// gets restored later.
				location = SwingUtilities.getWindowAncestor(cmp).getLocation();
			}
		}

		/**
		 * Applying loaded state to actual component
		 *
		 * @param cmp Component to apply
		 */
		void apply(JToolBar cmp) {
			// A second call, or a call on a freshly grabbed state, does nothing.
			if (inited) {
				return;
			}
			inited = true;
			cmp.setOrientation(orientation);
			if (floating) {
				if (cmp.getUI() instanceof BasicToolBarUI) {
					// The clone keeps the UI from holding the same Point object as this state.
					Point l = (Point) location.clone();
					((BasicToolBarUI) cmp.getUI()).setFloatingLocation(l.x, l.y);
					((BasicToolBarUI) cmp.getUI()).setFloating(true, l);
				}
			} else {
				// Removing the toolbar and adding it back with the saved constraint moves it to
				// the saved edge; this needs a parent whose layout accepts that constraint.
				Container p = cmp.getParent();
				p.remove(cmp);
				p.add(cmp, constraints);
			}

		}

		@Override
		public String toString() {
			return "location:" + location + ", floating:" + floating + ", orientation:" + orientation + ", constraints:"
					+ constraints + ", inited:" + inited;
		}

		private static Object getConstraints(JToolBar cmp) {
			// Assumes a non-null parent with a BorderLayout; grab checks both before calling.
			Container ct = cmp.getParent();
			BorderLayout bl = (BorderLayout) ct.getLayout();
			return bl.getConstraints(cmp);
		}

	}

	/**
	 * Class for persisting JToolBar instances state
	 */
	private static class JToolBarPersistentItem extends PersistentItemBase<JToolBar> {
		private static final Logger LOG = Logger.getLogger(JToolBarPersistentItem.class);
		private static final String VALUE = "value";

		JToolBarPersistentItem(JToolBar toolBar, String name) {
			super(toolBar, name);
		}

		@Override
		public void doSave(JToolBar toolBar, Preferences prefs) {
			Log.entering(LOG, JToolBarPersistentItem.class, "doSave");
			// A new state is grabbed from the live toolbar each time, so it holds what is visible
			// at save time.
			JToolBarState toolBarState = new JToolBarState(toolBar);
			PreferencesManager.writeObject(toolBarState, VALUE, prefs);
		}

		@Override
		public void doLoad(JToolBar toolBar, Preferences prefs) {
			Log.entering(LOG, JToolBarPersistentItem.class, "doLoad");
			// Returns null when the key is absent or the stored bytes cannot be read back, and in
			// that case the toolbar is left untouched.
			JToolBarState toolBarState = PreferencesManager.readObject(VALUE, prefs);
			if (toolBarState != null) {
				toolBarState.apply(toolBar);
			}
		}

	}

	/**
	 * Class for reading/writing Serializable objects with preferences
	 * Useful to save/restore state of components/windows
	 **/
	private static class PreferencesManager {
		private static final Logger LOG = Logger.getLogger(PreferencesManager.class);

		/**
		 * These limits have the same values as Preferences.MAX_KEY_LENGTH and
		 * Preferences.MAX_VALUE_LENGTH.
		 */
		private static final int MAX_KEY_LENGTH = 80;
		private static final int MAX_VALUE_LENGTH = 8192;

		public static <T extends Serializable> void writeObject(T o, String key, Preferences node) {
			Log.entering(LOG, PreferencesManager.class, "writeObject", o, key, node);
			// An overlong key is only logged; nothing is written, so any value already stored
			// under that node stays.
			if (key.length() > MAX_KEY_LENGTH) {
				LOG.error("Length of preferences key exceeds MAX_KEY_LENGTH = " + MAX_KEY_LENGTH);
				return;
			}
			byte[] value;
			try {
				// The bytes are taken after flush and inside both resources, so buffered object
				// data is included before the streams close.
				try(ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
					try(ObjectOutput oos = new ObjectOutputStream(bos)) {
						oos.writeObject(o);
						oos.flush();
						value = bos.toByteArray();
					}
				}
			} catch (IOException e) {
				LOG.error("Error in savePreferences.", e);
				return;
			}
			// Output larger than the limit is logged and dropped, again leaving any older stored
			// value in place.
			if (value.length > MAX_VALUE_LENGTH) {
				LOG.error("Length of preferences value exceeds MAX_VALUE_LENGTH = " + MAX_VALUE_LENGTH);
				return;
			}
			node.putByteArray(key, value);
			Log.exiting(LOG, PreferencesManager.class, "writeObject");
		}

		@SuppressWarnings({ "FeatureEnvy", "OverlyNestedMethod" })
		public static <T extends Serializable> T readObject(String key, Preferences node) {
			Log.entering(LOG, PreferencesManager.class, "readObject", key, node);
			T result = null;
			// The empty default marks a missing key. getByteArray also returns the default when
			// the stored value is not valid Base64.
			byte[] byteArray = node.getByteArray(key, new byte[0]);
			if (byteArray.length != 0) {
				try {
					try(ByteArrayInputStream bis = new ByteArrayInputStream(byteArray)) {
						try(ObjectInputStream ois = new ObjectInputStream(bis)) {
							// The cast is unchecked, so an object of another type fails only where
							// the caller assigns the result.
							result = (T) ois.readObject();
						}
					}
				} catch (IOException | ClassNotFoundException e) {
					// Read or class-lookup failures are logged and leave the result null.
					LOG.error("Error during deserialization an object", e);
				}
			}
			Log.exiting(LOG, PreferencesManager.class, "readObject", result);
			return result;
		}
	}

}
