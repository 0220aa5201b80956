/*
 * Stores what doProcess returns and hands it to a RequestListener on the event thread:
 * done(result) when no error was recorded, failed(error, details) otherwise. doProcess runs on the
 * thread that runs the command.
 */
package com.syratec.cc.ui.agent.model.command;

import com.syratec.util.Logger;

public abstract class BaseRequestCommand<Result> extends BaseAsyncCommand {

	// Fields ==================================================================

	private final RequestListener<Result> listener;

	/**
	 * Written in process() on the running thread, read in success() on the event thread.
	 */
	private Result result;

	// Constructors ============================================================

	public BaseRequestCommand(Logger log, String name, RequestListener<Result> listener) {
		super(log, name);
		this.listener = listener;
	}

	// Properties ==============================================================

	// 'Implemented' properties ================================================

	// Public methods ==========================================================

	// Protected methods =======================================================

	@Override
	protected void process() {
		// The value is stored even if doProcess called failed(); success() then never runs, so it
		// is discarded.
		result = doProcess();
	}

	/**
	 * To report failure, call failed() before returning.
	 */
	protected abstract Result doProcess();

	@Override
	protected void success() {
		listener.done(result);
	}

	@Override
	protected void failure() {
		listener.failed(error, details);
	}

	// Private methods =========================================================

	// Event handlers ==========================================================

	// Overrides ===============================================================

	// Inner classes ===========================================================
}
