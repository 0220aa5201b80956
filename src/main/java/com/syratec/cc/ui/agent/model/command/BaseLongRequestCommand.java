/*
 * Brackets a request command with listener.started() at construction and listener.ended() after
 * the result or failure has been delivered. Because finish follows success() or failure(), ended()
 * runs on the event thread after done or failed.
 */
package com.syratec.cc.ui.agent.model.command;

import com.syratec.util.Logger;

public abstract class BaseLongRequestCommand<Result> extends BaseRequestCommand<Result> {

	// Fields ==================================================================

	private final LongRequestListener<Result> listener;

	// Constructors ============================================================

	public BaseLongRequestCommand(Logger log, String name, LongRequestListener<Result> listener) {
		super(log, name, listener);

		this.listener = listener;
		// Called on the constructing thread, before process() runs and whether or not the command
		// is ever run.
		listener.started();
	}

	// Properties ==============================================================

	// 'Implemented' properties ================================================

	// Public methods ==========================================================

	// Protected methods =======================================================

	@Override
	protected void success() {
		super.success();
		finish();
	}

	@Override
	protected void failure() {
		super.failure();
		finish();
	}

	/**
	 * Overrides that do not call super skip ended().
	 */
	protected void finish() {
		listener.ended();
	}

	// Private methods =========================================================

	// Event handlers ==========================================================

	// Overrides ===============================================================

	// Inner classes ===========================================================
}
