package com.syratec.cc.interfaces;

/**
 * Five9AccessIncorrectSettingsException is thrown when the Five9Access module
 * was not configured properly for the web service operation.
 *
 */
public class Five9AccessIncorrectSettingsException extends Exception {

	/**
	 * Error codes
	 */
	public enum Cause {
		INVALID_EMAIL_ADDRESS,
		DATETIME_FROM_BEFORE_TO
	}

	/**
	 * Error code 
	 */
	private final Cause code;

	/**
	 * Constructs an instance of the <code>Five9AccessIncorrectSettingsException</code> with the specified error code and cause.
	 * @param code a error code 
	 * @param exceptionCause a Exception that was the cause of the initial failure
	 */
	public Five9AccessIncorrectSettingsException(Cause code, Exception exceptionCause) {
		// Passing only a cause makes the message the cause's toString(), or null when the cause is
		// null.
		super(exceptionCause);
		this.code = code;
	}
	
	/**
	 * Constructs an instance of the <code>Five9AccessIncorrectSettingsException</code> with the specified error code.
	 * @param code a error code 
	 */
	public Five9AccessIncorrectSettingsException(Cause code) {
		// No message and no cause; the code is the only detail callers get.
		this.code = code;
	}
	
	/**
	 * The code is returned as given, and may be null since no constructor checks it.
	 */
	public Cause getCode() {
		return code;
	}

}
