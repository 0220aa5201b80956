/*
 * Receives the outcome of a ListenableQueuedCommand, posted to the Swing event thread.
 */
package com.syratec.cc.ui.agent.model.command;

public interface CommandListener {

	// Properties ==============================================================

	// Public methods ==========================================================

	void done();

	/**
	 * Called only when the command recorded an error; details may be null.
	 */
	void failed(ErrorCause error, Throwable details);

	// Event handlers ==========================================================

	// Overrides ===============================================================

	// Inner classes ===========================================================
}
