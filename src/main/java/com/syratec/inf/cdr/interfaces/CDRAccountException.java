package com.syratec.inf.cdr.interfaces;

/**
 * <p>
 * CDR exception for account-related errors
 * </p>
 * 
 *  
 */
public class CDRAccountException extends CDRException {
	/**
	 * Checked exception, since CDRException extends Exception. Callers must catch or declare it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor to create exception passing message into it
	 * 
	 * @param msg
	 *            exception message
	 */
	public CDRAccountException(String msg) {
		super(msg);
	}
	
	/**
	 * Constructor to create exception passing message and "cause" into it
	 * 
	 * @param msg
	 *            exception message
	 * @param e
	 *            cause
	 */
	public CDRAccountException(String msg, Throwable e) {
		super(msg, e);
	}
}
