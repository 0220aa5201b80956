/*
 * Unchecked exception with an optional message and cause; each constructor passes straight to
 * RuntimeException, so callers need not declare it.
 */
package com.syratec.util;

public class AmbiguousKeyTypeException extends RuntimeException {
	private static final long serialVersionUID = 4662404487977230714L;
	private static final String RCSID = "$Id$";
	
	public AmbiguousKeyTypeException() {	
	}

	public AmbiguousKeyTypeException(String message) {
		super(message);
	}

	public AmbiguousKeyTypeException(Throwable cause) {
		super(cause);
	}

	public AmbiguousKeyTypeException(String message, Throwable cause) {
		super(message, cause);
	}

}
