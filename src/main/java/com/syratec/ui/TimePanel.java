/*
 * Lets the user pick a time of day with a spinner and a time zone with a combo box, keeping a
 * Calendar in step with both. The constructor has a Layouter place the controls, then setCalendar
 * seeds the state. Spinner edits write the instant into the calendar. A combo change moves the
 * calendar to the chosen zone and calls updateCalendar, which reformats the spinner in that zone,
 * pushes the time back and re-selects the matching zone. The optional Callback is notified after
 * these updates.
 */
package com.syratec.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TimePanel extends
	JPanel
{
	/***********************************************************************************
	 * CLASS CONSTANTS
	 **********************************************************************************/

	private static final long serialVersionUID = -2581669483478520982L;

	/***********************************************************************************
	 * INSTANCE VARIABLES
	 **********************************************************************************/

	private final DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

	/**
	 * The selected time; setCalendar zeroes its seconds and milliseconds, and getCalendar hands
	 * out clones.
	 */
	private Calendar calendar;

	protected JSpinner spinner;

	private SpinnerDateModel spinnerModel;

	private JComboBox tzComboBox;

	/**
	 * Transient, so a listener is not serialized with the panel.
	 */
	private transient Callback callback;

	/***********************************************************************************
	 * CONSTRUCTORS
	 **********************************************************************************/

	public TimePanel()
	{
		this (COLUMN_LAYOUTER);
	}

	public TimePanel(
	  Layouter layouter)
	{
		// Controls must exist before setCalendar, because updateCalendar writes to spinner,
		// spinnerModel and tzComboBox.
		layouter.layoutControls(this, createSpinner(), createTimeZoneCombo());
		setCalendar (Calendar.getInstance());
	}

	/***********************************************************************************
	 * PUBLIC INSTANCE METHODS
	 **********************************************************************************/

	/**
   * Returns a copy of the internal time data structure.
	 * 
	 * @return    calendar
	 */

	public Calendar getCalendar()
	{
		return((Calendar)calendar.clone());
	}

  /**
   * Copies provided Calendar instance to the internal time data structure.
   *
   * @param     c calendar to be copied
   */

	public void setCalendar(
	  Calendar c)
	{
		// Null falls back to now. Seconds and milliseconds are cleared because the short time
		// format shows only hours and minutes, so 14:37:52.120 becomes 14:37:00.000.
		calendar = c == null ? Calendar.getInstance() : (Calendar)c.clone();
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.SECOND, 0);

		updateCalendar();
	}

  public void setCallback(
    Callback callback)
  {
    this.callback = callback;
  }

	/***********************************************************************************
	 * INTERNAL METHODS
	 **********************************************************************************/

	protected JSpinner createSpinner()
	{
		// The starting value is replaced by setCalendar in the constructor.
		spinner = UIUtils.createTimeSpinner(new Date(), null, null, dateFormat);
		
		UIUtils.adjustPreferredWidthForMacOS(spinner, 10);
		UIUtils.setSpinnerEditable(spinner, false);

		spinnerModel = (SpinnerDateModel)spinner.getModel();

		spinnerModel.addChangeListener (new ChangeListener()
		{
			public void stateChanged(
		    ChangeEvent e)
			{
				// setTime keeps the calendar's zone, so the chosen instant stays paired with the
				// zone shown in the combo.
				calendar.setTime (spinnerModel.getDate());
				
        if (callback != null)
          callback.onUpdate();
			}
		});

		return(spinner);
	}

	protected JComboBox createTimeZoneCombo()
	{
		tzComboBox = UIUtils.createTimeZoneCombo();
		
		tzComboBox.addActionListener (new ActionListener()
		{
			public void actionPerformed(
	      ActionEvent e)
			{
				// The instant stays the same and only its display changes: 12:00 in UTC shows as
				// 13:00 after picking a zone one hour ahead.
				calendar.setTimeZone((TimeZone)tzComboBox.getSelectedItem());
				updateCalendar();
			}
		});

		return(tzComboBox);
	}

	private void updateCalendar()
	{
		// The format's zone must be set before setValue, or the spinner would render the time in
		// the old zone.
		dateFormat.setTimeZone (calendar.getTimeZone());
	  UIUtils.setSpinnerFormat (spinner, dateFormat);
	
	  // If the time differs, this fires the spinner's change listener, which writes the same time
	  // back into calendar and calls the callback.
	  spinnerModel.setValue (calendar.getTime());

		String id = calendar.getTimeZone().getID();
		
		// Scans by zone ID; with no match the combo keeps its old selection, and with duplicate
		// IDs the last match wins.
		for (int index = 0; index < tzComboBox.getModel().getSize(); index ++)
		{
			if (((TimeZone)tzComboBox.getItemAt (index)).getID().equals (id))
				tzComboBox.setSelectedIndex (index);
		}
		
		if (callback != null)
		  callback.onUpdate();
	}

	/**
	 * The JPanel's default FlowLayout keeps the control at its preferred size instead of
	 * stretching it.
	 */
	private static JPanel wrapIntoPanel(
	  Component component)
	{
	  JPanel panel = new JPanel();
	  panel.add (component);
		
		return (panel);
	}

	/***********************************************************************************
	 * PROPERTY GETTERS
	 **********************************************************************************/

	public JSpinner getSpinner()
	{
		return (spinner);
	}
	
	public JComboBox getTimeZoneCombo()
	{
		return(tzComboBox);
	}

	/***********************************************************************************
	 * INNER CLASSES
	 **********************************************************************************/

	public interface Callback
	{
	  /**
	   * Called after the time or the time zone changes.
	   */
	  void onUpdate();
	}
	
	/**
	 * Decides how the spinner and zone combo are arranged; it runs once from the constructor,
	 * before the calendar is set.
	 */
	public interface Layouter
	{
	  void layoutControls(Container container, JSpinner spinner, JComboBox tzCombo);
	}
	
	/**
	 * Spinner centred on top, zone combo below.
	 */
	public static final Layouter COLUMN_LAYOUTER = new Layouter()
	{
    public void layoutControls(Container container, JSpinner spinner, JComboBox tzCombo)
    {
      container.setLayout(new BorderLayout());
      container.add(wrapIntoPanel(spinner));
      container.add(wrapIntoPanel(tzCombo), BorderLayout.SOUTH);
    }
	};
	
	/**
	 * Keeps the panel's default FlowLayout, so the two controls sit side by side.
	 */
	public static final Layouter LINE_LAYOUTER = new Layouter()
	{
	  public void layoutControls(Container container, JSpinner spinner, JComboBox tzCombo)
	  {
      container.add(wrapIntoPanel(spinner));
      container.add(wrapIntoPanel(tzCombo));
    }
  };
	
}
