package com.syratec.ui.schedule;

import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.constants.client.nt.LogConstants;
import com.syratec.ui.MonthTable;
import com.syratec.ui.event.MonthChangeEvent;
import com.syratec.ui.event.MonthChangeListener;
import com.syratec.ui.schedule.event.DayChangeEvent;
import com.syratec.ui.schedule.event.DayChangeListener;
import com.syratec.util.CalendarUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows three consecutive months side by side, with vertical separators between them. Picking a
 * day in one table clears the others and notifies DayChangeListeners. Stepping past an outer table
 * shifts all three by one month.
 */
public class CalendarBrowser extends JPanel implements MonthChangeListener, ListSelectionListener {

    static final Insets HEADER_INSETS = new Insets(2, 2, 2, 2);

    static final Insets NO_INSETS = new Insets(0, 0, 0, 0);

    /**
     * A null family name gives the logical default font.
     */
    static final Font FONT = new Font(null, Font.PLAIN, 8);

    /**
     * Keys for months. getMonthTable(Object) expects one of these three.
     */
    static final Integer LEFT = new Integer(0);

    static final Integer MIDDLE = new Integer(1);

    static final Integer RIGHT = new Integer(2);

    /**
     * A HashMap, so loops over values() visit the tables in no fixed order.
     */
    protected HashMap months = new HashMap();

    /**
     * Guarded by its own lock when adding, removing and copying for notification.
     */
    protected ArrayList dayChangeListeners = new ArrayList();

    /**
     * Creates a CalendarBrowser with three month tables: left, middle and right.
     */
    public CalendarBrowser() {
        init();
    }

    /**
     * Constructor
     * 
     * @param c is a Calendar dictating the target month for the current month.
     */
    public CalendarBrowser(Calendar c) {
        // Shows the month before c, the month of c and the month after. update changes c in place,
        // leaving it one month later.
        this();
        update(c);
    }

    /**
     * Used to create header cells.
     */
    protected static JLabel createLabel(GridBagLayout gridBag, GridBagConstraints c, JPanel panel) {
        JLabel label = new JLabel();
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setFont(FONT);
        label.setOpaque(true);
        label.setBackground(Color.RED);
        gridBag.setConstraints(label, c);
        panel.add(label);
        return label;
    }

    /**
     * Used to create separators between the months.
     */
    protected static void createSeparator(GridBagLayout gridBag, GridBagConstraints c, JPanel panel) {
        JSeparator sep = new JSeparator(SwingConstants.VERTICAL);
        sep.setForeground(Color.BLACK);
        gridBag.setConstraints(sep, c);
        panel.add(sep);
    }

    /**
     * Initializes and registers all listeners etc.
     */
    protected void init() {

        // create the layout
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gridBag);

        setBackground(Color.WHITE);

        // create the left month table
        c.gridx = 0;
        // Tables sit in columns 0, 2 and 4, with separators in 1 and 3. weighty 1 with VERTICAL
        // fill stretches each to the panel height.
        c.gridy = 0;
        c.weighty = 1;
        c.fill = GridBagConstraints.VERTICAL;
        c.insets = NO_INSETS;
        MonthTable month = new MonthTable(true, false);
        months.put(LEFT, month);
        gridBag.setConstraints(month, c);
        add(month);

        c.gridx++;
        // Separators get the header insets, so they stand 2 pixels clear of the tables.
        c.insets = HEADER_INSETS;
        createSeparator(gridBag, c, this);
        c.gridx++;
        c.insets = NO_INSETS;

        // create the middle month table
        month = new MonthTable(false, false);
        months.put(MIDDLE, month);
        gridBag.setConstraints(month, c);
        add(month);

        c.gridx++;
        c.insets = HEADER_INSETS;
        createSeparator(gridBag, c, this);
        c.gridx++;
        c.insets = NO_INSETS;

        // create the right month table
        month = new MonthTable(false, true);
        months.put(RIGHT, month);
        gridBag.setConstraints(month, c);
        add(month);

