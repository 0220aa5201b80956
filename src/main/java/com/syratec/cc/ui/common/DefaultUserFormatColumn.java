package com.syratec.cc.ui.common;

import com.syratec.inf.interfaces.UserFormatter;
import com.syratec.ui.tables.DefaultColumnDescription;

/**
 * Класс является поведением колонки в таблице и отображает значение с 
 * помощью переданного форматтера.
 * 
 * @param <T>
 */
public abstract class DefaultUserFormatColumn<T> extends DefaultColumnDescription<T, String> {
	private final UserFormatter formatter;
	/**
	 * Fixed at construction and applied to every row of the column.
	 */
	private final String format;
	
	public DefaultUserFormatColumn(String title, UserFormatter formatter, String format) {
		super(title);
		this.formatter = formatter;
		this.format = format;
	}

	@Override
	public String translate(T value) {
		return formatter.format(getValue(value), format);
	}
	
	/**
	 * Raw value passed to the formatter; subclasses extract it from the row.
	 */
	protected abstract Object getValue(T obj);
}
