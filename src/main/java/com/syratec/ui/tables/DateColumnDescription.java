/*
 * Describes a table column for a Date property of row objects. Sorting and translation use the raw
 * Date through a getter translator. Display formats the same Date with the given DateFormat, and
 * the column has no editor choiser.
 */
package com.syratec.ui.tables;

import com.syratec.util.Getter;
import com.syratec.util.GetterTranslator;

import java.text.DateFormat;
import java.util.Date;

public final class DateColumnDescription<T> extends SimpleColumnDescription<T, Date> {
	public static <T> DateColumnDescription<T> create(String title, DateFormat format, Getter<T, Date> getter) {
		return new DateColumnDescription<T>(title, format, getter);
	}
	
	DateColumnDescription(String title, DateFormat format, Getter<T, Date> getter) {
		// The cast picks the choiser overload, and passing null gives the column no editor
		// choiser.
		super(title, GetterTranslator.create(getter), DateCellRenderer.create(format, getter), (CellEditorChoiser<T>)null);
	}

	private static final class DateCellRenderer<T> extends BaseStringTableCellRenderer<T> {
		private final Getter<T, Date> getter;
		private final DateFormat format;
		
		static <T> DateCellRenderer<T> create(DateFormat format, Getter<T, Date> getter) {
			return new DateCellRenderer<T>(format, getter);
		}
		
		DateCellRenderer(DateFormat format, Getter<T, Date> getter) {
			this.format = format;
			this.getter = getter;
		}

		@Override
		protected void doSetValue(T t) {
			Date date = getter.get(t);
			// A null date is shown as empty text instead of being passed to the formatter.
			setText(date != null ? format.format(date) : "");
		}
	}
}
