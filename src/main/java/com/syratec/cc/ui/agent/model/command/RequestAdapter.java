/*
 * Supplies empty implementations of both RequestListener methods, so a caller overrides only the
 * outcome it needs. With BaseRequestCommand, done then receives whatever doProcess returned.
 */
package com.syratec.cc.ui.agent.model.command;

public class RequestAdapter<Type> implements RequestListener<Type> {

	// Fields ==================================================================

	// Constructors ============================================================

	// Properties ==============================================================

	// 'Implemented' properties ================================================

	// RequestListener =========================================================

	@Override
	public void done(Type requestResult) {}

	/**
	 * Failures are silently dropped unless overridden.
	 */
	@Override
	public void failed(ErrorCause error, Throwable details) {}

	// Public methods ==========================================================

	// Protected methods =======================================================

	// Private methods =========================================================

	// Event handlers ==========================================================

	// Overrides ===============================================================

	// Inner classes ===========================================================

}
