/*
 * Divides a value by a total according to the ValueType that dispatches to it, and stores the
 * quotient for getResult, which stays null until a numeric visit runs. Numeric types give a
 * Double. Text, unknown, date, bool and both pair types throw instead.
 */
package com.syratec.cc.ui.common;

/**
 * Calculates percent of first value relative to second
 */
public class ValueToPercentVisitor implements ValueTypeVisitor {

	private final Object value;
	private final Object total;
	private Object result;

	public ValueToPercentVisitor(Object value, Object total) {
		this.value = value;
		this.total = total;
	}

	public Object getResult() {
		return result;
	}


	@Override
public void visitDouble() {
		// The result is a plain ratio, not multiplied by 100: value 25.0 over total 200.0 gives
		// 0.125. A null or zero total gives 0.0. The value is unboxed, so it must be a non-null
		// Double.
		double t = (total != null) ? (Double) total : 0;
		if (t == 0) {
			result = new Double(0);
		} else {
			result = new Double(((Double) value) / t);
		}
	}

	@Override
public void visitLong() {
		long t = (total != null) ? (Long) total : 0;
		if (t == 0) {
			result = new Double(0);
		} else {
			// Long inputs are divided as doubles, so 1 over 4 gives 0.25 rather than 0.
			result = new Double(((double) (Long) value) / t);
		}
	}

	@Override
public void visitMoney() {
		visitDouble();
	}

	@Override
public void visitPercentage() {
		visitDouble();
	}

	
	public void visitText() {
		throw new Error("Cannot take percents from text field");
	}

	
	public void visitTextContainer() {
		visitText();
	}

	
	public void visitTime() {
		visitLong();
	}

	
	public void visitUnknown() {
		throw new Error("Cannot take percents from unknown");
	}


	
	public void visitDate() {
		throw new Error("Cannot take percents from date");
	}

	
	public void visitBool() {
		throw new Error("Cannot take percents from boolean value");
	}

	
	public void visitPairLongLong() {
		throw new UnsupportedOperationException();
	}

	
	public void visitPairDoubleDouble() {
		throw new UnsupportedOperationException();
	}

	
	public void visitPercentagePrec() {
		visitDouble();
	}
}
