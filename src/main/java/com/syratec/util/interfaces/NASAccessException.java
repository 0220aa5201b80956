/*
 * Checked exception for a failed NAS access, carrying a message and optionally the exception that
 * caused it.
 */
package com.syratec.util.interfaces;

@SuppressWarnings("serial")
public class NASAccessException extends Exception {

	public NASAccessException(String message) {
		super(message);
	}

	public NASAccessException(String message, Exception exception) {
		super(message, exception);
	}

}
