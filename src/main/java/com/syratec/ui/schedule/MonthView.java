/*
 * Builds a month calendar panel: a weekday header row, then six week rows of 42 day cells held in
 * a TreeMap by creation order, with a month scroll bar on the right. update finds the Monday on or
 * before the first of the month, then walks every cell in key order one day at a time. For each
 * cell it sets the date, the header colour and the background. Moving the scroll bar calls update
 * with the chosen month in the year shown. update also sets the scroll bar itself, and the stored
 * month turns the event that follows into a no-op.
 */
package com.syratec.ui.schedule;

import com.syratec.constants.client.GenericConstants;
import com.syratec.constants.client.UIConstants;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * Six weeks of a month, Monday first, one row per week: five weekday cells plus a last column
 * with Saturday above Sunday. The scroll bar picks the month within the year shown.
 */
public class MonthView extends JPanel implements AdjustmentListener {
	static final SimpleDateFormat H_FMT = new SimpleDateFormat(GenericConstants.CON_DD);
	static final SimpleDateFormat FIRST_LAST_FMT = new SimpleDateFormat(GenericConstants.CON_DD_MMMMM_YYYY);
	static final Insets NO_INSETS = new Insets(0, 0, 0, 0);
	static final Insets SEP_INSETS = new Insets(0, 0, 2, 0);
	static final Font FONT = new Font(null, Font.PLAIN, 10);
	/**
	 * Integer keys 0 to 41 mapped to the day cells.
	 */
	TreeMap days = new TreeMap();
	JScrollBar scrollBar;
	/**
	 * -1 until the first update; no Calendar.MONTH value equals it, so the first update never
	 * takes the early return.
	 */
	volatile int month = -1;
	volatile int year = -1;
	/**
	 * Read once in init; isToday compares cells against this moment, not the current clock.
	 */
	volatile Calendar today;

	public MonthView() {
		init();
	}

	/**
	 * update needs the scroll bar, so the no-argument constructor has to build the grid first.
	 */
	public MonthView(Calendar c) {
		this();
		update(c);
	}

	protected void init() {
		today = Calendar.getInstance();
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		this.setLayout(gridBag);
		addHeader(gridBag, c);
		// Six rows of seven days give 42 cells. No separator follows the last row.
		for (int i = 0; i < 6; i++) {
			addRow(gridBag, c);
			if (i < 5)
				addRowSeparator(gridBag, c);
		}
		// After the last addRow, gridx is 10 (day cells on even columns 0 to 10, separators on odd
		// columns), so the scroll bar goes in column 11, starting below the header on grid row 1.
		c.gridx++;
		c.gridy = 1;
		c.weightx = 0;
		c.weighty = 1.0;
		// Covers the grid rows that hold the six day rows (three grid rows each) and the
		// five separators between them.
		c.gridheight = 25;
		c.fill = GridBagConstraints.VERTICAL;
		// Value 0, extent 1 and range 0 to 12 leave selectable values 0 to 11, matching
		// Calendar.MONTH.
		scrollBar = new JScrollBar(JScrollBar.VERTICAL, 0, 1, 0, 12);
		scrollBar.addAdjustmentListener(this);
		gridBag.setConstraints(scrollBar, c);
		this.add(scrollBar);
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		// Ignores events fired while dragging, and the event that update itself fires through
		// setValue, because month already holds that value by then.
		if (!e.getValueIsAdjusting() && e.getValue() != month) {
			Calendar c = Calendar.getInstance();
			// start from the first so a short target month does not overflow
			c.set(Calendar.DAY_OF_MONTH, 1);
			c.set(Calendar.MONTH, e.getValue());
			// year is the year last shown, so the scroll bar only moves between months of one
			// year.
			c.set(Calendar.YEAR, year);
			update(c);
		}
	}

	protected void addRowSeparator(GridBagLayout gridBag, GridBagConstraints c) {
		c.gridy++;
		c.gridx = 0;
		// Spans all eleven columns: six day columns and five vertical separators.
		c.gridwidth = 11;
		c.weightx = 1;
		c.weighty = 0;
		JSeparator sep = new JSeparator();
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		this.add(sep);
	}

