/*
 * Builds a calendar panel in a horizontal split pane, with a day, week or month view on the left.
 * For day and week, the right side holds a vertical split with a calendar browser above a task
 * panel. The week and month methods read the browser's calendar and fall back to the current time
 * when it is null. The view methods swap components only when the requested view is not already on
 * screen. Day changes reported by the browser update the day view and switch to it. main wires
 * three toggle buttons to the view methods and opens in week view.
 */
package com.syratec.ui.schedule;

import com.syratec.constants.client.GenericConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.ui.schedule.event.DayChangeEvent;
import com.syratec.ui.schedule.event.DayChangeListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class Schedule extends JPanel implements DayChangeListener {
	
	static final SimpleDateFormat MONTH_FMT = new SimpleDateFormat(GenericConstants.CON_MMMMM_YYYY);
	/**
	 * One border instance is shared by all three views.
	 */
	static final Border BORDER = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
	
	WeekView weekView;
	DayView dayView;
	MonthView monthView;
	CalendarBrowser calendarBrowser;
	TaskPanel taskPanel;
	
	JSplitPane splitPane;
	JSplitPane browserTaskSplit;
	
	public Schedule() {
		init();
	}
	
	protected void init() {
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		// Non-continuous layout re-lays out the panes only when a divider drag ends.
		splitPane.setContinuousLayout(false);
		// A weight of 1.0 gives all extra width to the left view, so the browser and task side
		// keeps its size when the window grows.
		splitPane.setResizeWeight(1.0);
		
		setLayout(new BorderLayout());
		
		weekView = new WeekView();
		weekView.setBorder(BORDER);
		
		dayView = new DayView(1);
		dayView.setBorder(BORDER);
		
		monthView = new MonthView();
		monthView.setBorder(BORDER);
		
		calendarBrowser = new CalendarBrowser();
		calendarBrowser.addDayChangeListener(this);
		// Seeds the browser with today, so the week and month methods normally get a non-null
		// calendar.
		calendarBrowser.update(Calendar.getInstance());
		
		taskPanel = new TaskPanel(UIConstants.UI_SCHEDULE);
		// A 1x1 preferred size keeps the task panel from pushing the split wider or taller than
		// the browser needs.
		taskPanel.setPreferredSize(new Dimension(1,1));
		
		browserTaskSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		browserTaskSplit.setContinuousLayout(false);
		// A weight of 0 gives all extra height to the bottom task panel, so the browser stays at
		// its preferred height.
		browserTaskSplit.setResizeWeight(0);
		browserTaskSplit.setTopComponent(calendarBrowser);
		browserTaskSplit.setBottomComponent(taskPanel);
		
		// The left side stays empty until one of the view methods installs a view.
		splitPane.setRightComponent(browserTaskSplit);
		add(splitPane);
	}
	
	public void doWeekView() {
		Calendar c = calendarBrowser.getCalendar();
		if (c == null) {
			c = Calendar.getInstance();
		}
		weekView.update(c);
		// isShowing is false before the frame is visible or while another view occupies the left,
		// so the components are installed in both cases.
		if (!weekView.isShowing()) {
			// Puts the browser side back, since the month view removes it.
			splitPane.setRightComponent(browserTaskSplit);
			splitPane.setLeftComponent(weekView);
		}
	}
	
	public void doMonthView() {
		Calendar c = calendarBrowser.getCalendar();
		if (c == null) {
			c = Calendar.getInstance();
		}
		monthView.update(c);
		if (!monthView.isShowing()) {
			// The month view takes the full width, so the browser and task split is removed; the
			// day and week views reinstall it.
			splitPane.setRightComponent(null);
			splitPane.setLeftComponent(monthView);
		}
	}
	
	public void doDayView() {
		// A null day means the view was never updated; otherwise the last chosen day is kept
		// rather than reset to today.
		if (dayView.day == null) {
			dayView.update(Calendar.getInstance());
		}
		if (!dayView.isShowing()) {
			splitPane.setRightComponent(browserTaskSplit);
			splitPane.setLeftComponent(dayView);
		}
	}
	
	public void onDayChange(DayChangeEvent e) {
		// Updating first makes the day non-null, so doDayView does not reset it to today.
		dayView.update(e.getDay());
		doDayView();
	}
	
	public static void main(String args[]) {
		try {
			JFrame frame = new JFrame(UIConstants.UI_SCHEDULE);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			JPanel panel = new JPanel(new BorderLayout());
			final Schedule s = new Schedule();
			panel.add(s);
			
			JPanel p = new JPanel(new FlowLayout());
			ButtonGroup g = new ButtonGroup();
			
			JToggleButton button = new JToggleButton(UIConstants.UI_DAY_VIEW);
			button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						s.doDayView();
					}
				});
			p.add(button);
			g.add(button);
			p.add(new JSeparator());
			
			button = new JToggleButton(UIConstants.UI_WEEK_VIEW);
			button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						s.doWeekView();
					}
				});
			p.add(button);
			g.add(button);
			// doClick selects the week button and runs its listener before the frame is shown, so
			// the window opens in week view.
			button.doClick();
			p.add(new JSeparator());
			
			button = new JToggleButton(UIConstants.UI_MONTH_VIEW);
			button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						s.doMonthView();
					}
				});
			p.add(button);
			g.add(button);
			
			panel.add(p, BorderLayout.SOUTH);
			
			frame.getContentPane().add(panel);
			frame.pack();
			frame.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
