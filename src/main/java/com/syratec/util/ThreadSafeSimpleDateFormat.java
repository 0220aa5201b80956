package com.syratec.util;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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
		SimpleDateFormat base = new SimpleDateFormat(pattern);
		calendar = base.getCalendar();
		numberFormat = base.getNumberFormat();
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
		SimpleDateFormat base = new SimpleDateFormat(pattern, locale);
		calendar = base.getCalendar();
		numberFormat = base.getNumberFormat();
	}

	@Override
	public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
		SimpleDateFormat sdf = formatter.get();
		// DateFormat's calendar field is set at construction or by setCalendar on this object.
		// A copy of it is pushed into the thread's formatter before each use.
		if (calendar != null)
			sdf.setCalendar((Calendar) calendar.clone());
		return sdf.format(date, toAppendTo, fieldPosition);
	}

	@Override
	public Date parse(String source, ParsePosition pos) {
		SimpleDateFormat sdf = formatter.get();
		if (calendar != null)
			sdf.setCalendar((Calendar) calendar.clone());
		return sdf.parse(source, pos);
	}
}
