/*
 * Wraps another TypedComponent in a panel with a time-zone combo box below it and forwards
 * clearing, editing, text and listeners to it. Choosing a zone pushes it into the wrapped
 * component when that is a TimeComponent or AbstractDateTimeComponent, updates the tooltip and
 * notifies listeners with the current text. getText takes the wrapped component's text and
 * rewrites it through the given pattern in GMT.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.i18n.Translator;
import com.syratec.ui.UIConstants;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;
import com.syratec.util.Notifier;
import com.syratec.util.SimpleListenable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.lang.StringUtils;

/**
 * Decorator of the {@link TypedComponent} that adds combo box for
 * selecting a time zone. 
 *
 *
 */
class TimeZoneDecorator extends SimpleListenable<ValueChangeListener> implements TypedComponent {
	
	private static final Logger LOG = new Logger(TimeZoneDecorator.class);
	
	private final TypedComponent component;
	
	private final JComboBox timeZone = UIUtils.createTimeZoneCombo();
	
	private final JPanel panel = new JPanel();
	
	private final String format;
	

	public TimeZoneDecorator(TypedComponent component, String format) {
		this(component, format, TimeZone.getDefault());
	}
	
	protected TimeZoneDecorator(TypedComponent component, String format, TimeZone tz) {
		this.component = component;
		this.format = format;
		
		panel.setLayout(new GridBagLayout());
		
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.weighty = 1.0;
		c.gridwidth = 2;
		// The wrapped component spans both columns and stretches; the label and combo are added
		// below it at their natural size.
		panel.add(component.getComponent(), c);
		
		c.weighty = 0;		
		c.insets = UIConstants.SMALL_INSETS;
		c.fill = GridBagConstraints.NONE;
		c.gridwidth = 1;
		panel.add(new JLabel(Translator.label(Strings.TEXT_TIME_ZONE)), c);
		c.gridx++;
		panel.add(timeZone, c);
	    
		// The zone is selected before the listener is attached, so construction fires no change
		// event, and updateTimeZone is called directly at the end instead.
		timeZone.setSelectedItem(TimeZone.getTimeZone(tz.getID()));
		timeZone.addItemListener(new ItemListener() {		  
			public void itemStateChanged(ItemEvent e) {
			  updateTimeZone();
		  	  fireValueChanged();
			}
		});

		updateTimeZone();		
	}
	

	public void clear() {
		component.clear();
	}
	
	public JComponent getComponent() {
		return panel;
	}

	public void setEditable(boolean editable) {
		component.setEditable(editable);
		timeZone.setEnabled(editable);
	}

	public String getText() throws TypeException {		
		String date = component.getText();
		LOG.trace("UTC from control: " + date);
		if (StringUtils.isEmpty(date)) {
			return null;
		}
		
		// Parsing and formatting with the same pattern in GMT rewrites the text into that pattern;
		// text the pattern cannot parse raises TypeException, and empty or null text from the
		// wrapped component gives null.
		SimpleDateFormat dateTimeFormat = new SimpleDateFormat(format); 		
		dateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		try {
			Date utcDate = dateTimeFormat.parse(date);
			return dateTimeFormat.format(utcDate);
		} catch (ParseException e) {
			throw new TypeException("Invalid date");
		}
	}

	public void setText(String value) throws TypeException {
		// Empty or null input clears the wrapped component by passing null to it.
		if (StringUtils.isEmpty(value)) {
			component.setText(null);
			return;
		}		
		component.setText(value);		
	}

	public void setDisplayFormat(DisplayFormatGetter displayFormat) {

	}

	@Override
	public void addListener(ValueChangeListener listener) {
		// Listeners are registered on the wrapped component, for its edits, and on this decorator,
		// for zone changes.
		component.addListener(listener);
		super.addListener(listener);
	}

	@Override
	public void removeListener(ValueChangeListener listener) {
		component.removeListener(listener);
		super.removeListener(listener);
	}

	private void fireValueChanged() {
		// If getText fails, this initial string stays in text[0] and is what listeners receive,
		// rather than null, which is what an empty field reports.
		final String[] text = new String[] {"7c26c097-fddf-4cdb-8c87-ab7670ade991-WRONG_VALUE-1f786a87-6bca-47f0-a92f-0daf805898fc"};
		try {
			text[0] = getText();
		} catch (TypeException e) {
			LOG.debug("Value has incorrect format: " + e.getMessage());
		}
		notifyListeners(new Notifier<ValueChangeListener>() {
			public void notify(ValueChangeListener listener) {
				listener.valueChanged(text[0]);
			}
		});
	}

	public void setToolTipText(String text) {
		UIUtils.setToolTipTextWithChildren(getComponent(), text);
	}

	private void updateTimeZone() {
		TimeZone tz = (TimeZone) timeZone.getSelectedItem();
		// Other component types keep their own zone; for them only the tooltip changes.
		if (component instanceof TimeComponent) {
			((TimeComponent)component).setTimezone(tz);
		} else if (component instanceof AbstractDateTimeComponent) {
			((AbstractDateTimeComponent)component).setTimezone(tz);
		}
		setToolTipText(UIUtils.getTimeZoneString(tz));
	}

}
