package com.syratec.util;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This class is thread safe SimpleDateFormat implementation. It just realy uses
 * thread local variable holding SimpleDateFormat per thread.
 * 
 * 
 */
public class ThreadSafeSimpleDateFormat extends DateFormat {

	/**
	 * Each thread lazily gets its own SimpleDateFormat built from the constructor's arguments.
	 */
	protected ThreadLocal<SimpleDateFormat> formatter;

	/**
	 * Constructs thread safe simple date format equivalent to
	 * {@link SimpleDateFormat#SimpleDateFormat(String)}
	 * 
	 * @param pattern
	 *            the pattern describing the date and time format
	 */
	public ThreadSafeSimpleDateFormat(final String pattern) {
		formatter = new ThreadLocal<SimpleDateFormat>() {
			@Override
			protected SimpleDateFormat initialValue() {
				return new SimpleDateFormat(pattern);
			}
		};
	}

	/**
	 * Constructs thread safe simple date format equivalent to
	 * {@link SimpleDateFormat#SimpleDateFormat(String, Locale)}
	 * 
	 * @param pattern
	 *            the pattern describing the date and time format
	 */
	public ThreadSafeSimpleDateFormat(final String pattern, final Locale locale) {
		formatter = new ThreadLocal<SimpleDateFormat>() {
			@Override
			protected SimpleDateFormat initialValue() {
				return new SimpleDateFormat(pattern, locale);
			}
		};
	}

	@Override
	public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
		SimpleDateFormat sdf = formatter.get();
		// DateFormat's calendar field stays null unless setCalendar was called on this object.
		// Once set, it is pushed into the thread's formatter before each use.
		if (calendar != null)
			sdf.setCalendar(calendar);
		return sdf.format(date, toAppendTo, fieldPosition);
	}

	@Override
	public Date parse(String source, ParsePosition pos) {
		SimpleDateFormat sdf = formatter.get();
		if (calendar != null)
			sdf.setCalendar(calendar);
		return sdf.parse(source, pos);
	}
}
