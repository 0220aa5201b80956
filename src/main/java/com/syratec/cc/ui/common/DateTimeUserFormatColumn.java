/*
 * Table column that shows a date or time value as text through a user formatter, but sorts rows by
 * the raw comparable value instead of that text.
 */
package com.syratec.cc.ui.common;

import com.syratec.inf.interfaces.UserFormatter;
import com.syratec.ui.UIUtils;

public abstract class DateTimeUserFormatColumn<T, Value extends Comparable<Value>> extends DefaultUserFormatColumn<T> {

	public DateTimeUserFormatColumn(String title, UserFormatter formatter, DateTimeFormat format) {
		super(title, formatter, format.getUserFormat());
	}

	@SuppressWarnings("unchecked")
	@Override
	public int compare(Object o1, Object o2) {
		// The casts are unchecked, so a row object of another type fails here with
		// ClassCastException.
		return UIUtils.compare(getValue((T)o1), getValue((T)o2));
	}

	/**
	 * Narrows the return type to Value so that compare can sort on it.
	 */
	@Override
	protected abstract Value getValue(T obj);
}
