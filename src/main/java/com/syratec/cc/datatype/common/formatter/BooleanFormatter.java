/*
 * Single-instance Formatter for Boolean values that reads database and UI text the same way. Only
 * the exact strings "true" and "false" parse, empty input yields null, and anything else raises
 * InvalidBooleanException.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.datatype.common.validator.exceptions.InvalidBooleanException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.util.StrUtils;

public enum BooleanFormatter implements Formatter<Boolean> {

	INSTANCE;

	private static final Boolean NULL = null;

	@Override
	public Boolean convertFromDB(final String s) throws ValidateException {
		if (StrUtils.isEmpty(s)) {
			return NULL;
		}
		// The comparison is case-sensitive, so "TRUE" or " true" is rejected.
		if (Boolean.TRUE.toString().equals(s)) {
			return true;
		}
		if (Boolean.FALSE.toString().equals(s)) {
			return false;
		}
		throw new InvalidBooleanException(s);
	}

	@Override
	public Boolean convertFromUI(final String s) throws ValidateException {
		return convertFromDB(s);
	}

	@Override
	public String formatToDB(final Boolean value) {
		return (value != null ? value.toString() : null);
	}

	/**
	 * Null is shown as an empty string in the UI but is stored as null.
	 */
	@Override
	public String formatToUI(final Boolean value) {
		return (value != null ? value.toString() : "");
	}

	@Override
	public void visit(FormatterVisitor visitor) throws ValidateException {
		visitor.accept(this);
	}

}
