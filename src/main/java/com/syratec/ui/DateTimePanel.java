/*
 * Combines a DatePanel and a TimePanel into one date-and-time editor, laid out either spinner
 * style with a separate time-zone combo or as plain widgets. setDate hands the same Calendar to
 * both child panels. getDate merges them back, taking year, month and day from the date panel and
 * hour, minute and second from the time panel, in the time panel's zone. The time panel is the
 * source of the zone, so it must exist before any setDate call.
 */
package com.syratec.ui;

import com.syratec.constants.client.UIConstants;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class DateTimePanel extends JPanel {
    private static final long serialVersionUID = -5371131039125160875L;
    public static final int SPINNER = 0;
    public static final int WIDGETS = 1;

    private TimePanel timePanel;
    private DatePanel datePanel;

    public static interface UpdateCallback extends DatePanel.Callback, TimePanel.Callback {
    }

    public DateTimePanel() {
        this(SPINNER);
    }

    /**
     * Any value other than SPINNER builds the widget layout.
     */
    public DateTimePanel(final int version) {
        if (version == SPINNER) {
            createSpinnerVersion();
        } else {
            createWidgetVersion();
        }
        // Runs after the builders because setDate reads the zone from timePanel.
        setDate(Calendar.getInstance());
    }

    /**
     * The same object receives updates from both panels, which is why UpdateCallback extends both
     * callback interfaces.
     */
    public void setCallback(final UpdateCallback callback) {
        timePanel.setCallback(callback);
        datePanel.setCallback(callback);
    }

    protected void createSpinnerVersion() {
        setLayout(new BorderLayout());

        timePanel = new TimePanel();
        datePanel = new DatePanel(DatePanel.Mode.SPINNER);

        final JPanel subPanel = new JPanel(new FlowLayout());
        subPanel.add(datePanel);
        // Only the time panel's spinner is placed here; its zone combo goes into the second row.
        subPanel.add(timePanel.spinner);
        final JPanel subPanel2 = new JPanel(new FlowLayout());
        subPanel2.add(timePanel.createTimeZoneCombo());

        add(subPanel);
        add(subPanel2, BorderLayout.SOUTH);

        setBorder(BorderFactory.createTitledBorder(UIConstants.UI_DATE_TIME));
    }

    protected void createWidgetVersion() {
        setLayout(new BorderLayout());

        timePanel = new TimePanel();
        datePanel = new DatePanel(DatePanel.Mode.WIDGETS);
        datePanel.setBorder(BorderFactory.createTitledBorder(UIConstants.UI_DATE));

        add(datePanel);
        add(timePanel, BorderLayout.SOUTH);
    }

    public void setDate(final Date date) {
        // Interprets the instant in the time panel's zone, so both child panels see the same
        // wall-clock fields.
        final Calendar c = Calendar.getInstance(getTimeZone());
        c.setTime(date);
        setDate(c);
    }

    public void setDate(final long ms) {
        setDate(new Date(ms));
    }

    public void setDate(final Calendar cal) {
        timePanel.setCalendar(cal);
        datePanel.setCalendar(cal);
    }

    public Calendar getDate() {
        final Calendar date = datePanel.getCalendar();
        final Calendar time = timePanel.getCalendar();
        // The date panel's calendar has its time zeroed by setCalendar, so the hours, minutes and
        // seconds must come from the time panel.
        final Calendar c = Calendar.getInstance(time.getTimeZone());
        c.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE), time.get(Calendar.HOUR_OF_DAY),
                time.get(Calendar.MINUTE), time.get(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, 0);
        // Forces the calendar to recompute its fields before it is returned.
        c.getTime();
        return c;
    }

    private TimeZone getTimeZone() {
        return timePanel.getCalendar().getTimeZone();
    }

    public static void main(final String[] args) {
        try {
            final DateTimePanel dp = new DateTimePanel();
            JOptionPane.showMessageDialog(null, dp);

            final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.FULL);
            dateFormat.setTimeZone(dp.getTimeZone());
            System.out.println(dateFormat.format(dp.getDate().getTime()));
            System.out.println(dp.getDate().getTime());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
