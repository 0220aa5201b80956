/*
 * Checked exception carrying a caller-supplied message about a number that cannot be dialled.
 */
package com.syratec.cc.interfaces;

public class UndialableNumberException extends Exception {

	public UndialableNumberException(String message) {
		super(message);
	}

}
