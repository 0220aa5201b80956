/*
 * Builds validators and a formatter from the pattern, then wires a DatePanel whose edits call
 * fireValueChanged. getValue reads the panel text back through the strict SimpleDateFormat held in
 * format, merges it with a copy of the panel's calendar, and checks the year range. setValue and
 * clear write to the same panel. setDisplayFormat can later swap the pattern, which replaces both
 * format and the panel's pattern together.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.DateFormatter;
import com.syratec.cc.datatype.common.formatter.DefaultValueTranslator;
import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.ui.DatePanel;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import javax.swing.JComponent;

/**
 * Date-only field backed by a DatePanel.
 */
public final class DateComponent extends BaseComponent<Date> {

    private static final Logger LOG = new Logger(DateComponent.class);

    private final DatePanel datePanel;
    private DateFormat format;
    private String dateFormat;

    /**
     * Uses an editable spinner, a required value, the "yyyy-MM-dd" pattern and no default. Note
     * that max comes before min.
     */
    public DateComponent(Date max, Date min) {
        this(DatePanel.Mode.EDITABLE_SPINNER, max, min, true, "yyyy-MM-dd", null);
    }

    public DateComponent(DatePanel.Mode mode, Date max, Date min, boolean returnValueRequired, String dateFormat, String defaultValue) {
        super(
                ValidatorFactory.createDateValidators(max, min, returnValueRequired),
                DateFormatter.getDateFormatter(new SimpleDateFormat(dateFormat), TimeZone.getDefault())
        );
        datePanel = new DatePanel(mode);
        // The panel must exist first because setDateFormat pushes the pattern into it.
        setDateFormat(dateFormat);
        datePanel.setEmptyDate();
        datePanel.setColumns(1);
        datePanel.setCallback(new DatePanel.Callback() {
            @Override
            public void onUpdate() {
                fireValueChanged();
            }
        });
        // A default that fails to parse is only logged, and the panel stays empty from
        // setEmptyDate.
        try {
            if (defaultValue != null) {
                datePanel.setDate(DefaultValueTranslator.
                        convertToDate(defaultValue, CRMFieldDataType.DATE, format));
            }
        } catch (ParseException e) {
            LOG.warn("Default value has incorrect format", e);
        }
        UIUtils.adjustPreferredWidthForMacOS(datePanel, 70);
    }

    @Override
    protected Date getValue() throws TypeException {
        // Blank text means no date and yields null rather than an error.
        String value = datePanel.getText();
        if (StrUtils.isBlank(value)) {
            return null;
        }
        try {
            Date date = format.parse(value);
            // A copy of the panel's calendar is passed, so whatever the call does to it leaves the
            // panel's own calendar unchanged.
            date = UIUtils.createDateFromOriginalAndCalendar(date, dateFormat, (Calendar)datePanel.getCalendar().clone());
            Calendar cDay = Calendar.getInstance();
            cDay.setTime(date);
            // For example, text parsing to year 999 or 3001 is rejected with the year message.
            int year = cDay.get(Calendar.YEAR);
            // Years from 1000 to 3000 inclusive are accepted.
            if (year > 3000 || year < 1000) {
                throw new TypeException(Messages.WARN_YEAR_VALUE_INVALID);
            }
            return date;
        } catch (TypeException e) {
            throw e;
        } catch (Exception e) {
            throw new TypeException(Messages.WARN_DATE_INVALID, e);
        }
    }

    @Override
    protected void setValue(Date value) throws TypeException {
        LOG.entering("setValue", value);
        // A null value empties the panel instead of being passed to setDate.
        if (value == null) {
            clear();
        } else {
            datePanel.setDate(value);
        }
    }

    @Override
    public void clear() {
        datePanel.setEmptyDate();
    }

    @Override
    public JComponent getComponent() {
        return datePanel;
    }

    @Override
    public void setEditable(boolean b) {
        // Editability is controlled by enabling or disabling the panel.
        datePanel.setEnabled(b);
    }

    private void setDateFormat(String dateFormat) {
        // The pattern is rebuilt only when it changes. The field is null before the first call.
        if (Objects.equals(this.dateFormat, dateFormat)) return;
        // format and the panel pattern are updated together, so getValue parses with the same
        // pattern the panel shows.
        this.dateFormat = dateFormat;
        this.format = new SimpleDateFormat(dateFormat);
        // Strict parsing, so "2021-02-30" fails instead of rolling over to March 2.
        this.format.setLenient(false);
        datePanel.setFormatPattern(dateFormat);
    }

    @Override
    public void setDisplayFormat(DisplayFormatGetter displayFormat) {
        // Goes through setDateFormat, so an unchanged pattern does nothing.
        setDateFormat(displayFormat.getDateFormat());
    }
}
