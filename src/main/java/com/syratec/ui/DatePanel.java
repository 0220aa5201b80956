package com.syratec.ui;

import com.syratec.constants.client.GenericConstants;
import com.syratec.util.Logger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Panel that represents selection of the date.
 */
public class DatePanel extends JPanel {
    /**
     * A DatePanel update callback interface
     */
    public static interface Callback {
        void onUpdate();
    }

    /**
     * View modes of DatePanel
     */
    public static enum Mode {
        /**
         * Date presented as a read-only text field with a popup calendar
         */
        SPINNER,
        /**
         * Date presented via set of plain UI components
         */
        WIDGETS,
        /**
         * Date presented as an editable text field with a popup calendar
         */
        EDITABLE_SPINNER
    }

    private static final Logger LOG = new Logger(DatePanel.class);
    /**
     * Static and shared by all panels that keep the default format. updateView and getText set its
     * time zone before each format, so it formats in the calling panel's zone.
     */
    private static final SimpleDateFormat FMT = new SimpleDateFormat(GenericConstants.CON_EEEEE_MMMMM_yyyy);
    private static final Font FONT = new Font(null, Font.PLAIN, 10);
    private DateFormat dateFormat = FMT;
    private JTextField textField;
    private final MonthTable monthTable;
    private JPopupMenu popupMenu;
    private final BasicArrowButton button = new BasicArrowButton(BasicArrowButton.EAST);
    /**
     * False means no date: the text field is empty and the table has no selected day. setCalendar
     * always sets it back to true.
     */
    private boolean isDateSet = true;
    private Calendar calendar = Calendar.getInstance();
    private final Mode mode;
    private String dateFormatPattern;
    private boolean isInternalUpdate = false; // This flag indicates internal change of content of text field to prevent call of callback listener with changes from non-user side.

    private Callback callback;

    /**
     * Constructor of DatePanel.
     */
    public DatePanel() {
        this(Mode.WIDGETS);
    }

    /**
     * Constructor of DatePanel.
     *
     * @param mode A view way of DatePanel
     */
    public DatePanel(final Mode mode) {
        this(mode, FONT);
    }

    /**
     * Constructor of DatePanel.
     *
     * @param mode A view way of DatePanel
     * @param font A Font for date visualization
     */
    public DatePanel(final Mode mode, final Font font) {
        super(new BorderLayout(0, 0));
        monthTable = new MonthTable(true, true);
        monthTable.setFont(font);
        this.mode = mode;
        init(font);

        // Called after init so the text field, when present, already exists and receives the first
        // formatted date.
        setCalendar(Calendar.getInstance());

        // We assume that preferred size is the min size of this panel
        setMinimumSize(getPreferredSize());
    }

    /**
     * Set of a callback listener that will be called on update by user.
     *
     * @param callback A listener for update of this component
     */
    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    /**
     * Delegates set number of columns of text field field to inner text field
     *
     * @param columns number of columns of text field
     */
    public void setColumns(final int columns) {
        if (textField != null) {
            textField.setColumns(columns);
        }
    }

    protected void init(final Font font) {
        if (mode != Mode.WIDGETS) {
            add(button, BorderLayout.WEST);
            textField = new JTextField();

            final Color tfBackgroundUIResource = UIManager.getColor("FormattedTextField.background");
            if (tfBackgroundUIResource != null) {
                // Copying into a plain Color drops any UIResource marker. The look and feel then
                // treats this background as set by the application and does not swap it when
                // editability changes.
                textField.setBackground(new Color(tfBackgroundUIResource.getRGB(), true));
            }

            if (mode != Mode.EDITABLE_SPINNER) {
                textField.setEditable(false);
            }

            textField.addCaretListener(new CaretListener() {
                @Override
                public void caretUpdate(final CaretEvent e) {
                    // User edits and clicks move the caret and fire the callback; isInternalUpdate
                    // suppresses this while updateView rewrites the text.
                    if (callback != null && !isInternalUpdate) {
                        updateCalendar();
                        callback.onUpdate();
                    }
                }
            });
            add(textField, BorderLayout.CENTER);

            popupMenu = new JPopupMenu();
            popupMenu.add(monthTable);
            popupMenu.setBackground(Color.WHITE);

            monthTable.table.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(final KeyEvent e) {
                    switch (e.getKeyCode()) {
                        // Escape falls through to the Enter case. It first resets the table to the
                        // stored calendar, so closing commits the old date. Enter closes and
                        // commits the table's current choice.
                        case KeyEvent.VK_ESCAPE:
                            monthTable.update(calendar);
                        case KeyEvent.VK_ENTER:
                            popupMenu.setVisible(false);
                            break;
                    }
                }
            });

