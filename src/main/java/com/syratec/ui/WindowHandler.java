/*
 * Callbacks for one window: build it, prepare it before each showing, and clean up once it has
 * closed.
 */
package com.syratec.ui;

import java.awt.Window;

public interface WindowHandler {
	public Window create();
	public void setup(Window window);
	public void close();
}
