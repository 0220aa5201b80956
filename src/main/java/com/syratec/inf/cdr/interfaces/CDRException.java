package com.syratec.inf.cdr.interfaces;

/**
 * <p>
 * CDR exception thrown on illegal CDR API call conditions or as a general
 * error wrapper.
 * </p>
 */
public class CDRException extends Exception {
	/**
	 * Checked exception, so every method that throws it must declare it, as restoreSession does.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor to create exception passing message into it
	 * 
	 * @param msg
	 *            exception message
	 */
	public CDRException(String msg) {
		super(msg);
	}
	
	/**
	 * Constructor to create exception passing message and "cause" into it
	 * 
	 * @param msg
	 *            exception message
	 * @param cause
	 *            cause
	 */
	public CDRException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
