package com.syratec.ui;

import com.syratec.util.Accessor;
import com.syratec.util.Log;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.apache.log4j.Logger;

/**
	Binds group of radio buttons to data accessed through an <code>Accessor</code>.
	<p>
	Selecting a button passes its value to the accessor; <code>update()</code> selects the button
	matching the accessor's current value.
*/
public class RadioGroup<TValue> {
	private static final Logger LOG = Logger.getLogger(RadioGroup.class);
	private static final String CLASSNAME = RadioGroup.class.getSimpleName();

	private final Accessor<TValue> accessor;
	private final Map<TValue, JRadioButton> collector;
	private final ButtonGroup buttonGroup;

	public static <T> RadioGroup<T> create(Accessor<T> accessor) {
		return new RadioGroup<>(accessor);
	}

	public RadioGroup(Accessor<TValue> accessor) {
		Log.entering(LOG, CLASSNAME, "<init>", accessor);

		this.accessor = accessor;
		this.collector = createCollector();
		this.buttonGroup = new ButtonGroup();
	}

	/**
		Synchronizes the radio buttons with data.
	*/
	public void update() {
		// The accessor's value must be a key added via addButton; otherwise only an error is
		// logged.
		selectButton(accessor.get());
	}

	public JRadioButton addButton(String label, TValue value) {
		Log.entering(LOG, CLASSNAME, "addButton", label, value);

		JRadioButton button = new JRadioButton(new AbstractAction(label) {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// Only user actions write to the accessor. setSelected in selectButton fires no
				// action event, so update() does not write back.
				accessor.set(value);
			}
		});
		// A duplicate value replaces the map entry. The earlier button stays in the ButtonGroup
		// but is dropped from panels and lookups.
		collector.put(value, button);

		buttonGroup.add(button);

		return button;
	}

	public JRadioButton addButtonWithoutBorder(String label, TValue value) {
		JRadioButton button = this.addButton(label, value);
		button.setBorder(BorderFactory.createEmptyBorder());
		return button;
	}

	/**
		Creates panel consisting of radio buttons (of proper create order) and struts of default size between them.

		@param axis
			<code>BoxLayout.X_AXIS</code> or <code>BoxLayout.Y_AXIS</code>
	*/
	public JPanel createPanel(int axis) {
		// The default gap is 14 px between horizontal buttons and 7 px between vertical ones.
		return createPanel(axis, (axis == BoxLayout.X_AXIS) ? 14 : 7);
	}

	/**
		Creates panel consisting of radio buttons (of proper create order) and horizontal or vertical component of specified size between them.

		@param axis
			<code>BoxLayout.X_AXIS</code> or <code>BoxLayout.Y_AXIS</code>
	*/
	public JPanel createPanel(int axis, int gap) {
		Log.entering(LOG, CLASSNAME, "createPanel", axis);

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, axis));

		Iterator<JRadioButton> iterator = collector.values().iterator();
		while (iterator.hasNext()) {
			JRadioButton button = iterator.next();
			panel.add(button);
			// Struts go only between buttons, never after the last one.
			if (iterator.hasNext()) {
				panel.add((axis == BoxLayout.X_AXIS) ? Box.createHorizontalStrut(gap) : Box.createVerticalStrut(gap));
			}
		}

		return panel;
	}

	/**
		Creates panel consisting of radio buttons (of proper create order).

		@param axis
			<code>BoxLayout.X_AXIS</code> or <code>BoxLayout.Y_AXIS</code>
	*/
	public JPanel createPanel(String title, int axis) {
		Log.entering(LOG, CLASSNAME, "createPanel", title, axis);

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, axis));
		panel.setBorder(BorderFactory.createTitledBorder(title));

		for (JRadioButton button : collector.values()) {
			panel.add(button);
		}

		return panel;
	}

	private void selectButton(TValue value) {
		Log.entering(LOG, CLASSNAME, "selectButton", value);

		JRadioButton button = getButton(value);
		// An unknown value leaves the current selection unchanged.
		if (button == null) {
			LOG.error("there is no item in map: key = " + value + "; keys = " + collector.keySet());

		} else if (!button.isSelected()) {
			button.setSelected(true);
		}
	}

	/**
		Checks for selection of given value.

		@return
			true if value is selected
	*/
	public boolean isSelected(TValue value) {
		JRadioButton button = getButton(value);
		// Unknown values count as not selected.
		return (button != null) && button.isSelected();
	}

	/**
		Informs client about current selection.

		@return
			some selected value (first in map with this selection) or null if no value is selected.
	*/
	public TValue getSelected() {
		// Iterates in the collector's order, which is insertion order with the default
		// LinkedHashMap.
		for (Map.Entry<TValue, JRadioButton> entry : collector.entrySet()) {
			if (entry.getValue().isSelected()) {
				return entry.getKey();
			}
		}
		return null;
	}

	/**
		Enable all radio buttons or none.

		@see	#setEnabled(java.util.Set)
	*/
	public void setEnabled(boolean enabled) {
		Log.entering(LOG, CLASSNAME, "setEnabled(boolean)", enabled);

		for (JRadioButton button : collector.values()) {
			button.setEnabled(enabled);
		}
	}

	/**
		Enable specified radio buttons (and disable others).

		@param keys
			keys of the radio buttons for enabling (null to disable all radio buttons)
		@see	#setEnabled(boolean)
	*/
	public void setEnabled(Set<TValue> keys) {
		Log.entering(LOG, CLASSNAME, "setEnabled(Set<TValue>)", keys);

		for (Map.Entry<TValue, JRadioButton> entry : collector.entrySet()) {
			// A null set disables every button.
			entry.getValue().setEnabled((keys != null) && keys.contains(entry.getKey()));
		}
	}

	/* Protected */

	/**
		@return
			collector map; default implementation returns <code>LinkedHashMap</code> what ensure order of elements.
	*/
	protected Map<TValue, JRadioButton> createCollector() {
		// Called from the constructor, so an override must not rely on subclass fields. Its
		// iteration order decides the panel order.
		return new LinkedHashMap<>();
	}

	/**
		Allows to modify created buttons (change parameters, remove borders, etc.).

		@param key
			key of button
		@return
			button with given key
	*/
	public JRadioButton getButton(TValue key) {
		return collector.get(key);
	}
}
