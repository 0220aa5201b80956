/*
 * Checked exception with an optional message and no extra state.
 */
package com.syratec.inf.interfaces;

public class TransferedCallNotFound extends Exception {
	public TransferedCallNotFound() {
	}

	public TransferedCallNotFound(String msg) {
		super(msg);
	}
}
