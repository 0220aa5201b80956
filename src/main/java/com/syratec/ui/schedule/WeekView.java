package com.syratec.ui.schedule;

import com.syratec.constants.client.GenericConstants;
import com.syratec.constants.client.UIConstants;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * shows the 7 SummaryDay panels of one week, kind of a "mini month view", but not strictly as it's always just show a week
 */
public class WeekView extends JPanel implements AdjustmentListener {
	// this formatter is used to tweak the day string when this is the 1st day of the new year or the last day of the year
	static final SimpleDateFormat NEW_YEAR_FMT = new SimpleDateFormat( GenericConstants.CON_EEEEE_DD_MMMMMM_YYYY );

	// map of the 7 days [0]=mon, [1]=tues .. [6]=sunday
	HashMap days = new HashMap();
	JScrollBar scrollBar;
	// current week
	volatile int week = -1;
	// current year
	volatile int year = -1;
	// for convenience
	volatile Calendar today;

	public WeekView() {
		init();
	}
	public WeekView( Calendar week ) {
		this();
		update( week );
	}

	protected void init() {
		today = Calendar.getInstance();

		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout( gridBag );

		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1.0d;
		c.weighty = 1.0d;
		// Column 0 stacks three weekdays of 3 rows each with 1-row separators between them, 11
		// rows in total.
		c.gridheight = 3;
		c.anchor = GridBagConstraints.NORTH;
		c.fill = GridBagConstraints.BOTH;
		// Keys run 0..6 in the order the panels are added (Monday..Sunday), which update() relies
		// on.
		int keyIndex = -1;
		SummaryDay day = new SummaryDay();
		days.put( new Integer( ++keyIndex ), day );
		gridBag.setConstraints( day, c );
		add( day );
		
		c.gridy += 3;
		c.gridheight = 1;
		c.weighty = 0.0d;
		JSeparator sep = new JSeparator();
		sep.setForeground( Color.BLACK );
		gridBag.setConstraints( sep, c );
		add( sep );

		c.gridy++;
		c.gridheight = 3;
		c.weighty = 1.0d;
		day = new SummaryDay();
		days.put( new Integer( ++keyIndex ), day );
		gridBag.setConstraints( day, c );
		add( day );

		c.gridy += 3;
		c.weighty = 0d;
		c.gridheight = 1;
		sep = new JSeparator();
		sep.setForeground( Color.BLACK );
		gridBag.setConstraints( sep, c );
		add( sep );

		c.gridy++;
		c.weighty = 0.75d;
		c.gridheight = 3;
		day = new SummaryDay();
		days.put( new Integer( ++keyIndex ), day );
		gridBag.setConstraints( day, c );
		add( day );

		c.gridx++;
		c.gridy = 0;
		// Spans all 11 rows so the vertical divider runs the full height of both columns.
		c.gridheight = 11;
		c.weightx = 0d;
		c.fill = GridBagConstraints.VERTICAL;
		sep = new JSeparator( SwingConstants.VERTICAL );
		sep.setForeground( Color.BLACK );
		gridBag.setConstraints( sep, c );
		add( sep );

		c.gridx++;
		c.gridy = 0;
		c.weighty = 1d;
		c.weightx = 1d;
		c.gridheight = 3;
		c.fill = GridBagConstraints.BOTH;
		day = new SummaryDay();
		days.put( new Integer( ++keyIndex ), day );
		gridBag.setConstraints( day, c );
		add( day );

		c.gridy += 3;
		c.weighty = 0.0d;
		c.gridheight = 1;
		sep = new JSeparator();
		sep.setForeground( Color.BLACK );
		gridBag.setConstraints( sep, c );
		add( sep );

		c.gridy++;
		c.weighty = 1.0d;
		c.gridheight = 3;
		day = new SummaryDay();
		days.put( new Integer( ++keyIndex ), day );
		gridBag.setConstraints( day, c );
		add( day );

		c.gridy += 3;
		c.weighty = 0d;
		c.gridheight = 1;
		sep = new JSeparator();
		sep.setForeground( Color.BLACK );
		gridBag.setConstraints( sep, c );
		add( sep );

		c.gridy++;
		// Saturday and Sunday share one weekday slot: each gets 1 row and weight 0.25, with a
		// separator between them.
		c.gridheight = 1;
		c.weighty = 0.25d;
		day = new SummaryDay();
		days.put( new Integer( ++keyIndex ), day );
		gridBag.setConstraints( day, c );
		add( day );

		c.gridy++;
		c.weighty = 0d;
		sep = new JSeparator();
		sep.setForeground( Color.BLACK );
		gridBag.setConstraints( sep, c );
		add( sep );

		c.gridy++;
		c.weighty = 0.25d;
		day = new SummaryDay();
		days.put( new Integer( ++keyIndex ), day );
		gridBag.setConstraints( day, c );
		add( day );

		// the scrollbar that goes through the weeks ...
		c.gridx++;
		c.gridy = 0;
		c.weighty = 1.0d;
		c.weightx = 0d;
		c.gridheight = 11;
		// Value 0 means week 1. update() sets the maximum to the number of weeks in the year
		// shown, so with an extent of 1 the last week can be reached.
		scrollBar = new JScrollBar( JScrollBar.VERTICAL, 0, 1, 0, 52 );
		scrollBar.addAdjustmentListener( this );
		gridBag.setConstraints( scrollBar, c );
		add( scrollBar );
	}

