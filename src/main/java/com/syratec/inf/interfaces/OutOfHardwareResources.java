package com.syratec.inf.interfaces;

/**
 * The server has no free media resource (e.g. a player) for the request.
 */
public class OutOfHardwareResources extends Exception {
	public OutOfHardwareResources() {
	}

	public OutOfHardwareResources(String msg) {
		super(msg);
	}
}