	protected void addRow(GridBagLayout gridBag, GridBagConstraints c) {
		// Each week takes three grid rows. The weekday cells and separators span all three, while
		// the last column puts Saturday on the first, a separator on the second and Sunday on the
		// third. With one separator row between weeks, week r starts on grid row 1 + 4r.
		c.gridy++;
		c.gridx = 0;
		c.gridheight = 3;
		// gridwidth is reset because addRowSeparator leaves it at 11.
		c.gridwidth = 1;
		c.weightx = 1;
		c.weighty = 1;
		c.fill = GridBagConstraints.BOTH;
		SummaryDay day = new MonthSummaryDay();
		// Keys run 0 to 41 in the order cells are added: left to right, top to bottom, Saturday
		// before Sunday. update walks the TreeMap in key order and relies on that order matching
		// consecutive days.
		days.put(new Integer(days.size()), day);
		gridBag.setConstraints(day, c);
		this.add(day);
		c.gridx++;
		c.weightx = 0;
		JSeparator sep = new JSeparator(JSeparator.VERTICAL);
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		this.add(sep);
		c.gridx++;
		c.weightx = 1;
		day = new MonthSummaryDay();
		days.put(new Integer(days.size()), day);
		gridBag.setConstraints(day, c);
		this.add(day);
		c.gridx++;
		c.weightx = 0;
		sep = new JSeparator(JSeparator.VERTICAL);
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		this.add(sep);
		c.gridx++;
		c.weightx = 1;
		day = new MonthSummaryDay();
		days.put(new Integer(days.size()), day);
		gridBag.setConstraints(day, c);
		this.add(day);
		c.gridx++;
		c.weightx = 0;
		sep = new JSeparator(JSeparator.VERTICAL);
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		this.add(sep);
		c.gridx++;
		c.weightx = 1;
		day = new MonthSummaryDay();
		days.put(new Integer(days.size()), day);
		gridBag.setConstraints(day, c);
		this.add(day);
		c.gridx++;
		c.weightx = 0;
		sep = new JSeparator(JSeparator.VERTICAL);
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		this.add(sep);
		c.gridx++;
		c.weightx = 1;
		day = new MonthSummaryDay();
		days.put(new Integer(days.size()), day);
		gridBag.setConstraints(day, c);
		this.add(day);
		c.gridx++;
		c.weightx = 0;
		sep = new JSeparator(JSeparator.VERTICAL);
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		this.add(sep);
		c.gridx++;
		// Saturday is one grid row high, so the separator and Sunday fit below it in the same
		// column; gridheight stays 1 for later calls.
		c.gridheight = 1;
		c.weightx = 1;
		day = new MonthSummaryDay();
		days.put(new Integer(days.size()), day);
		gridBag.setConstraints(day, c);
		this.add(day);
		c.gridy++;
		c.weighty = 0;
		sep = new JSeparator();
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		this.add(sep);
		c.gridy++;
		c.weighty = 1;
		day = new MonthSummaryDay();
		days.put(new Integer(days.size()), day);
		gridBag.setConstraints(day, c);
		this.add(day);
	}

	/**
	 * Supplies SummaryDay with the H_FMT date format and the 10-point FONT.
	 */
	class MonthSummaryDay extends SummaryDay {
		protected SimpleDateFormat getDateFormat() {
			return H_FMT;
		}

		protected Font getDateFont() {
			return FONT;
		}
	}

	protected void addHeader(GridBagLayout gridBag, GridBagConstraints c) {
		// Labels on even columns 0 to 10 line up over the day cells, and separators on odd columns
		// over the vertical separators; each separator gets SEP_INSETS, a 2-pixel bottom gap, and
		// insets go back to none before each label.
		c.gridy = 0;
		c.gridx = 0;
		c.weightx = 1;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.CENTER;
		JLabel label = new JLabel(UIConstants.UI_MONDAY);
		label.setBorder(BorderFactory
				.createEtchedBorder(EtchedBorder.LOWERED));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setBackground(Color.GRAY);
		label.setForeground(Color.WHITE);
		label.setOpaque(true);
		gridBag.setConstraints(label, c);
		this.add(label);
		c.gridx++;
		c.weightx = 0;
		c.insets = SEP_INSETS;
		JSeparator sep = new JSeparator(JSeparator.VERTICAL);
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		this.add(sep);
		c.gridx++;
		c.weightx = 1;
		c.insets = NO_INSETS;
		label = new JLabel(UIConstants.UI_TUESDAY);
		label.setBorder(BorderFactory
				.createEtchedBorder(EtchedBorder.LOWERED));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setBackground(Color.GRAY);
		label.setForeground(Color.WHITE);
		label.setOpaque(true);
		gridBag.setConstraints(label, c);
		this.add(label);
		c.gridx++;
		c.weightx = 0;
		c.insets = SEP_INSETS;
		sep = new JSeparator(JSeparator.VERTICAL);
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		this.add(sep);
		c.gridx++;
		c.weightx = 1;
		c.insets = NO_INSETS;
		label = new JLabel(UIConstants.UI_WEDNESDAY);
		label.setBorder(BorderFactory
				.createEtchedBorder(EtchedBorder.LOWERED));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setBackground(Color.GRAY);
		label.setForeground(Color.WHITE);
		label.setOpaque(true);
		gridBag.setConstraints(label, c);
		this.add(label);
		c.gridx++;
		c.weightx = 0;
		c.insets = SEP_INSETS;
		sep = new JSeparator(JSeparator.VERTICAL);
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		this.add(sep);
		c.gridx++;
		c.weightx = 1;
		c.insets = NO_INSETS;
		label = new JLabel(UIConstants.UI_THURSDAY);
		label.setBorder(BorderFactory
				.createEtchedBorder(EtchedBorder.LOWERED));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setBackground(Color.GRAY);
		label.setForeground(Color.WHITE);
		label.setOpaque(true);
		gridBag.setConstraints(label, c);
		this.add(label);
		c.gridx++;
		c.weightx = 0;
		c.insets = SEP_INSETS;
		sep = new JSeparator(JSeparator.VERTICAL);
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		this.add(sep);
		c.gridx++;
		c.weightx = 1;
		c.insets = NO_INSETS;
		label = new JLabel(UIConstants.UI_FRIDAY);
		label.setBorder(BorderFactory
				.createEtchedBorder(EtchedBorder.LOWERED));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setBackground(Color.GRAY);
		label.setForeground(Color.WHITE);
		label.setOpaque(true);
		gridBag.setConstraints(label, c);
		this.add(label);
		c.gridx++;
		c.weightx = 0;
		c.insets = SEP_INSETS;
		sep = new JSeparator(JSeparator.VERTICAL);
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		this.add(sep);
		c.gridx++;
		c.weightx = 1;
		c.insets = NO_INSETS;
		label = new JLabel(UIConstants.UI_SAT_SUN);
		label.setBorder(BorderFactory
				.createEtchedBorder(EtchedBorder.LOWERED));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setBackground(Color.GRAY);
		label.setForeground(Color.WHITE);
		label.setOpaque(true);
		gridBag.setConstraints(label, c);
		this.add(label);
	}

