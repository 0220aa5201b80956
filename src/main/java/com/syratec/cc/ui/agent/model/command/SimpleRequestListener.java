/*
 * Receives a request's result; BaseRequestCommand passes whatever doProcess returned, null
 * included.
 */
package com.syratec.cc.ui.agent.model.command;

public interface SimpleRequestListener<Type> {
	// Properties ==============================================================

	// Public methods ==========================================================

	void done(Type requestResult);

	// Event handlers ==========================================================

	// Overrides ===============================================================

	// Inner classes ===========================================================
}
