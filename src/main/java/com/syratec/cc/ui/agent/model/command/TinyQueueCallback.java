/*
 * Narrow callback a command uses to report completion and to post work to the Swing event thread.
 */
package com.syratec.cc.ui.agent.model.command;

interface TinyQueueCallback {
	// Properties ==============================================================

	// Public methods ==========================================================

	void done(QueuedCommand command);

	/**
	 * AsyncQueuedCommand.work receives only this type, so it posts through here instead of calling
	 * SwingUtilities.
	 */
	void invokeLaterOnEDT(Runnable runnable);

	// Event handlers ==========================================================

	// Overrides ===============================================================

	// Inner classes ===========================================================
}
