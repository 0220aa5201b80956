/*
 * Shows one month as a Monday-first grid of day numbers under a month-and-year label, with
 * optional arrow buttons for the previous or next month. init lays out three GridBag rows: the
 * arrow header, a one-row table of weekday names, and a six-by-seven day table whose cells hold
 * day numbers as strings or the empty string. update copies the given Calendar, refills every cell
 * and records where day 1 and the last day fall; selection, today's border and getLastDayOfMonth
 * all read that grid. Arrow clicks go through monthChange, which hands a MonthChangeEvent to
 * registered listeners, or to this panel's own onMonthChangeRequest when none are registered.
 */
package com.syratec.ui;

import static com.syratec.constants.client.GenericConstants.CON_MMMMM_YYYY;
import static com.syratec.constants.client.nt.GenericConstants.CON_EMPTY_STRING;
import static com.syratec.constants.client.nt.GenericConstants.CON_FONT_SIZE;
import static com.syratec.constants.client.nt.GenericConstants.CON_ONE;

import com.syratec.constants.client.UIConstants;
import com.syratec.ui.event.MonthChangeEvent;
import com.syratec.ui.event.MonthChangeListener;
import com.syratec.ui.tables.Five9Table;
import com.syratec.util.CalendarUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

public class MonthTable extends JPanel implements ActionListener, MonthChangeListener {
	
	/**
	 * Six weeks of seven days covers any month: a 31-day month starting on Sunday puts day 1 at
	 * cell 6 and day 31 at cell 36.
	 */
	private static final int NUM_OF_CELLS = 42;
	/**
	 * Header cells for the seven columns; update puts Monday in column 0 and Sunday in column 6,
	 * so this order must match.
	 */
	private static final Object [] HEADER_ROW = new Object [] {
		UIConstants.UI_MON_FL, UIConstants.UI_TUE_FL,
		UIConstants.UI_WED_FL, UIConstants.UI_THU_FL,
		UIConstants.UI_FRI_FL, UIConstants.UI_SAT_FL,
		UIConstants.UI_SUN_FL
	};

	// Member fields
	
	private final SimpleDateFormat MONTH_FMT = new SimpleDateFormat(CON_MMMMM_YYYY);
	/**
	 * Minimum size of both arrow panels and preferred size of the month label.
	 */
	private static final Dimension BTN_D = new Dimension(16, 16);
	/**
	 * Drawn by DayRenderer around the cell that isToday picks out.
	 */
	static final Border TODAY_BORDER = BorderFactory.createLineBorder(Color.RED, 1);
	/**
	 * Guarded by synchronizing on the list itself; monthChange notifies from a copy, so the list
	 * may change while listeners run.
	 */
	private final ArrayList<MonthChangeListener> monthChangeListeners = new ArrayList<MonthChangeListener>();
	
	/**
	 * Used directly by the weekday header table; DayRenderer extends the same class for the day
	 * grid.
	 */
	JLabelCellRenderer renderer;
	
	JLabel headerLabel;
	
	JTable headerTable;
	MonthModel headerModel;
	
	/**
	 * Cells of model are written only by update and clearCellsUntil, and are read back as strings
	 * by selection and today checks.
	 */
	public JTable table;
	MonthModel model;
	
	// today
	volatile Calendar today;
	
	// first and last rows/columns containing numbers of the month
	volatile int firstColumn = 0;
	volatile int lastColumn = 0;
	/**
	 * Row and column of day 1 and of the last day, written by update; getLastDayOfMonth reads
	 * lastRow and lastColumn.
	 */
	volatile int firstRow = 0;
	volatile int lastRow = 0;
	
	/**
	 * Private clone made by update and left at day 1 of the shown month; null until the first
	 * update, so getYear and getMonth need one first.
	 */
	volatile Calendar calendar;
	
	// can user browse by months  left/right
	volatile boolean canBrowseLeft;
	volatile boolean canBrowseRight;
	
	/**
	 * Seven columns named 0 to 6 with read-only cells, shared by the header and the day grid.
	 */
	private class MonthModel extends DefaultTableModel {
		
