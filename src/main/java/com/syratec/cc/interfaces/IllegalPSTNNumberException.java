/*
 * Checked exception with no message or fields; IllegalPSTNCharsException extends it for a narrower
 * case.
 */
package com.syratec.cc.interfaces;

public class IllegalPSTNNumberException extends Exception {
	private static final long serialVersionUID = 1L;
}
