/*
 * Runs process() on whichever thread executes this Runnable, then posts success() or failure() to
 * the Swing event thread, choosing by whether error was set. Subclasses record a failure during
 * process() through failed(). Nothing here ties the command to a CommandQueue.
 */
package com.syratec.cc.ui.agent.model.command;

import com.syratec.util.Logger;

import javax.swing.SwingUtilities;

public abstract class BaseAsyncCommand implements Runnable {

    // Fields ==================================================================

    protected ErrorCause error;

    protected Throwable details;

    private final Logger log;

    private final String name;

    // Constructors ============================================================

    protected BaseAsyncCommand(Logger log, String name) {

        log.debug("New command: " + name);


        this.log = log;
        this.name = name;

    }

    // Properties ==============================================================

    // 'Implemented' properties ================================================

    // Public methods ==========================================================

    @Override
    public void run() {

        // If process() throws, nothing is posted and the exception reaches the caller of run.
        process();

        final Runnable runnable = new Runnable() {

            @Override
			public void run() {
                try {
                    // error is read on the event thread after process() has returned.
                    if (error == null) {

                        log.info("Command success: " + name);
                        success();
                    } else {

                        log.info("Command failure: " + name);
                        failure();
                    }
                } catch (Throwable e) {
                    log.error("Unexpected error ("
                        + (error == null ? "success" : "failure") + "): " + e);
                    log.trace("Unexpected error", e);
                }
            }
        };

        SwingUtilities.invokeLater(runnable);
    }

    // Protected methods =======================================================

    protected void failed(ErrorCause error, Throwable details) {

        // Unlike AsyncQueuedCommand.failed, this always sets error, has no interrupt handling and
        // returns nothing.
        if (log.isTraceEnabled()) {
            log.trace("Failed " + name, details);
        } else {
            log.warn("Failed " + name);

        }
        this.error = error;
        this.details = details;
    }

    protected abstract void process();

    protected abstract void success();

    protected abstract void failure();

    // Private methods =========================================================

    // Event handlers ==========================================================

    // Overrides ===============================================================

    // Inner classes ===========================================================
}
