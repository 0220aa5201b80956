/*
 * Checked exception for dial-profile errors, with an optional message and cause.
 */
package com.syratec.cc.interfaces;

public class DialProfileException extends Exception {
	public DialProfileException() {}

	public DialProfileException(String message) {
		super(message);
	}

	public DialProfileException(String message, Throwable cause) {
		super(message, cause);
	}
}