        // register the month change and selection listeners
        for (Iterator i = months.values().iterator(); i.hasNext();) {
            month = (MonthTable) i.next();
            month.setFont(FONT);
            month.addMonthChangeListener(this);
            // Both row and column selection models feed valueChanged, so a change of column alone
            // is also seen.
            month.table.getSelectionModel().addListSelectionListener(this);
            month.table.getColumnModel().getSelectionModel().addListSelectionListener(this);
        }
    }

    /**
     * Given a list selection event, this method will determine which month
     * table the event emanated from.
     * 
     * @param e is the event
     */
    protected MonthTable getMonthTable(ListSelectionEvent e) {
        // Matches the event source against either selection model of each table. Returns null if
        // it belongs to none.
        for (Iterator i = months.values().iterator(); i.hasNext();) {
            MonthTable month = (MonthTable) i.next();
            if (month.table.getSelectionModel().equals(e.getSource()) || month.table.getColumnModel().getSelectionModel().equals(e.getSource())) {
                return month;
            }
        }
        return null;
    }

    /**
     * Called when a list selection on any month table changes.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {

        // disregard
        if (e.getValueIsAdjusting() || e.getSource() == null) {
            // Only the final, non-adjusting event is handled.
            return;
        }

        // make sure the call can be resolved down to a month table
        MonthTable source = getMonthTable(e);
        // A cleared selection fires no day event.
        if (source == null || source.getSelectedDay() == null) {
            return;
        }

        // remove all selection from the other months not the source
        for (Iterator i = months.values().iterator(); i.hasNext();) {
            MonthTable month = (MonthTable) i.next();
            if (!source.equals(month)) {
                month.setSelectedDay(null);
            }
        }

        // create a clone of the listeners
        ArrayList al = null;
        // Listeners are copied under the lock, so they are notified outside it and may add or
        // remove listeners meanwhile.
        synchronized (dayChangeListeners) {
            al = new ArrayList(dayChangeListeners);
        }

        // fire the day change event for the selected day
        if (!al.isEmpty()) {
            Calendar c = Calendar.getInstance();
            CalendarUtil.clear(c);
            c.set(Calendar.YEAR, source.getYear());
            c.set(Calendar.MONTH, source.getMonth());
            // getSelectedDay holds the day number as text.
            c.set(Calendar.DATE, Integer.parseInt(source.getSelectedDay()));
            DayChangeEvent event = new DayChangeEvent(this, c);
            for (Iterator i = al.iterator(); i.hasNext();) {
                DayChangeListener listener = (DayChangeListener) i.next();
                listener.onDayChange(event);
            }
        }
    }

    /**
     * Registers the specified listener.
     * 
     * @param listener is the listener to register.
     */
    public void addDayChangeListener(DayChangeListener listener) {
        synchronized (dayChangeListeners) {
            // Duplicates are ignored, so each listener is notified once per change.
            if (!dayChangeListeners.contains(listener)) {
                dayChangeListeners.add(listener);
            }
        }
    }

    /**
     * Removes the specified listener.
     * 
     * @param listener is the listener to remove.
     */
    public void removeDayChangeListener(DayChangeListener listener) {
        synchronized (dayChangeListeners) {
            dayChangeListeners.remove(listener);
        }
    }

    /**
     * Gets the left month table.
     */
    protected MonthTable getLeftMonth() {
        return getMonthTable(LEFT);
    }

    /**
     * Gets the middle month table.
     */
    protected MonthTable getMiddleMonth() {
        return getMonthTable(MIDDLE);
    }

    /**
     * Gets the right month table.
     */
    protected MonthTable getRightMonth() {
        return getMonthTable(RIGHT);
    }

    /**
     * Gets any of the month tables
     * 
     * @param identifier one of LEFT,MIDDLE or RIGHT
     */
    protected MonthTable getMonthTable(Object identifier) {
        return (MonthTable) months.get(identifier);
    }

    /**
     * Invoked when the month will change.
     */
    @Override
    public void onMonthChangeRequest(MonthChangeEvent e) {

        // clear out the day selections
        getLeftMonth().setSelectedDay(null);
        getMiddleMonth().setSelectedDay(null);
        getRightMonth().setSelectedDay(null);

        // update the appropriate tables with the new calendars

        if (e.getSource().equals(getLeftMonth())) {
            // Stepping forward off the left table moves the selection to day one of the middle
            // table. No months change.
            if (e.getIncrement()) {
                getMiddleMonth().table.requestFocus();
                getMiddleMonth().setSelectedDay(GenericConstants.CON_ONE);
            } else {

                // Stepping back off the left table shifts all three tables one month earlier. DATE
                // is set to 1 before MONTH, so a 31st cannot overflow into the month after a
                // shorter target month.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.DATE, 1);

                c.set(Calendar.YEAR, getLeftMonth().getYear());
                c.set(Calendar.MONTH, getLeftMonth().getMonth());
                CalendarUtil.rollMonth(c, false);
                getLeftMonth().update(c);
                CalendarUtil.rollMonth(c, true);
                getMiddleMonth().update(c);
                CalendarUtil.rollMonth(c, true);
                getRightMonth().update(c);

                // The selection follows to the last day of the new left month only when the event
                // carries a previously selected day.
                if (e.getLastSelectedDay() != null) {
                    getLeftMonth().table.requestFocus();
                    getLeftMonth().setSelectedDay(getLeftMonth().getLastDayOfMonth());
                }
            }
        } else if (e.getSource().equals(getMiddleMonth())) {
            // No months change here: the selection moves to a neighbouring table.
            if (e.getIncrement()) {
                getRightMonth().table.requestFocus();
                getRightMonth().setSelectedDay(GenericConstants.CON_ONE);
            } else {
                getLeftMonth().table.requestFocus();
                getLeftMonth().setSelectedDay(getLeftMonth().getLastDayOfMonth());
            }
        } else if (e.getSource().equals(getRightMonth())) {
            if (!e.getIncrement()) {
                getMiddleMonth().table.requestFocus();
                getMiddleMonth().setSelectedDay(getMiddleMonth().getLastDayOfMonth());
            } else {

                // Stepping forward off the right table makes the old middle month the left one, so
                // every table moves one month later.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.DATE, 1);

                c.set(Calendar.YEAR, getMiddleMonth().getYear());
                c.set(Calendar.MONTH, getMiddleMonth().getMonth());

                getLeftMonth().update(c);
                CalendarUtil.rollMonth(c, true);
                getMiddleMonth().update(c);
                CalendarUtil.rollMonth(c, true);
                getRightMonth().update(c);
                if (e.getLastSelectedDay() != null) {
                    getRightMonth().table.requestFocus();
                    getRightMonth().setSelectedDay(GenericConstants.CON_ONE);
                }
            }
        } else {
            // Selections were already cleared above. No table changes for an unknown source.
            System.out.println(MessageFormat.format(LogConstants.LOG_UNKNOWN_MONTH, e));
        }
    }

    /**
     * Updates the values for the browser.
     */
    public void update(Calendar cal) {

        // add (not roll) so the year changes across January/December
        cal.add(Calendar.MONTH, -1);
        // Example: cal in January gives December of the previous year, then January and February.
        // cal is left one month later than it came in.
        getLeftMonth().update(cal);

        cal.add(Calendar.MONTH, 1);
        getMiddleMonth().update(cal);

        cal.add(Calendar.MONTH, 1);
        getRightMonth().update(cal);
    }

    /**
     * Gets the month table that has a selected day.
     */
    public MonthTable getSelectedMonthTable() {
        // HashMap order, so if several tables have a selected day, any of them may be returned.
        for (Iterator i = months.values().iterator(); i.hasNext();) {
            MonthTable month = (MonthTable) i.next();
            if (month.getSelectedDay() != null) {
                return month;
            }
        }
        return null;
    }

    /**
     * Extracts a calendar from the selected month day.
     */
    public Calendar getCalendar() {
        MonthTable month = getSelectedMonthTable();
        if (month == null) {
            return null;
        }

        // DATE is set to 1 first, so setting MONTH cannot roll past the target month. The time of
        // day is left as the current time.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);
        c.set(Calendar.YEAR, month.getYear());
        c.set(Calendar.MONTH, month.getMonth());
        c.set(Calendar.DATE, Integer.parseInt(month.getSelectedDay()));
        return c;
    }
}
