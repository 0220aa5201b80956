/*
 * Runs a queued command synchronously: run calls work() on the thread that calls it and reports
 * completion in finally, so exceptions from work() are logged rather than propagated and the queue
 * moves on.
 */
package com.syratec.cc.ui.agent.model.command;

import com.syratec.util.Logger;

public abstract class TinyQueuedCommand implements QueuedCommand {
	// Fields ==================================================================

	private final Logger log;

	private final String name;

	// Constructors ============================================================

	protected TinyQueuedCommand(Logger log, String name) {
		log.debug("New command: " + name);
		this.log = log;
		this.name = name;
	}

	// Properties ==============================================================

	// 'Implemented' properties ================================================

	// QueuedCommand ===========================================================

	@Override
	public void run(QueueCallback callback) {
		try {
			log.debug("Starting command: " + name);
			work();
			log.debug("Command finished: " + name);
		} catch (Throwable t) {
			log.error("Command failed: " + name, t);
		} finally {
			// With CommandQueue this may start the next queued command before run returns.
			callback.done(this);
		}
	}

	// Public methods ==========================================================

	// Protected methods =======================================================

	protected void logFail(String message) {
		// Only logs; no error state is kept.
		log.warn("Failed " + name + ". " + message);
	}

	protected abstract void work();

	// Private methods =========================================================

	// Event handlers ==========================================================

	// Overrides ===============================================================

	// Inner classes ===========================================================
}