	/**
	 * Returns early when month and year match those shown, leaving c untouched; otherwise c is
	 * changed in place and ends one day past the last cell.
	 */
	public synchronized void update(Calendar c) {
		// already updated
		if (month == c.get(Calendar.MONTH) && year == c.get(Calendar.YEAR))
			return;
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		c.set(Calendar.DAY_OF_MONTH, 1);
		int firstDayOfMonth = c.get(Calendar.DAY_OF_WEEK);
		month = c.get(Calendar.MONTH);
		year = c.get(Calendar.YEAR);
		// month is assigned before setValue, so adjustmentValueChanged ignores any adjustment
		// event this fires.
		scrollBar.setValue(month);
		int daysInPreviousMonth = 0;
		// Converts the weekday of the first into leading days from the prior month for a
		// Monday-first grid: Monday (2) gives 0 and a Wednesday start (4) gives 2. A Sunday start
		// (1) gives 6, which puts the first in the Sunday cell at key 6.
		if (firstDayOfMonth == Calendar.SUNDAY)
			daysInPreviousMonth = 6;
		else
			daysInPreviousMonth = firstDayOfMonth - 2;
		c.set(Calendar.DAY_OF_MONTH, 1);
		for (int i = 0; i < daysInPreviousMonth; i++)
			c.add(Calendar.DAY_OF_YEAR, -1);
		// TreeMap iteration runs in ascending key order, so each cell gets the day after the
		// previous one.
		Iterator i = days.keySet().iterator();
		while (i.hasNext()) {
			Integer key = (Integer) i.next();
			MonthSummaryDay day = (MonthSummaryDay) days.get(key);
			// Today's cell gets a red header and every other cell black, which also resets any red
			// left from an earlier month.
			if (isToday(c))
				day.header.setForeground(Color.RED);
			else
				day.header.setForeground(Color.BLACK);
			day.update(c);
			// getActualMinimum of DAY_OF_MONTH is 1 for the Gregorian calendar, so cell 0 and each
			// first of a month get the long date format, set after day.update(c).
			if (key.intValue() == 0 || c.getActualMinimum(Calendar.DAY_OF_MONTH) == c.get(Calendar.DAY_OF_MONTH))
				day.header.setText(FIRST_LAST_FMT.format(c.getTime()));
			// Days from the previous or next month are shaded light gray.
			if (c.get(Calendar.MONTH) != month)
				day.setBackground(Color.LIGHT_GRAY);
			else
				day.setBackground(Color.WHITE);
			c.add(Calendar.DAY_OF_YEAR, 1);
		}
	}

	protected boolean isToday(Calendar c) {
		// Matches on year and day of year, ignoring the time of day.
		return c.get(Calendar.YEAR) == today.get(Calendar.YEAR)
				&& c.get(Calendar.DAY_OF_YEAR) == today
						.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Test-case for the MonthView panel.
	 */
	public static void main(String[] args) {
		try {
			JFrame frame = new JFrame(UIConstants.UI_MONTH_VIEW);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// The constructor builds the grid and shows the current month.
			frame.getContentPane().add(new MonthView(Calendar.getInstance()));
			frame.pack();
			frame.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
