package com.syratec.nice;

/**
 * A NICE recording setting or licence that cannot be applied.
 */
public class NiceException extends Exception {
	private static final long serialVersionUID = 1L;

	public NiceException(String msg) {
		super(msg);
	}
}
