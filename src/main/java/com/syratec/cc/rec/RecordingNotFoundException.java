/*
 * A checked exception for a recording that cannot be found; each of its three constructors passes
 * a message, a cause or both straight to Exception.
 */
package com.syratec.cc.rec;

public class RecordingNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public RecordingNotFoundException(String message) {
		super(message);
	}

	public RecordingNotFoundException(Throwable cause) {
		super(cause);
	}

	public RecordingNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
