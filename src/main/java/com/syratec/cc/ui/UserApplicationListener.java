package com.syratec.cc.ui;

/**
 * Listener for the application loader.
 */
public interface UserApplicationListener {
	/**
	 * Called when the application is ready to be shown.
	 */
	public void onApplicationReady();
}
