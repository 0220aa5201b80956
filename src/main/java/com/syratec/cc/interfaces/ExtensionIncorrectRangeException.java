/*
 * Checked exception carrying only a message supplied by the caller.
 */
package com.syratec.cc.interfaces;

public class ExtensionIncorrectRangeException extends Exception {
	public ExtensionIncorrectRangeException(String message) {
		super(message);
	}
}
