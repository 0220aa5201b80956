package com.syratec.inf.interfaces;

/**
 * The consult call of a two-phase transfer or conference is gone.
 */
public class ConsultCallNotFound extends Exception {
	public ConsultCallNotFound() {
	}

	public ConsultCallNotFound(String msg) {
		super(msg);
	}
}