		public MonthModel() {
			for (int i = 0; i < 7; i++)
				addColumn(Integer.toString(i));
		}
		
		public boolean isCellEditable(int row, int column) {
			return false;
		}
		
	};
	
	/**
	 * No arrow buttons and no month shown until update is called.
	 */
	public MonthTable() {
		this(false, false);
	}
	
	public MonthTable(Calendar c) {
		this();
		update(c);
	}
	
	public MonthTable(Calendar c, boolean canBrowseLeft, boolean canBrowseRight) {
		this(canBrowseLeft, canBrowseRight);
		update(c);
	}
	
	public MonthTable(boolean canBrowseLeft, boolean canBrowseRight) {
		init(canBrowseLeft, canBrowseRight);
	}
	
	/**
	 * renderer must exist before addDaysOfWeekHeader uses it, and the three add methods share one
	 * GridBagConstraints, each setting the fields its row needs.
	 */
	protected void init(boolean canBrowseLeft, boolean canBrowseRight) {
		// Captured once, so the today border stays on the same date for the panel's lifetime.
		today = Calendar.getInstance();
		this.canBrowseLeft = canBrowseLeft;
		this.canBrowseRight = canBrowseRight;
		
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		
		setLayout(gridBag);
		setBackground(Color.WHITE);
		renderer = new JLabelCellRenderer();
		addBrowsingHeader(canBrowseLeft, canBrowseRight, gridBag, c);
		addDaysOfWeekHeader(gridBag, c);
		addDaysInMonthTable(gridBag, c);
	}
	
