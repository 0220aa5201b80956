/*
 * Lets the user choose a sort field, a page size, ascending or descending order and, optionally,
 * an upload-status flag, and keeps these choices in Java preferences. The constructor builds four
 * persistent items with defaults and loads them from a combined preferences node. It then pushes
 * the loaded values into lazily created controls before laying them out. When the panel is added
 * to a window it registers a listener; once the window closes, this listener copies the control
 * state back into the persistent items and saves them. Callers read the current choices through
 * the public getters.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.ui.IPersistentItem;
import com.syratec.cc.ui.MultiPreferences;
import com.syratec.cc.ui.Persistency;
import com.syratec.cc.ui.PersistentItemBase;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.helper.Supplier;
import com.syratec.i18n.Translator;
import com.syratec.ui.UIConstants;
import com.syratec.ui.UIUtils;
import com.syratec.util.Getter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Collection;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class SortOptionsPanel<T extends Enum<T>>
	extends JPanel {
	/**
	 * Default page size before anything is loaded; it must lie within 1..maxPageSize, or the
	 * spinner model constructor throws IllegalArgumentException.
	 */
	private static final int DEFAULT_PAGE_SIZE = 100;

	private JComboBox sortByComboBox;
	private JSpinner pageSizeSpinner;
	private JCheckBox chbShowUploaded;

	private SpinnerNumberModel pageSizeSpinnerModel;

	private final JRadioButton btnAscending;
	private final T defaultSortField;
	private final boolean showUploaded;
	private final int maxPageSize;

	private Preferences prefs;
	/**
	 * Groups the four child items below under persistencyKey, so one load or save covers them all;
	 * its own setValue does nothing.
	 */
	private final IPersistentItem<SortOptionsPanel> persistentItem;
	private final IPersistentItem<Integer> pageSizePI;
	private final IPersistentItem<String> sortByPI;
	private final IPersistentItem<Boolean> sortAscPI;
	private final IPersistentItem<Boolean> showUplodedPI;
	private WindowListener windowListener;
	private final SortOptionDescriber<T> optionDescriber;
	private final JRadioButton btnDescending;

	public interface SortOptionDescriber<T extends Enum<T>>
		extends Supplier<Collection<T>>, Getter<T,String>
	{	
	}
	
	/**
	 * Note. This panel is subscribed to a window listener.
	 * This is done to store preferences. This means window for this panel is expected to be found.
	 */
	public SortOptionsPanel(int maxPageSize, SortOptionDescriber<T> optionDescriber,
					final T defaultSortField, final boolean showUploaded, String persistencyKey, String preferencesPath) {
		this.maxPageSize = maxPageSize;
		this.optionDescriber = optionDescriber;
		this.defaultSortField = defaultSortField;
		this.showUploaded = showUploaded;

		// Combines a node found from preferencesPath with this class's package node.
		prefs = MultiPreferences.create(MultiPreferences.userNodeForPackage(preferencesPath), Preferences
						.userNodeForPackage(SortOptionsPanel.class));
		persistentItem = new PersistentItemBase<SortOptionsPanel>(this, persistencyKey) {
			@Override
			public void setValue(SortOptionsPanel t) {
			}
		};
		sortByPI = Persistency.createPersistentItem(defaultSortField.toString(), "sortBy");
		sortAscPI = Persistency.createPersistentItem(Boolean.TRUE, "sortAsc");
		pageSizePI = Persistency.createPersistentItem(DEFAULT_PAGE_SIZE, "pageSize");
		showUplodedPI = Persistency.createPersistentItem(Boolean.FALSE, "showUploaded");
		persistentItem.add(sortByPI, sortAscPI, pageSizePI, showUplodedPI);

		persistentItem.load(prefs);
		
		// The getters create each control on first use, so values can be set here before init adds
		// the controls to the panel.
		getPageSizeSpinnerModel().setValue(pageSizePI.getValue());
		// Enum.valueOf matches constant names, so stored text that matches no constant throws
		// IllegalArgumentException. This replaces the default selection made when the combo box
		// was created.
		getSortByComboBox().setSelectedItem(Enum.valueOf(defaultSortField.getClass(), sortByPI.getValue()));
		getShowUploadedCheckBox().setSelected(showUplodedPI.getValue());

		btnAscending = UIUtils.createRadioButtonWithoutBorder(Strings.TEXT_ASCENDING);
		btnDescending = UIUtils.createRadioButtonWithoutBorder(Strings.TEXT_DESCENDING);

		final ButtonGroup orderOptionsGroup = new ButtonGroup();
		orderOptionsGroup.add(btnAscending);
		orderOptionsGroup.add(btnDescending);

		if (sortAscPI.getValue()) {
			btnAscending.setSelected(true);
		} else {
			btnDescending.setSelected(true);
		}

		init();
	}

	@Override
	public void addNotify() {
		super.addNotify();
		// getWindowForComponent must find a window when the panel is shown; the listener instance
		// is created once and reused.
		UIUtils.getWindowForComponent(this).addWindowListener(getWindowListener());
	}

	private WindowListener getWindowListener() {
		if (windowListener == null) {
			windowListener = new WindowAdapter() {
				@Override
				public void windowClosed(WindowEvent e) {
					// Runs only on windowClosed, so choices changed while the window is open are
					// stored only when it closes.
					pageSizePI.setValue(getPageSizeSpinnerModel().getNumber().intValue());
					sortByPI.setValue(getSortByComboBox().getSelectedItem().toString());
					sortAscPI.setValue(btnAscending.isSelected());
					showUplodedPI.setValue(getShowUploadedCheckBox().isSelected());
					persistentItem.save(prefs);
				}
			};
		}
		return windowListener;
	}

	public T getSelectedSortField() {
		// Unchecked cast; the combo box is filled with the describer's constants.
		return (T)sortByComboBox.getSelectedItem();
	}

	public int getPageSize() {
		return pageSizeSpinnerModel.getNumber().intValue();
	}

	public boolean isAscending() {
		return btnAscending.isSelected();
	}

	public boolean showUploadStatus() {
		return chbShowUploaded.isSelected();
	}

	private void init() {
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createTitledBorder(Strings.TEXT_SORT_OPTIONS));

		GridBagConstraints c = new GridBagConstraints();
		// Cloned so that widening the left inset for labels doesn't alter the shared constant.
		Insets ins = (Insets)UIConstants.BLOCK_MEMBER_INSETS.clone();
		ins.left = 14;
		c.insets = ins;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.NONE;
		add(new JLabel(Translator.label(Strings.TEXT_SORT_BY)), c);

		c.insets = UIConstants.BLOCK_MEMBER_INSETS;
		c.gridwidth = 2;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(getSortByComboBox(), c);

		c.gridwidth = 1;
		c.fill = GridBagConstraints.NONE;
		c.insets = ins;
		add(new JLabel(Translator.label(Strings.TEXT_PAGE_SIZE)), c);

		c.insets = UIConstants.BLOCK_MEMBER_INSETS;
		c.anchor = GridBagConstraints.WEST;
		add(getPageSizeSpinner(), c);

		// This filler ends the first row and takes all spare width, which keeps the controls to
		// the left.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.EAST;
		c.weightx = 1.0d;
		add(new JPanel(), c);

		c.gridwidth = 1;
		c.weightx = 0.0d;
		c.fill = GridBagConstraints.NONE;
		// Second row: a leading filler, the two order buttons padded by 20 pixels, another filler,
		// the optional checkbox, then a closing filler.
		add(new JPanel(), c);
		c.ipadx = 20;

		add(btnAscending, c);
		add(btnDescending, c);

		add(new JPanel(), c);
		c.ipadx = 0;

		if (showUploaded) {
			add(getShowUploadedCheckBox(), c);
		}

		c.gridwidth = GridBagConstraints.REMAINDER;
		add(new JPanel(), c);
	}

	private JComboBox getSortByComboBox() {
		if (sortByComboBox == null) {
			sortByComboBox = new JComboBox();
			UIUtils.setComboBoxItems(sortByComboBox, optionDescriber.get());
			// The items are the describer's supplied constants, each shown with the describer's
			// text for it.
			sortByComboBox.setSelectedItem(defaultSortField);
			UIUtils.setComboBoxDisplayStringGetter(sortByComboBox, new Getter<T, String>() {
				public String get(T obj) throws RuntimeException {
					return optionDescriber.get(obj);
				}
			});
		}
		return sortByComboBox;
	}

	private JSpinner getPageSizeSpinner() {
		if (pageSizeSpinner == null) {
			pageSizeSpinner = new JSpinner(getPageSizeSpinnerModel());
		}
		return pageSizeSpinner;
	}

	private JCheckBox getShowUploadedCheckBox() {
		if (chbShowUploaded == null) {
			chbShowUploaded = UIUtils.createCheckBoxWithoutBorder(Strings.ACTION_SHOW_UPLOADED);
		}
		return chbShowUploaded;
	}

	private SpinnerNumberModel getPageSizeSpinnerModel() {
		if (pageSizeSpinnerModel == null) {
			// Starts at the default, steps by one, and is bounded from 1 to maxPageSize.
			pageSizeSpinnerModel = new SpinnerNumberModel(DEFAULT_PAGE_SIZE, 1, maxPageSize, 1);
		}
		return pageSizeSpinnerModel;
	}
}
