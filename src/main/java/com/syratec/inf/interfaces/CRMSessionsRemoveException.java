/*
 * InfException subtype with message and optional-cause constructors and no extra state.
 */
package com.syratec.inf.interfaces;

public class CRMSessionsRemoveException extends InfException {
	public CRMSessionsRemoveException(String msg) {
		super(msg);
	}

	public CRMSessionsRemoveException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
