/*
 * Unit of work for CommandQueue: the command must eventually call callback.done once, or the queue
 * never starts the commands behind it.
 */
package com.syratec.cc.ui.agent.model.command;

public interface QueuedCommand {
	// Properties ==============================================================

	// Public methods ==========================================================

	void run(QueueCallback callback);

	// Event handlers ==========================================================

	// Overrides ===============================================================

	// Inner classes ===========================================================
}
