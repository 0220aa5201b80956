/*
 * InfException subtype with message and optional-cause constructors and no extra state.
 */
package com.syratec.inf.interfaces;

public class CRMRecordDoesNotExistException extends InfException {
	public CRMRecordDoesNotExistException(String msg) {
		super(msg);
	}

	public CRMRecordDoesNotExistException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
