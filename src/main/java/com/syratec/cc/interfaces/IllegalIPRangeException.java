/*
 * Checked exception that keeps the offending IPRange with the caller's message, readable through
 * getRange.
 */
package com.syratec.cc.interfaces;

public class IllegalIPRangeException extends Exception {

	private final IPRange range;

	private static final long serialVersionUID = 1L;

	public IPRange getRange() {
		return range;
	}

	public IllegalIPRangeException(String message, IPRange range) {
		super(message);
		this.range = range;
	}

}
