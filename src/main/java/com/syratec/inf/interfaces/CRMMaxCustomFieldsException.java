/*
 * InfException subtype carrying a message and an optional cause, with no state of its own.
 */
package com.syratec.inf.interfaces;

public class CRMMaxCustomFieldsException extends InfException {
	public CRMMaxCustomFieldsException(String msg) {
		super(msg);
	}

	public CRMMaxCustomFieldsException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