	/**
	 * Row 2 spans all three header columns and takes all spare space in both directions.
	 */
	protected void addDaysInMonthTable(GridBagLayout gridBag, GridBagConstraints c) {

    c.gridx = 0;
    c.gridy = 2;
    c.gridwidth = 3;
    c.weightx = 1;
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
		model = new MonthModel();
		table = new Five9Table(model);
		
		// fill model with empty object
		
		for (int i = 0; i < 6; i++) {
			Object [] obj = new Object[7];
			model.addRow(obj);
		}
		table.setShowGrid(false);
		table.setCellSelectionEnabled(true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Registering for Object.class covers every column, since the model reports no narrower
		// column class.
		table.setDefaultRenderer(Object.class, new DayRenderer());
		gridBag.setConstraints(table, c);
		add(table);
	}
	
	/**
	 * Row 1 holds a single non-selectable row of HEADER_ROW.
	 */
	protected void addDaysOfWeekHeader(GridBagLayout gridBag, GridBagConstraints c) {

		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 3;
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		headerModel = new MonthModel();
		headerTable = new Five9Table(headerModel);
		headerTable.setDefaultRenderer(Object.class, renderer);
		headerTable.setShowGrid(false);
		headerTable.setCellSelectionEnabled(false);
		headerTable.setRowSelectionAllowed(false);
		headerTable.setBackground(Color.GRAY);
		headerTable.setForeground(Color.WHITE);

		headerModel.addRow(HEADER_ROW);
		gridBag.setConstraints(headerTable, c);
		add(headerTable);
	}

	/**
	 * Row 0 has three cells: a west panel for the left arrow, the stretching month label, and an
	 * east panel for the right arrow; both panels are added even without a button, keeping the
	 * label in column 1.
	 */
	protected void addBrowsingHeader(boolean canBrowseLeft, boolean canBrowseRight, GridBagLayout gridBag,
			GridBagConstraints c) {
		c.gridy = 0;
		c.gridx = 0;
		c.gridwidth = 1;
		c.weightx = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.setMinimumSize(BTN_D);
		panel.setBackground(null);
		
		if (canBrowseLeft) {
			BasicArrowButton bab = new BasicArrowButton(BasicArrowButton.WEST);
			bab.setActionCommand(UIConstants.UI_PREVIOUS_MONTH_MINUS);
			bab.addActionListener(this);
			panel.add(bab);
		}
		gridBag.setConstraints(panel, c);
		add(panel);
		
		c.gridx++;
		c.anchor = GridBagConstraints.CENTER;
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		headerLabel = new JLabel();
		headerLabel.setOpaque(true);
		headerLabel.setBackground(null);
		headerLabel.setHorizontalAlignment(JLabel.CENTER);
		headerLabel.setPreferredSize(BTN_D);
		gridBag.setConstraints(headerLabel, c);
		add(headerLabel);
		
		c.gridx++;
		c.weightx = 0;
		c.anchor = GridBagConstraints.EAST;
		c.fill = GridBagConstraints.NONE;
		panel = new JPanel(new BorderLayout());
		panel.setMinimumSize(BTN_D);
		panel.setBackground(null);
		
		if (canBrowseRight) {
			BasicArrowButton bab = new BasicArrowButton(BasicArrowButton.EAST);
			bab.setActionCommand(UIConstants.UI_NEXT_MONTH_PLUS);
			bab.addActionListener(this);
			panel.add(bab);
		}
		gridBag.setConstraints(panel, c);
		add(panel);
	}
	
	/**
	 * Only the two arrow commands act; any other command is ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals(UIConstants.UI_NEXT_MONTH_PLUS))
			nextMonth();
		else if (e.getActionCommand().equals(UIConstants.UI_PREVIOUS_MONTH_MINUS))
			previousMonth();
	}
	
	/**
	 * The event captures the current selection (null if none) and the last day's text before any
	 * listener runs, so both describe the month being left. With no listeners the panel applies
	 * the change itself.
	 */
	protected void monthChange(boolean increment) {
		ArrayList<MonthChangeListener> toNotify = null; 
		
		synchronized (monthChangeListeners) {
			toNotify = new ArrayList<MonthChangeListener>(monthChangeListeners);
		}
		
		MonthChangeEvent event = 
			new MonthChangeEvent(this, increment, getSelectedDay(), getLastDayOfMonth());
		
		if (toNotify.isEmpty())
			onMonthChangeRequest(event);
		else
			for (final MonthChangeListener listener : toNotify)
				if (listener != null)
					listener.onMonthChangeRequest(event);
	}

	/**
	 * Clears the selection, rolls the stored calendar by the event's direction and redraws with
	 * update(…, false), so no day is reselected.
	 */
	public synchronized void onMonthChangeRequest(MonthChangeEvent e) {
		setSelectedDay(null);
		CalendarUtil.rollMonth(calendar, e.getIncrement());
		update(calendar, false);
	}
	
	protected void nextMonth() {
		nextMonth(false);
	}

	/**
	 * Moves calendar to the next month
	 * 
	 * @param setFirstDaySelected <b>true</b> to select first day, <b>false</b> to leave no day selected
	 */
	protected void nextMonth(boolean setFirstDaySelected) {
		// Day 1 is selected after the change has been handled, so it targets the redrawn grid.
		monthChange(true);
		if (setFirstDaySelected)
			setSelectedDay(CON_ONE);
	}

	protected void previousMonth() {
		previousMonth(false);
	}
	
	/**
	 * Moves calendar to the previous month
	 * 
	 * @param setLastDaySelected <b>true</b> to select last day, <b>false</b> to leave no day selected
	 */
	protected void previousMonth(boolean setLastDaySelected) {
		monthChange(false);
		// getLastDayOfMonth runs after the change, so it reads the new month's last cell.
		if (setLastDaySelected)
			setSelectedDay(getLastDayOfMonth());
	}
	
	/**
	 * Row height is font size + 4 and each column prefers size + 8; a 12-point font gives 16-pixel
	 * rows and 20-pixel columns. The null checks matter because JPanel construction can call
	 * setFont before these fields are assigned.
	 */
	public void setFont(Font font) {
		if (headerTable != null) {
			headerTable.setFont(font);
			headerTable.setRowHeight(font.getSize() + 4);
			TableColumnModel colModel = headerTable.getColumnModel();
			for (int i = 0; i < colModel.getColumnCount(); i++)
				colModel.getColumn(i).setPreferredWidth(font.getSize() + 8);
		}
		
		if (table != null) {
			table.setFont(font);
			table.setRowHeight(font.getSize() + 4);
			TableColumnModel colModel = table.getColumnModel();
			for (int i = 0; i < colModel.getColumnCount(); i++)
				colModel.getColumn(i).setPreferredWidth(font.getSize() + 8);
		}
		
		if (headerLabel != null)
			headerLabel.setFont(font);
		
		super.setFont(font);
	}
	
	/**
	 * Centers cell text; the weekday header uses it unchanged.
	 */
	private class JLabelCellRenderer extends DefaultTableCellRenderer {
		
		public JLabelCellRenderer() {
			super();
			setHorizontalAlignment(SwingConstants.CENTER);
		}
		
	};
	
	/**
	 * One renderer component is reused for all cells, so the border is cleared on every cell that
	 * is not today.
	 */
	private class DayRenderer extends JLabelCellRenderer {
		
		public Component getTableCellRendererComponent(
			JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column
		) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			if (isToday(row, column))
				setBorder(TODAY_BORDER);
			else
				setBorder(null);
			return this;
		}
	};

