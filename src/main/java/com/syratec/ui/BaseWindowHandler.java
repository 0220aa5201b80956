package com.syratec.ui;

import java.awt.Window;

/**
 * Window handler for windows of type W: subclasses create the window and set it up on each show;
 * closing needs nothing unless a subclass overrides close.
 */
public abstract class BaseWindowHandler<W extends Window> implements WindowHandler {

	protected abstract W doCreate();

	protected abstract void doSetup(W window);

	public Window create() {
		return doCreate();
	}

	@SuppressWarnings("unchecked")
	public void setup(Window window) {
		doSetup((W) window);
	}

	public void close() {
	}
}
