/*
 * Checked exception with empty, message, and message-plus-cause constructors, declaring a fixed
 * serialVersionUID for its serialized form.
 */
package com.syratec.cc.interfaces;

public class AgentIsNotLoggedInException extends Exception {
	private static final long serialVersionUID = 4190355238127311384L;

	public AgentIsNotLoggedInException() {
	}

	public AgentIsNotLoggedInException(String msg) {
		super(msg);
	}

	public AgentIsNotLoggedInException(String msg, Throwable cause) {
		super(msg, cause);
	}

}
