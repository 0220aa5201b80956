/*
 * Finishes AsyncQueuedCommand by forwarding its outcome to a CommandListener. done() and failure()
 * are final: they run the doDone or doFailure hook, then post the listener call to a later
 * event-thread turn. By then callback.done has usually released the queue, so the next command's
 * init may already have run.
 */
package com.syratec.cc.ui.agent.model.command;

import com.syratec.util.Logger;

import javax.swing.SwingUtilities;

public abstract class ListenableQueuedCommand extends AsyncQueuedCommand {
	// Fields ==================================================================

	private final CommandListener listener;

	// Constructors ============================================================

	public ListenableQueuedCommand(Logger log, String name, CommandListener listener) {
		super(log, name);
		this.listener = listener;
	}

	// Properties ==============================================================

	// 'Implemented' properties ================================================

	// Public methods ==========================================================

	// Protected methods =======================================================

	@Override
	protected final void done() {
		// The hook runs before the listener is notified.
		doDone();
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				listener.done();
			}
		});
	}

	@Override
	protected final void failure() {
		doFailure();
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				// error and details are read when this runs, not when it is posted.
				listener.failed(error, details);
			}
		});
	}

	protected void doDone() {
		// By default do nothing
	}

	protected void doFailure() {
		// By default do nothing
	}

	// Private methods =========================================================

	// Event handlers ==========================================================

	// Overrides ===============================================================

	// Inner classes ===========================================================
}
