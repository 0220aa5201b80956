/*
 * Builds a Swing panel for a day schedule: a header strip with one labelled column per requested
 * day, above a scrollable grid of 24 hour rows. Each hour row is an hour label beside an entry
 * panel split into two halves. Construction lays everything out once and records the header labels
 * in headers and the entry panels in hourEntries, keyed by hour. update then reuses those stored
 * components: it writes the date into the first header and recolours the 9-to-17 entry panels when
 * the day switches between weekday and weekend. The Date overload converts to a Calendar and
 * delegates.
 */
package com.syratec.ui.schedule;

import com.syratec.constants.client.GenericConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.util.CalendarUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class DayView extends JPanel {
	static final Font BIG_FONT = new Font(null, Font.PLAIN, 30);
	static final Font SMALL_FONT = new Font(null, Font.PLAIN, 12);

	static final Dimension BIG_D = new Dimension(40, 36);
	static final Dimension SMALL_D = new Dimension(20, 15);
	static final Dimension BLOCK_D = new Dimension(10, 38);

	static final Dimension BLANK_D = new Dimension(70, 70);
	static final Dimension TASK_D = new Dimension(50, 100);
	static final Insets NO_INSETS = new Insets(0, 0, 0, 0);
	static final Insets SEP_INSETS = new Insets(0, 4, 0, 2);
	static final Insets AMPM_INSETS = new Insets(0, 5, 0, 5);
	static final Insets ENTRY_INSETS = new Insets(0, 0, 0, 2);
	static final Border BLOCK_BORDER = BorderFactory.createMatteBorder(0, 1, 0, 1, Color.BLACK);
	static final Border LABEL_BORDER = BorderFactory.createRaisedBevelBorder();
	static final String UI_TWELVE = "12";
	/**
	 * Hours 9 through 17, whose entry panels update recolours; the keys match the Integer hour
	 * keys that createHoursPanel puts into hourEntries.
	 */
	static final Object[] WH = { new Integer(9), new Integer(10), new Integer(11), new Integer(12), new Integer(13),
			new Integer(14), new Integer(15), new Integer(16), new Integer(17) };
	static final List WORK_HOURS = Arrays.asList(WH);
	static final Object[] OWH = { new Integer(0), new Integer(1), new Integer(2), new Integer(3), new Integer(4),
			new Integer(5), new Integer(6), new Integer(7), new Integer(8), new Integer(19), new Integer(20),
			new Integer(21), new Integer(22), new Integer(23) };
	static final List OFF_WORK_HOURS = Arrays.asList(OWH);

	/**
	 * Header labels in column order, one per day; update writes only to index 0, so it needs at
	 * least one day.
	 */
	ArrayList headers = new ArrayList();
	/**
	 * Maps Integer hour 0 to 23 to its HourEntryPanel; createHoursPanel fills it and update reads
	 * it.
	 */
	HashMap hourEntries = new HashMap();
	/**
	 * Date last shown, stored as a clone; null until the first update, which makes that first call
	 * do the initial recolouring.
	 */
	volatile Calendar day;

	SimpleDateFormat dayFormat = new SimpleDateFormat(GenericConstants.CON_EEEEE_DD_MMMMMM);

	public DayView(int days) {
		init(days);
	}

	/**
	 * Puts the header strip on grid row 0 and the scrolled hours panel on row 1, both filling the
	 * width; weights 0.2 and 1 give most spare height to the hours.
	 */
	protected void init(int days) {
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		this.setLayout(gridBag);
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1.0;
		c.weighty = .2;
		c.fill = GridBagConstraints.BOTH;
		JPanel panel = createHeaderPanel(days);
		gridBag.setConstraints(panel, c);
		this.add(panel);
		c.gridy++;
		c.weighty = 1.;
		JScrollPane scroll = new JScrollPane(createHoursPanel(days));
		gridBag.setConstraints(scroll, c);
		this.add(scroll);
	}

	protected JPanel createHeaderPanel(int days) {
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		JPanel panel = new JPanel();
		panel.setLayout(gridBag);
		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 0;
		c.weighty = 1.;
		// The blank corner spans both header grid rows, so each day's label and panel sit to its
		// right in the next column.
		c.gridheight = 2;
		c.gridwidth = 1;
		JPanel p = new JPanel();
		p.setMinimumSize(BLANK_D);
		p.setPreferredSize(BLANK_D);
		gridBag.setConstraints(p, c);
		panel.add(p);
		// Each day adds a centred label on grid row 0 and a gray scrolled panel under it on row 1;
		// gridy, gridheight and the weights are reset every pass because the previous pass leaves
		// them at row 1 with vertical weight.
		for (int i = 0; i < days; i++) {
			c.gridx++;
			c.gridy = 0;
			c.gridheight = 1;
			c.weightx = 1.0;
			c.weighty = 0;
			JLabel header = new JLabel();
			header.setHorizontalAlignment(SwingConstants.CENTER);
			header.setBorder(LABEL_BORDER);
			gridBag.setConstraints(header, c);
			panel.add(header);
			headers.add(header);
			c.gridy++;
			c.weighty = 1.0;
			c.weightx = 1.0;
			p = new JPanel();
			p.setBackground(Color.GRAY);
			JScrollPane scroll = new JScrollPane(p);
			gridBag.setConstraints(scroll, c);
			panel.add(scroll);
		}
		return panel;
	}

	protected JPanel createHoursPanel(int days) {
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		JPanel panel = new JPanel();
		panel.setBackground(Color.LIGHT_GRAY);
		panel.setLayout(gridBag);
		// Starting at -1 and stepping by 2 gives each hour two grid rows: for hour i the separator
		// sits on row 2i+1 and the number panel on row 2i+2, while the entry panel in column 1
		// spans both, e.g. hour 0 uses rows 1 and 2 and hour 1 uses rows 3 and 4.
		c.gridy = -1;
		for (int i = 0; i < 24; i++) {
			c.gridy += 2;
			c.gridx = 0;
			// gridheight and weightx are reset because the previous hour's entry panel left them
			// at 2 and 1.
			c.gridheight = 1;
			c.weightx = 0;
			c.insets = SEP_INSETS;
			c.fill = GridBagConstraints.BOTH;
			JSeparator sep = new JSeparator();
			sep.setForeground(Color.BLACK);
			gridBag.setConstraints(sep, c);
			panel.add(sep);
			c.gridy++;
			c.gridwidth = 1;
			c.insets = NO_INSETS;
			// Twelve-hour labels: an i % 12 of zero shows 12, so hour 0 reads 12 AM, hour 12 reads
			// 12 PM and hour 13 reads 1 PM; the am flag is true only for hours below 12.
			NumberPanel np = new NumberPanel(i % 12 == 0 ? UI_TWELVE : Integer.toString(i % 12), i < 12);
			gridBag.setConstraints(np, c);
			panel.add(np);
			c.gridx++;
			// Steps back up to the separator row, so the entry panel starts level with it and
			// spans two rows.
			c.gridy--;
			c.weightx = 1.0;
			c.gridheight = 2;
			c.insets = NO_INSETS;
			HourEntryPanel hep = new HourEntryPanel(Color.LIGHT_GRAY);
			// Stored under the Integer hour so that update can find the panels listed in
			// WORK_HOURS.
			hourEntries.put(new Integer(i), hep);
			gridBag.setConstraints(hep, c);
			panel.add(hep);
		}
		return panel;
	}

	/**
	 * One hour cell: a fixed white block on the left spanning four grid rows, then in column 1,
	 * top to bottom, a separator, the first half, a second separator and the second half.
	 */
	class HourEntryPanel extends JPanel {
		JPanel firstHalf;
		JPanel secondHalf;

		public HourEntryPanel(Color color) {
			init(color);
		}

		protected void init(Color color) {
			GridBagLayout gridBag = new GridBagLayout();
			GridBagConstraints c = new GridBagConstraints();
			this.setLayout(gridBag);
			this.setBackground(color);
			c.gridy = 0;
			c.gridx = 0;
			c.gridheight = 4;
			JPanel panel = new JPanel();
			panel.setPreferredSize(BLOCK_D);
			panel.setMinimumSize(BLOCK_D);
			panel.setMaximumSize(BLOCK_D);
			panel.setBackground(Color.WHITE);
			panel.setBorder(BLOCK_BORDER);
			gridBag.setConstraints(panel, c);
			this.add(panel);
			c.gridx++;
			c.gridheight = 1;
			c.weightx = 1.0;
			c.insets = NO_INSETS;
			c.fill = GridBagConstraints.HORIZONTAL;
			JSeparator sep = new JSeparator();
			sep.setForeground(Color.BLACK);
			gridBag.setConstraints(sep, c);
			this.add(sep);
			c.gridy++;
			c.insets = ENTRY_INSETS;
			c.weighty = 1;
			firstHalf = new JPanel();
			// A null background makes the half take its parent's colour, so the setBackground that
			// update calls on the HourEntryPanel shows through both halves.
			firstHalf.setBackground(null);
			gridBag.setConstraints(firstHalf, c);
			this.add(firstHalf);
			c.gridy++;
			c.weighty = 1;
			c.insets = NO_INSETS;
			sep = new JSeparator();
			sep.setForeground(Color.BLACK);
			gridBag.setConstraints(sep, c);
			this.add(sep);
			c.gridy++;
			c.weighty = 1;
			c.insets = ENTRY_INSETS;
			secondHalf = new JPanel();
			secondHalf.setBackground(null);
			gridBag.setConstraints(secondHalf, c);
			this.add(secondHalf);
		}
	}

	/**
	 * Hour label cell: the large number spans three grid rows in column 0, and column 1 stacks the
	 * AM or PM label, a separator and a blank label.
	 */
	class NumberPanel extends JPanel {
		JLabel numberLabel;
		JLabel ampmLabel;

		public NumberPanel(String number, boolean am) {
			// init must run first because it creates the two labels that the next lines fill in.
			init();
			numberLabel.setText(number);
			ampmLabel.setText(am ? UIConstants.UI_AM : UIConstants.UI_PM);
		}

		protected void init() {
			GridBagLayout gridBag = new GridBagLayout();
			GridBagConstraints c = new GridBagConstraints();
			this.setLayout(gridBag);
			this.setBackground(Color.LIGHT_GRAY);
			c.gridx = 0;
			c.gridy = 0;
			c.gridheight = 3;
			numberLabel = new JLabel();
			numberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			numberLabel.setFont(BIG_FONT);
			numberLabel.setPreferredSize(BIG_D);
			gridBag.setConstraints(numberLabel, c);
			this.add(numberLabel);
			c.gridx++;
			c.gridheight = 1;
			c.weighty = 1.0;
			c.insets = AMPM_INSETS;
			ampmLabel = new JLabel();
			ampmLabel.setFont(SMALL_FONT);
			gridBag.setConstraints(ampmLabel, c);
			this.add(ampmLabel);
			c.gridy++;
			c.weighty = 0.0;
			c.insets = SEP_INSETS;
			c.fill = GridBagConstraints.HORIZONTAL;
			JSeparator sep = new JSeparator();
			sep.setForeground(Color.BLACK);
			gridBag.setConstraints(sep, c);
			this.add(sep);
			c.gridy++;
			c.weighty = 1.0;
			JLabel label = new JLabel(
					com.syratec.constants.client.nt.GenericConstants.CON_SPACE);
			gridBag.setConstraints(label, c);
			this.add(label);
		}
	}

	/**
	 * Compares two calendars and determines if their dates are the same.
	 */
	protected boolean compare(Calendar c1, Calendar c2) {
		if ((c1 == null && c2 != null) || (c1 != null && c2 == null))
			return false;
		if (c1 == null && c2 == null)
			return true;
		int year = c1.get(Calendar.YEAR);
		int month = c1.get(Calendar.MONTH);
		int day = c1.get(Calendar.DAY_OF_MONTH);
		return c2.get(Calendar.YEAR) == year && c2.get(Calendar.MONTH) == month
				&& c2.get(Calendar.DAY_OF_MONTH) == day;
	}

	public synchronized void update(Calendar cal) {
		// Returns at once when cal falls on the date already shown, so repeated calls for one day
		// do no work; update(null) on a fresh view also returns here, since both are null.
		if (compare(day, cal))
			return;
		Color newColor = null;
		// Work-hour panels are recoloured only on the first call or when the day moves between
		// weekday and weekend: white for a weekday, light gray for a weekend. All other hours keep
		// the light gray set at construction.
		if (day == null || (CalendarUtil.isWeekend(day) && CalendarUtil.isWeekday(cal))
				|| (CalendarUtil.isWeekday(day) && CalendarUtil.isWeekend(cal)))
			newColor = CalendarUtil.isWeekday(cal) ? Color.WHITE : Color.LIGHT_GRAY;
		if (newColor != null) {
			Iterator i = WORK_HOURS.iterator();
			while (i.hasNext()) {
				HourEntryPanel hep = (HourEntryPanel) hourEntries.get(i.next());
				if (hep != null)
					hep.setBackground(newColor);
			}
		}
		((JLabel) headers.get(0)).setText(dayFormat.format(cal.getTime()));
		// A clone is stored so that later changes the caller makes to cal do not alter the date
		// that compare checks against.
		day = (Calendar) cal.clone();
	}

	public void update(Date date) {
		// Uses the default time zone and locale, then relies on the Calendar overload for the
		// same-day check.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		update(cal);
	}

	public static void main(String[] args) {
		try {
			JFrame frame = new JFrame(UIConstants.UI_DAY_VIEW);
			// An optional first argument sets the number of day columns, default 1; a non-number
			// throws NumberFormatException, which the catch prints.
			DayView dv = new DayView(args.length == 0 ? 1 : Integer
					.parseInt(args[0]));
			dv.update(Calendar.getInstance());
			frame.getContentPane().add(dv);
			frame.pack();
			frame.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
