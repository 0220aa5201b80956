/*
 * Edits a time of day in a TimeSpinner and converts it to a Date for the field framework. The
 * constructor installs the pattern through setDisplayFormat, which keeps a strict SimpleDateFormat
 * that getValue uses to parse the spinner's text, while setTimezone sets the zone of that
 * formatter. Parsed times go with the formatter's zone to DateFormatter, and every caret move in
 * the spinner's text field notifies value listeners.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.DateFormatter;
import com.syratec.cc.datatype.common.formatter.DefaultValueTranslator;
import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.ui.TimeSpinner;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class TimeComponent extends BaseComponent<Date> {
	
	private static final Logger LOG = new Logger(TimeComponent.class);

	private final TimeSpinner timeSpinner;
	
	/**
	 * Formatter for the time component with specified display format and timezone
	 */
	private SimpleDateFormat timeFormat;
	private String displayFormat;
	
	
	public TimeComponent(Date max, Date min) {
		// Defaults: a millisecond pattern, a value required and no default value.
		this(max, min, true, "HH:mm:ss.SSS", null);
	}
	
	public TimeComponent(Date max, Date min, boolean returnValueRequired,
			String timeFormat, String defaultValue) {	
		
		super(ValidatorFactory.createTimeValidators(max, min, returnValueRequired),
			  DateFormatter.getTimeFormatter(new SimpleDateFormat(timeFormat)));

		timeSpinner = TimeSpinner.create(timeFormat);
		
		timeSpinner.setColumns(1);
		
		// Add the time listener so we know when the user changes it
        ((JSpinner.DefaultEditor) timeSpinner.getEditor()).getTextField().addCaretListener(new CaretListener() { 		
        	public void caretUpdate(CaretEvent e) {
                fireValueChanged();
			}		
		});
        
		setDisplayFormat(timeFormat);
        
        // initialize the component with default value
        try {
			// If the default cannot be parsed, the warning is logged and the spinner is left
			// without a value set from it.
			timeSpinner.setValue(DefaultValueTranslator.convertToDate(
					defaultValue, CRMFieldDataType.TIME));
		} catch (ParseException e) {
			LOG.warn("Default value has incorrect format", e);
		}
		        
        UIUtils.adjustPreferredWidthForMacOS(timeSpinner, 70);
	}

	@Override
	public void setDisplayFormat(DisplayFormatGetter displayFormat) {
		setDisplayFormat(displayFormat.getTimeFormat());
	}

	/**
	 * Does nothing when the pattern is unchanged; otherwise the new formatter starts in the
	 * default time zone, so setTimezone must be called again after a change to keep another zone.
	 */
	private void setDisplayFormat(String displayFormat) {
		if (StrUtils.equals(this.displayFormat, displayFormat)) {
			return;
		}
		this.displayFormat = displayFormat;
		timeFormat = new SimpleDateFormat(displayFormat);
		// Strict parsing rejects text such as 25:70:00 instead of rolling it over into the next
		// day.
		timeFormat.setLenient(false);
				
		timeSpinner.setFormat(displayFormat);
	}

	@Override
	protected Date getValue() throws TypeException {
		String value = ((JSpinner.DefaultEditor) timeSpinner.getEditor()).getTextField().getText();
		// A blank editor yields null rather than a parse error.
		if (StrUtils.isBlank(value)) {
			return null;
		}
		
		Date time = null;
		try {
			time = timeFormat.parse(value);
		} catch (ParseException e) {
			throw new TypeException(MessageFormat.format(
					Messages.WARN_TIME_FMT_INVALID, timeFormat.toPattern()), e);
		}
		
		return DateFormatter.translateTimeToCurrentDateWithTZ(time,
				timeFormat.getTimeZone().toZoneId());
	}


	@Override
	protected void setValue(Date value) throws TypeException {
		timeSpinner.setTime(value);
	}


	@Override
	public void clear() {
		timeSpinner.setTime(null);
	}

	@Override
	public JComponent getComponent() {
		return timeSpinner;
	}	

	@Override
	public void setEditable(boolean editable) {
		// Editability is mapped to enabling or disabling the whole spinner.
		timeSpinner.setEnabled(editable);
	}
	
	public void setTimezone(TimeZone tz) {
		timeFormat.setTimeZone(tz);
	}

}
