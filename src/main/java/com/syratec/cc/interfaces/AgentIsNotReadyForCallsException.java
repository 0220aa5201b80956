/*
 * Checked exception offering empty, message, and message-plus-cause constructors, without a
 * declared serialVersionUID.
 */
package com.syratec.cc.interfaces;

public class AgentIsNotReadyForCallsException extends Exception {
	public AgentIsNotReadyForCallsException() {
	}

	public AgentIsNotReadyForCallsException(String msg) {
		super(msg);
	}

	public AgentIsNotReadyForCallsException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