	public void adjustmentValueChanged( AdjustmentEvent e ) {
		// Skips updates while the thumb is being dragged. It also skips the event fired by
		// update()'s own setValues, because value + 1 already equals week then.
		if ( !e.getValueIsAdjusting() && (e.getValue() + 1) != week ) {
			Calendar c = Calendar.getInstance();
			if ( year != -1 )
				c.set( Calendar.YEAR, year );
			c.set( Calendar.WEEK_OF_YEAR, e.getValue() + 1 );
			update( c );
		}
	}


	/**
	 * Moves the caller's Calendar: on return it points one day past Sunday.
	 */
	public synchronized void update( Calendar c ) {
		// treat sunday as part of the previous week, moving back one day
		if ( c.get( Calendar.DAY_OF_WEEK ) == Calendar.SUNDAY ) {
			// Rolling DAY_OF_YEAR back from 1 would wrap to the end of the same year, so the year
			// is stepped back explicitly.
			if ( c.get( Calendar.DAY_OF_YEAR ) == 1 ) {
				// 1st of january: go to the last day of the previous year
				c.set( Calendar.YEAR, c.get( Calendar.YEAR )-1 );
				c.set( Calendar.DAY_OF_YEAR, c.getActualMaximum( Calendar.DAY_OF_YEAR ) );
			} else {
				c.roll( Calendar.DAY_OF_YEAR, false );
			}
		}

		// The comparison is made after the Sunday shift, so a Sunday and the Monday before it
		// count as the same week.
		if ( week == c.get( Calendar.WEEK_OF_YEAR ) && year == c.get( Calendar.YEAR ) )
			return;	// update not required

		week = c.get( Calendar.WEEK_OF_YEAR );
		year = c.get( Calendar.YEAR );

		int weeks = c.getActualMaximum( Calendar.WEEK_OF_YEAR );
		// set date back to monday
		c.set( Calendar.DAY_OF_WEEK, Calendar.MONDAY );
		// Fills the panels Monday through Sunday, advancing c one day each pass.
		for (int i=0; i<7; i++) {
			SummaryDay day = (SummaryDay)days.get( new Integer( i ) );
			day.update( c );

			// today is captured once in init, so a view left open past midnight keeps highlighting
			// the earlier date.
			if ( isToday( c ) ) {
				day.header.setForeground( Color.RED );
			} else {
				day.header.setForeground( Color.BLACK );
			}

			// e.g. change: Tuesday 30 November to: Tuesday 30 November YYYY
			if ( c.get( Calendar.DAY_OF_YEAR ) == 1 || c.get( Calendar.DAY_OF_YEAR ) == c.getActualMaximum( Calendar.DAY_OF_YEAR ) ) {
				day.header.setText( NEW_YEAR_FMT.format( c.getTime() ) );
			}

			// at the end of the year, take the 1st day as the next year
			if ( c.get( Calendar.DAY_OF_YEAR ) == c.getActualMaximum( Calendar.DAY_OF_YEAR ) ) {
				// Rolling DAY_OF_YEAR past the last day would wrap to 1 January of the same year.
				// The year is advanced first, e.g. 31 December 2010 is followed by 1 January 2011.
				c.roll( Calendar.YEAR, true );
				c.set( Calendar.DAY_OF_YEAR, 1 );
			} else {
				c.roll( Calendar.DAY_OF_YEAR, true );
			}
		}

		scrollBar.setValues( week - 1, 1, 0, Math.max( weeks, week ) );
	}

	protected boolean isToday( Calendar c ) {
		return c.get( Calendar.YEAR ) == today.get( Calendar.YEAR ) &&
		c.get( Calendar.DAY_OF_YEAR ) == today.get( Calendar.DAY_OF_YEAR );
	}


	public static void main( String[] args ) {
		try {
			WeekView wv = new WeekView( Calendar.getInstance() );
			JFrame frame = new JFrame( UIConstants.UI_WEEK_VIEW );
			frame.getContentPane().add( wv );
			frame.pack();
			frame.setVisible( true );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