	/**
	 * True only when the shown year and month equal today's and the cell's text parses to today's
	 * day; blank cells fail to parse and return false from the catch.
	 */
	protected boolean isToday(int row, int col) {
		if (row == -1 || col == -1 || calendar == null || today == null)
			return false;
		
		if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR))
			if (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
				try {
					return Integer.parseInt((String) table.getValueAt(row, col)) == today.get(Calendar.DAY_OF_MONTH);
				} catch (Exception e) {
					return false;
				}
			} else
				return false;
		else
			return false;
	}
	
	/**
	 * Shows c's month and selects c's day of month.
	 */
	public void update(Calendar c) {
		update(c, true);
	}
	
	/**
	 * Updates all month table data
	 * 
	 * @param c <b>Calendar</b> object
	 * @param updateSelectedDay <b>true</b> to select the day of month of the calendar,
	 * <b>false</b> to leave the selection unchanged
	 */
	public void update(Calendar c, boolean updateSelectedDay) {
		// Cloned so that setting day 1 here and rolling later leave the caller's Calendar
		// unchanged.
		calendar = (Calendar) c.clone();
		
		// Formatting in the calendar's own zone keeps the label's month in step with the fields
		// read below.
		MONTH_FMT.setTimeZone(calendar.getTimeZone());
		headerLabel.setText(MONTH_FMT.format(calendar.getTime()));
		
		String selectedDay = null;
		
		if (updateSelectedDay)
			try {
				// Read before the day is reset to 1 below.
				selectedDay = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
			} catch (Exception e) {
					selectedDay = (String) model.getValueAt(table.getSelectedRow(), table.getSelectedColumn());
			}
		
		// set day of month to the "magic" day - 1. Cells in model do not depend on day of month
		// the day of month will be updated in selected day method
		
		calendar.set(Calendar.DATE, 1);
		int lastNumberDay = calendar.getActualMaximum(Calendar.DATE);
		int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); // Sunday ... Saturday = 1 ... 7
		// Converts Calendar's Sunday=1..Saturday=7 to a Monday-first index: Monday gives 0,
		// Wednesday 2, Sunday 6. A month starting on Wednesday puts day 1 at row 0, column 2.
		int firstCell = firstDayOfWeek == Calendar.SUNDAY ? 6 : firstDayOfWeek - 2; // starting from monday
		// Blanks cells before day 1; the loop rewrites every cell from firstCell to 41, so all 42
		// are refreshed.
		clearCellsUntil(firstCell);
		
		// y runs past the month's length, so trailing cells get the empty string.
		int y = 1;
		for (int i = firstCell; i < NUM_OF_CELLS; i++) {
			int row = i / 7;
			int col = i % 7;
			String val = CON_EMPTY_STRING;
			if (y <= lastNumberDay) {
				if (y == 1) {
					firstRow = row;
					firstColumn = col;
				}
				
				else if (y == lastNumberDay) {
					// For a 30-day month starting on Wednesday, day 30 lands at cell 2 + 29 = 31:
					// row 4, column 3.
					lastRow = row;
					lastColumn = col;
				}
				
				val = Integer.toString(y);
			}
			
			model.setValueAt(val, i / 7, i % 7);
			y++;
		}
		
		try {
			if (updateSelectedDay && selectedDay != null) {
				int sd = Integer.parseInt(selectedDay);
				// Clamps to the month's length, so 31 becomes 30 in a 30-day month.
				setSelectedDay(sd > lastNumberDay ? lastNumberDay : sd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void clearCellsUntil(int firstCell) {
		for (int i = 0; i < firstCell; i++)
			model.setValueAt(CON_EMPTY_STRING, i / 7, i % 7);
	}
	
	/**
	 * Duplicates are ignored, so each listener gets one call per change.
	 */
	public void addMonthChangeListener(MonthChangeListener listener) {
		synchronized (monthChangeListeners) {
			if (!monthChangeListeners.contains(listener))
				monthChangeListeners.add(listener);
		}
	}
	
	public void removeMonthChangeListener(MonthChangeListener listener) {
		synchronized (monthChangeListeners) {
			monthChangeListeners.remove(listener);
		}
	}
	
	public int getYear() {
		return calendar.get(Calendar.YEAR);
	}
	
	public int getMonth() {
		return calendar.get(Calendar.MONTH);
	}
	
	/**
	 * Text of the cell update recorded as the last day, such as "31"; before the first update this
	 * is cell 0,0.
	 */
	public String getLastDayOfMonth() {
		return (String) model.getValueAt(lastRow, lastColumn);
	}
	
	/**
	 * Null when nothing is selected or the selected cell is a blank padding cell.
	 */
	public String getSelectedDay() {
		
		if (table.getSelectedRow() == -1 || table.getSelectedColumn() == -1)
			return null;
		
		String day = (String) model.getValueAt(table.getSelectedRow(), table.getSelectedColumn()); 
		
		if (day == null || day.equals(CON_EMPTY_STRING))
			return null;
		else
			return day;
	}
	
	/**
	 * Sets selected day of month
	 * 
	 * @param day - <b>String</b> representation of the day. It could be <b>null</b>, then table.clearSelection()
	 * would be called
	 */
	public void setSelectedDay(String day) {
		if (day == null)
			table.clearSelection();
		else {
			// Scans all 42 cells and selects the first whose text equals day; both false flags
			// make changeSelection replace the selection.
			for (int i = 0; i < NUM_OF_CELLS; i++) {
				int row = i / 7;
				int col = i % 7;
				if (model.getValueAt(row, col).equals(day)) {
					table.changeSelection(row, col, false, false);
					return;
				}
			}
			// could not change selection - seems like day was bigger than last day in a month
			// on this iteration so let's call on the last day of a month
			setSelectedDay(getLastDayOfMonth());
		}
	}
	
	public void setSelectedDay(int dayOfMonth) {
		setSelectedDay(Integer.toString(dayOfMonth));
	}
	
	/**
	 * Demo window: args[0] and args[1] turn on the left and right arrows (only "true", in any
	 * case, does), and the CON_FONT_SIZE system property, when set, gives the font size in points.
	 */
	public static void main(String [] args) {
		try {
			JFrame frame = new JFrame(UIConstants.UI_MONTH_TABLE);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			
			MonthTable mt = new MonthTable(
				(args.length > 0 ? Boolean.valueOf(args[0]).booleanValue() : false), 
				(args.length > 1 ? Boolean.valueOf(args[1]).booleanValue() : false)
			);
			
			if (System.getProperty(CON_FONT_SIZE) != null)
				mt.setFont(new Font(null, Font.PLAIN, Integer.parseInt(System.getProperty(CON_FONT_SIZE))));
			mt.update(Calendar.getInstance());
			frame.getContentPane().add(mt);
			frame.pack();
			frame.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
