package com.syratec.ui;

/**
 * Window handler that needs nothing done when its window has closed.
 */
public abstract class ClosableWindowHandler implements WindowHandler {
	public void close() {
	}
}
