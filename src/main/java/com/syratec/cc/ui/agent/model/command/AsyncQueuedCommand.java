/*
 * Runs a queued command in three phases: init() on the thread that calls run, process() on a
 * worker handed to the callback's execute, then done() and failure() back on the Swing event
 * thread before the queue is told, through callback.done, that the command has finished.
 * Subclasses report problems through failed(), which sets the shared error and details fields.
 * checkErrors reads error to decide whether failure() runs. An interrupted worker skips done() but
 * still reaches checkErrors and callback.done.
 */
package com.syratec.cc.ui.agent.model.command;

import com.syratec.util.Logger;

public abstract class AsyncQueuedCommand implements QueuedCommand {
	// Fields ==================================================================

	private final Logger log;

	private final String name;

	/**
	 * Non-null marks the command as failed: checkErrors calls failure() only in that case. It is
	 * written by failed(), possibly on the worker thread, and read later on the event thread.
	 */
	protected ErrorCause error;

	/**
	 * Last throwable passed to failed(); it is replaced even when error is left unchanged.
	 */
	protected Throwable details;

	// Constructors ============================================================

	protected AsyncQueuedCommand(Logger log, String name) {
		log.debug("New command: " + name);
		this.log = log;
		this.name = name;
	}

	// Properties ==============================================================

	public String getName() {
		return name;
	}

	public ErrorCause getError() {
		return error;
	}

	public Throwable getDetails() {
		return details;
	}

	// 'Implemented' properties ================================================

	// Public methods ==========================================================

	@Override
	public void run(final QueueCallback callback) {
		log.debug("Starting command: " + name);
		// A false init skips the worker entirely: failure handling and queue completion then
		// happen synchronously on this thread.
		if (!init()) {
			log.warn("Initialization failed for command: " + name);
			checkErrors();
			callback.done(this);
		} else {
			callback.execute(new Runnable() {
				@Override
				public void run() {
					work(callback);
				}
			});
		}
	}

	private void work(final TinyQueueCallback callback) {
		// One-element array so the anonymous event-thread Runnable can read the outcome of
		// process(); it stays false if process() throws.
		final boolean[] finalize = new boolean[] { false };
		try {
			log.debug("Processing command: " + name);
			finalize[0] = process();
			log.debug("Processed command: " + name);
		} finally {
			// Thread.interrupted() also clears the flag; an interrupted worker skips done() even
			// when process() returned true.
			if (Thread.interrupted()) {
				finalize[0] = false;
			}

			// Posted from finally so the queue is released even if process() throws; that
			// exception still propagates to the executor afterwards.
			callback.invokeLaterOnEDT(new Runnable() {
				@Override
				public void run() {
					if (finalize[0]) {
						log.info("Command done: " + name);
						try {
							done();
						} catch (Throwable t) {
							log.error("Command done failed: " + name, t);
						}
					}

					// Runs even after done(), so a command whose process() returned true but that
					// recorded an error gets both done() and failure().
					checkErrors();
					log.debug("Command finished: " + name);
					// Called last, so the queue starts the next command only after done() and
					// failure() have finished.
					callback.done(AsyncQueuedCommand.this);
				}
			});
		}
	}

	protected void logFail(String message) {
		logFail(null, null, message);
	}

	protected boolean failed(ErrorCause error, Throwable details) {
		return failed(error, details, null);
	}

	/**
	 * Always returns false, so subclasses can write "return failed(...)" from init or process.
	 * Interruptions leave error untouched, so they do not trigger failure() on their own. The
	 * Thread.interrupted() call clears the flag, so the later check in work will not see this
	 * interruption.
	 */
	protected boolean failed(ErrorCause error, Throwable details, String message) {
		logFail(error, details, message);
		if (!Thread.interrupted()) {
			if (details != null && details instanceof InterruptedException) {
				// Ignore
			} else {
				this.error = error;
			}
		}
		this.details = details;
		return false;
	}

	// Protected methods =======================================================

	protected abstract boolean init();

	protected abstract boolean process();

	protected abstract void done();

	protected abstract void failure();

	// Private methods =========================================================

	private void logFail(ErrorCause error, Throwable details, String message) {
		if (log != null) {
			String text = "Failed " + name;
			if (error != null) {
				text += ", error = " + error;
			}
			if (message != null) {
				text += ". " + message;
			}
			// With trace on, the stack of details is logged; otherwise only a line such as "Failed
			// X, error = E. message".
			if (log.isTraceEnabled()) {
				log.trace(text, details);
			} else {
				log.warn(text);
			}
		}
	}

	private void checkErrors() {
		if (error != null) {
			log.debug("Command failure: " + name);
			// Exceptions from failure() are caught so callback.done still runs afterwards.
			try {
				failure();
			} catch (Throwable t) {
				log.error("Command failure failed: " + name, t);
			}
		}
	}

	// Event handlers ==========================================================

	// Overrides ===============================================================

	// Inner classes ===========================================================
}
