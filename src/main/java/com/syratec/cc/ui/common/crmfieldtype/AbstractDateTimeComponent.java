/*
 * Edits one Date through a date panel and a time spinner held in a single JPanel, which subclasses
 * arrange in initPanel, called last in the constructor. Edits in either widget call
 * fireValueChanged, so listeners receive the DB text of the combined value. getValue parses both
 * texts with non-lenient formats, requires both or neither, and merges the spinner's time of day
 * with the panel's year, month and day. setDateFormat and setTimeFormat keep each parser, its
 * pattern string and its widget in step, and setTimezone applies one zone to both parsers and the
 * panel.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.DateFormatter;
import com.syratec.cc.datatype.common.formatter.DefaultValueTranslator;
import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.i18n.Translator;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.ui.DatePanel;
import com.syratec.ui.TimeSpinner;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

abstract class AbstractDateTimeComponent extends BaseComponent<Date> {

    private static final Logger LOG = new Logger(AbstractDateTimeComponent.class);

    /**
     * setEnabled is forwarded to the two child widgets; the fields are read when it is called, so
     * it works once the constructor has assigned them.
     */
    private final JPanel panel = new JPanel() {
        @Override
        public void setEnabled(boolean b) {
            timeSpinner.setEnabled(b);
            datePanel.setEnabled(b);
        }
    };
    private final DatePanel datePanel;
    private final TimeSpinner timeSpinner;

    private DateFormat dateFormat;
    private String displayDateFormat;
    private DateFormat timeFormat;
    private String displayTimeFormat;

    /**
     * The constructor's order matters: each widget is created before its set*Format call, because
     * that call pushes the pattern into the widget. initPanel runs before subclass instance fields
     * are initialized.
     */
    public AbstractDateTimeComponent(DatePanel.Mode mode, Date max, Date min, boolean returnValueRequired, String dateFormat, String timeFormat, String defaultValue) {
        super(ValidatorFactory.createDateTimeValidators(max, min, returnValueRequired),
                DateFormatter.getDateTimeFormatter(new SimpleDateFormat(Translator.fullName(dateFormat, timeFormat))));
        datePanel = new DatePanel(mode);
        setDateFormat(dateFormat);
        datePanel.setEmptyDate();
        timeSpinner = TimeSpinner.create(timeFormat);
        setTimeFormat(timeFormat);
        // notify listeners on every edit of the time text, not only on committed values
        ((JSpinner.DefaultEditor) timeSpinner.getEditor()).getTextField().addCaretListener(new CaretListener() {
            @Override
            public void caretUpdate(CaretEvent e) {
                fireValueChanged();
            }
        });
        datePanel.setCallback(new DatePanel.Callback() {
            @Override
            public void onUpdate() {
                fireValueChanged();
            }
        });
        // A default value that fails to parse is only logged, and the component stays empty.
        try {
            if (defaultValue != null) {
                datePanel.setDate(DefaultValueTranslator.
                        convertToDate(defaultValue, CRMFieldDataType.DATE_TIME));
            }
            timeSpinner.setTime(DefaultValueTranslator.
                    convertToDate(defaultValue, CRMFieldDataType.DATE_TIME));
        } catch (ParseException e) {
            LOG.warn("Default value has incorrect format", e);
        }
        initPanel();
    }

    protected abstract void initPanel();

    @Override
    protected Date getValue()  throws TypeException {
        Date d1 = null;
        String value = datePanel.getText();
        if (!StrUtils.isBlank(value)) {
            try {
                d1 = dateFormat.parse(value);
                // The parsed date is adjusted by UIUtils using the display pattern and the
                // format's calendar.
                d1 = UIUtils.createDateFromOriginalAndCalendar(d1, displayDateFormat, dateFormat.getCalendar());
            } catch (Exception e) {
                throw new TypeException(Messages.WARN_DATE_INVALID, e);
            }
        }

        Date d2 = null;
        value = ((JSpinner.DefaultEditor)timeSpinner.getEditor()).getTextField().getText();
        if (!StrUtils.isBlank(value)) {
            try {
                d2 = timeFormat.parse(value);
            } catch (ParseException e) {
                throw new TypeException(Messages.WARN_TIME_INVALID);
            }
        }

        if (d1 == null && d2 == null) {
            return null;
        }
        // With exactly one part filled, the error names the missing part.
        if (d1 == null) {
            throw new TypeException(Messages.WARN_DATE_INVALID);
        }
        if (d2 == null) {
            throw new TypeException(Messages.WARN_TIME_INVALID);
        }
        // The year is read from the panel's calendar, not from d1. For example, 999 and 3001 are
        // rejected, while 1000 and 3000 pass.
        Calendar cDate = datePanel.getCalendar();
        int year = cDate.get(Calendar.YEAR);
        if (year > 3000 || year < 1000) {
            throw new TypeException(Messages.WARN_YEAR_VALUE_INVALID);
        }

        // The calendar is in the time format's zone, so setTimezone affects the result. Setting
        // year, month and day keeps the hour, minute, second and millisecond from d2; spinner text
        // 13:45:10.250 stays 13:45:10.250 on the panel's day.
        Calendar cTime = Calendar.getInstance(timeFormat.getTimeZone());
        cTime.setTime(d2);
        cTime.set(cDate.get(Calendar.YEAR), cDate.get(Calendar.MONTH), cDate.get(Calendar.DAY_OF_MONTH));
        return cTime.getTime();
    }

    @Override
    protected void setValue(Date value) throws TypeException {
        if (value == null) {
            clear();
        } else {
            datePanel.setDate(value);
            timeSpinner.setTime(value);
        }
    }

    /**
     * The pattern is not reapplied when it is unchanged. The format is non-lenient, so with HH:mm
     * an input such as 25:00 fails to parse instead of rolling over. A new format object starts in
     * the default time zone.
     */
    private void setTimeFormat(String timeFormat) {
        if (StrUtils.equals(displayTimeFormat, timeFormat)) return;
        displayTimeFormat = timeFormat;
        this.timeFormat = new SimpleDateFormat(timeFormat);
        this.timeFormat.setLenient(false);
        timeSpinner.setFormat(timeFormat);
    }

    private void setDateFormat(String dateFormat) {
        if (StrUtils.equals(displayDateFormat, dateFormat)) return;
        displayDateFormat = dateFormat;
        this.dateFormat = new SimpleDateFormat(dateFormat);
        this.dateFormat.setLenient(false);
        datePanel.setFormatPattern(dateFormat);
    }

    @Override
    public void setDisplayFormat(DisplayFormatGetter displayFormat) {
        setTimeFormat(displayFormat.getTimeFormat());
        setDateFormat(displayFormat.getDateFormat());
    }

    @Override
    public void clear() {
        datePanel.setEmptyDate();
        timeSpinner.setTime(null);
    }

    @Override
    public JComponent getComponent() {
        return panel;
    }

    @Override
    public void setEditable(boolean b) {
        timeSpinner.setEditable(b);
        datePanel.setEditable(b);
    }

    protected TimeSpinner getSpinner() {
        return timeSpinner;
    }

    protected DatePanel getPanel() {
        return datePanel;
    }

    /**
     * Sets the same zone on the time parser, the date parser and the date panel, so parsing and
     * the merge in getValue agree.
     */
    public void setTimezone(TimeZone tz) {
        timeFormat.setTimeZone(tz);
        dateFormat.setTimeZone(tz);
        datePanel.setTimeZone(tz);
    }
}