            monthTable.table.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(final MouseEvent e) {
                    if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
                        popupMenu.setVisible(false);
                    }
                }
            });

            popupMenu.addPropertyChangeListener("visible", new PropertyChangeListener() {
                @Override
                public void propertyChange(final PropertyChangeEvent e) {
                    // Every way the popup closes ends here: Escape, Enter, a double-click or a
                    // click outside it. The table selection is committed and the callback fires.
                    if (!(Boolean) e.getNewValue()) {
                        onMonthTableChange();
                    }
                }
            });

            button.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(final MouseEvent e) {
                    LOG.entering("mouseClicked", e);
                    if (!textField.isEnabled() || !button.isEnabled()) {
                        return;
                    }
                    if (monthTable.isShowing()) {
                        popupMenu.setVisible(false);
                    } else {
                        if (SwingUtilities.isLeftMouseButton(e) && !monthTable.isShowing()) {
                            // An empty panel opens the popup on today's date rather than on a
                            // cleared calendar.
                            if (!isDateSet) {
                                final Calendar c = (Calendar) calendar.clone();
                                c.setTime(new Date());
                                setCalendar(c);
                                isDateSet = true;
                            }
                            // Parse any typed text first so the popup opens on what the field
                            // currently shows.
                            updateCalendar();
                            monthTable.update(calendar);
                            popupMenu.show(e.getComponent(), button.getX(), button.getY() + button.getHeight());
                        }
                    }
                }
            });
        } else {
            add(monthTable, BorderLayout.CENTER);
            monthTable.table.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(final MouseEvent e) {
                    // Without a popup, every press in the table commits the selection at once.
                    onMonthTableChange();
                }
            });
        }
    }

    /**
     * Set of a TimeZone for calendar. This function will repaint date panel.
     *
     * @param timeZone A TimeZone for calendar
     */
    public void setTimeZone(final TimeZone timeZone) {
        calendar.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
        updateView();
    }

    /**
     * Sets a format for showing of date. Works if panel is in a mode instance that differs from the mode WIDGETS.
     * This function will repaint date panel.
     *
     * @param dateFormat A format for date visualization
     */
    public void setFormat(final DateFormat dateFormat) {
        this.dateFormat = dateFormat == null ? FMT : dateFormat;
        updateView();
    }

    /**
     * Sets format pattern for showing of date. Works if panel is in a mode instance that differs from the mode WIDGETS.
     * This function will repaint date panel.
     *
     * @param dateFormatPattern Date format pattern for date visualization
     */
    public void setFormatPattern(final String dateFormatPattern) {
        this.dateFormatPattern = dateFormatPattern;
        // Non-lenient parsing makes updateCalendar reject text such as a 13th month instead of
        // rolling it into the next year. The pattern must not be null.
        final DateFormat f = new SimpleDateFormat(dateFormatPattern);
        f.setLenient(false);
        setFormat(f);
    }

    /**
     * Sets specific date to the panel. This function will repaint date panel.
     *
     * @param date A timestamp of the date
     */
    public void setDate(final Date date) {
        // Only EDITABLE_SPINNER can be emptied by null; other modes treat null as the current
        // time.
        if (mode == Mode.EDITABLE_SPINNER && date == null) {
            setEmptyDate();
        } else {
            final Calendar c = (Calendar) calendar.clone();
            c.setTime(date == null ? new Date() : date);
            setCalendar(c);
            isDateSet = true;
        }
        updateView();
    }

    /**
     * Returns current text of DatePanel's view.
     * Note that this method used also in EDITABLE_SPINNER where text of a presented date differs from current text field content according to a user editing.
     *
     * @return A date in a string representation
     */
    public String getText() {
        if (textField != null) {
            return textField.getText();
        }
        if (isDateSet) {
            dateFormat.setTimeZone(calendar.getTimeZone());
        }
        return isDateSet ? dateFormat.format(getCalendar().getTime()) : "";
    }

    /**
     * Sets that there are no any date have been set to the date panel.
     * If the panel has a text field, it will reset text in the text field of panel to an empty string.
     */
    public void setEmptyDate() {
        isDateSet = false;
        calendar.clear();
        updateView();
    }

    /**
     * Returns calendar that corresponds to selected date.
     *
     * @return Calendar with internal state corresponds to displayed (selected) date
     */
    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }

    /**
     * Sets a new date to the panel. Overrides selected date.
     *
     * @param cal A calendar with new selected date
     */
    public void setCalendar(final Calendar cal) {
        // Cloned so the caller's calendar is never shared. The time is then cut to midnight in the
        // calendar's own zone, e.g. 14:35:12.500 becomes 00:00:00.000.
        calendar = cal == null ? Calendar.getInstance() : (Calendar) cal.clone();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Forces the pending field changes to be computed now, before the calendar is cloned or
        // read.
        calendar.getTime();
        isDateSet = true;
        updateView();
    }

    /**
     * textField and popupMenu exist only outside WIDGETS mode; this method, setEditable and
     * isPopupVisible need a text-field mode.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        textField.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    public void setEditable(final boolean editable) {
        textField.setEditable(editable);
        button.setEnabled(editable);
    }

    /**
     * @return true if popup form with date selection is visible and false otherwise.
     */
    public boolean isPopupVisible() {
        return popupMenu.isVisible();
    }

    private void updateView() {
        if (isDateSet) {
            monthTable.update(calendar);
        } else {
            monthTable.setSelectedDay(null);
        }
        if (textField != null) {
            if (isDateSet) {
                // Format in the calendar's zone so the text shows the same day the calendar holds.
                dateFormat.setTimeZone(calendar.getTimeZone());
                final String date = dateFormat.format(calendar.getTime());
                // Rewriting only on change keeps the caret where the user left it when the text
                // already matches.
                if (!date.equals(textField.getText())) {
                    isInternalUpdate = true;
                    try {
                        textField.setText(date);
                        textField.setCaretPosition(0);
                    } finally {
                        isInternalUpdate = false;
                    }
                }
            } else {
                isInternalUpdate = true;
                try {
                    textField.setText("");
                } finally {
                    isInternalUpdate = false;
                }
            }
        }
    }

    private void onMonthTableChange() {
        // If no day can be parsed from the table, day 1 of the chosen month is used.
        int day = -1;
        try {
            day = Integer.parseInt(monthTable.getSelectedDay());
        } catch (final Throwable e) {
        }
        calendar.set(Calendar.YEAR, monthTable.getYear());
        calendar.set(Calendar.MONTH, monthTable.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, day == -1 ? 1 : day);
        isDateSet = true;
        updateView();
        if (callback != null) {
            callback.onUpdate();
        }
    }

    /**
     * This function just returns inner state of the date setting.
     *
     * @return true if calendar of the panel has been set and false otherwise.
     */
    public boolean isDateSet() {
        return isDateSet;
    }

    private void updateCalendar() {
        // Only an editable field with a pattern is parsed. Text that fails to parse is logged and
        // the calendar keeps its previous date.
        if (mode == Mode.EDITABLE_SPINNER && dateFormatPattern != null) {
            try {
                final Date dateFromTextField = dateFormat.parse(getText());
                final Date correctedDate = UIUtils.createDateFromOriginalAndCalendar(dateFromTextField, dateFormatPattern, getCalendar());
                calendar.setTime(correctedDate);
            } catch (final Exception e) {
                LOG.warn("updateCalendar", e);
            }
        }
    }
}
