/*
 * Supplies empty implementations of both CommandListener methods, so a listener subclass overrides
 * only the outcome it cares about.
 */
package com.syratec.cc.ui.agent.model.command;

/**
 * A subclass that overrides neither method receives outcomes and does nothing with them.
 */
public class CommandAdapter implements CommandListener {

	// Fields ==================================================================

	// Constructors ============================================================

	// Properties ==============================================================

	// 'Implemented' properties ================================================

	// CommandListener =========================================================

	@Override
	public void done() {}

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
