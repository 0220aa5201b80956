/*
 * Shows one day as a white panel with three rows stacked by GridBagLayout: a right-aligned date
 * header, a separator and a one-row scrollable list. Only the header text changes, when update
 * formats a date with getDateFormat. Subclasses can change the header's format and font by
 * overriding getDateFormat and getDateFont. getDateFont is called from init during construction,
 * so an override must not rely on the subclass's own instance fields.
 */
package com.syratec.ui.schedule;

import com.syratec.constants.client.GenericConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.ui.UIUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class SummaryDay extends JPanel {
	
	static final SimpleDateFormat HEADER_FMT = new SimpleDateFormat(GenericConstants.CON_EEEEE_DD_MMMMM);
	/**
	 * The header gets 1 pixel of padding on each side, and the separator is indented 5 pixels on
	 * the left.
	 */
	static final Insets HEADER_INSETS = new Insets(0,1,0,1);
	static final Insets SEPARATOR_INSETS = new Insets(0,5,0,0);
	static final Insets TASK_LIST_INSETS = new Insets(0,0,0,0);
	
	JLabel header;
	JList tasks;
	
	public SummaryDay() {
		init();
	}
	
	public SummaryDay(Date day) {
		init();
		update(day);
	}
	
	/**
	 * Hook read on every update; overriding it changes how the header text is formatted.
	 */
	protected SimpleDateFormat getDateFormat() {
		return HEADER_FMT;
	}
	
	/**
	 * Returning null keeps the label's default font.
	 */
	protected Font getDateFont() {
		return null;
	}
	
	protected void init() {
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		
		setBackground(Color.WHITE);
		setLayout(gridBag);
		
		c.gridx = 0; c.gridy = 0;
		// weightx 1.0 and horizontal fill carry over to every row, so all three stretch to the
		// panel's width.
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.EAST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = HEADER_INSETS;
		
		header = new JLabel();
		header.setOpaque(true);
		if (getDateFont() != null) {
			header.setFont(getDateFont());
		}
		header.setHorizontalAlignment(SwingConstants.TRAILING);
		// An opaque label with a null background paints with the parent's white.
		header.setBackground(null);
		gridBag.setConstraints(header, c);
		add(header);
		
		// The separator reuses the header's constraints one row down, with weighty still 0 so it
		// takes no extra height.
		c.gridy ++;
		c.insets = SEPARATOR_INSETS;
		JSeparator sep = new JSeparator();
		sep.setForeground(Color.BLACK);
		gridBag.setConstraints(sep, c);
		add(sep);
		
		c.gridy ++;
		// Only the list row gets vertical weight, so it absorbs all extra height.
		c.weighty = 1.0;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.BOTH;
		c.insets = TASK_LIST_INSETS;
		
		tasks = UIUtils.createList();
		tasks.setBackground(null);
		// One visible row keeps the list's preferred height small inside its scroll pane.
		tasks.setVisibleRowCount(1);
		JScrollPane scroll = new JScrollPane(tasks);
		scroll.setBorder(null);
		scroll.setBackground(null);
		// Null backgrounds on the scroll pane and viewport let the white panel show through.
		scroll.getViewport().setBackground(null);
		gridBag.setConstraints(scroll, c);
		add(scroll);
	}
	
	public void update(Calendar cal) {
		// A null calendar throws NullPointerException from getTime.
		update(cal.getTime());
	}
	
	public void update(Date date) {
		header.setText(getDateFormat().format(date));
	}
	
	public static void main(String args[]) {
		try {
			SummaryDay sd = new SummaryDay(new Date());
			JFrame frame = new JFrame(UIConstants.TITLE_SUMMARY_DAY);
			frame.getContentPane().add(sd);
			frame.pack();
			frame.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
