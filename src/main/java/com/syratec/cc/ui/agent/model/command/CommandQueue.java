/*
 * Runs QueuedCommands one at a time. The first command added to an idle queue starts at once;
 * later ones wait in a deque until the running command reports completion through the shared
 * callback, which then starts the next. The fields are accessed without synchronization.
 */
package com.syratec.cc.ui.agent.model.command;

import com.syratec.util.Logger;

import java.util.Deque;
import java.util.LinkedList;
import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

public class CommandQueue {

	// Static fields ===========================================================

	private static final Logger LOG = new Logger(CommandQueue.class);

	// Fields ==================================================================

	private final Executor executor;

	/**
	 * One callback instance is shared by every command: completion, worker execution and
	 * event-thread posting.
	 */
	private final QueueCallback callback = new QueueCallbackImpl();

	/**
	 * Null means idle; otherwise the command whose completion the queue is waiting for.
	 */
	private QueuedCommand running;

	private final Deque<QueuedCommand> queued = new LinkedList<QueuedCommand>();

	// Constructors ============================================================

	public CommandQueue(Executor executor) {
		this.executor = executor;
	}

	// Properties ==============================================================

	// 'Implemented' properties ================================================

	// Public methods ==========================================================

	public void add(QueuedCommand command) {
		LOG.entering("add", command);
		// On an idle queue the command starts on the calling thread before add returns.
		if (addRunning(command)) {
			run(command);
		} else {
			queued.add(command);
		}
	}

	/**
	 * Jumps ahead of waiting commands, but never preempts the running one.
	 */
	public void addFirst(QueuedCommand command) {
		LOG.entering("addFirst", command);
		if (addRunning(command)) {
			run(command);
		} else {
			queued.addFirst(command);
		}
	}

	public void clear() {
		LOG.entering("clear");

		// The running command is not stopped; when it later calls done, removeRunning fails and
		// the error is logged.
		clearRunning();
		queued.clear();

		LOG.exiting("clear");
	}

	// Private methods =========================================================

	private boolean addRunning(QueuedCommand command) {
		if (running != null)
			return false;

		running = command;
		return true;
	}

	private boolean removeRunning(QueuedCommand command) {
		if (running != command)
			return false;

		running = null;
		return true;
	}

	private void clearRunning() {
		running = null;
	}

	private void run(QueuedCommand command) {
		LOG.entering("run", command);
		// A command that completes synchronously, such as TinyQueuedCommand, calls back into done
		// and starts the next command before this returns, so a chain of such commands nests on
		// the stack.
		command.run(callback);
		LOG.exiting("run", command);
	}

	private void done(QueuedCommand command) {
		LOG.entering("done", command);

		if (!removeRunning(command)) {
			LOG.error("Command done is not running");
		}

		QueuedCommand next = queued.peek();
		// If done came from a stale command while another is running, addRunning fails and next
		// stays queued.
		if (next != null && addRunning(next)) {
			run(queued.poll());
		}
	}

	// Inner classes ===========================================================

	private class QueueCallbackImpl implements QueueCallback {
		@Override
		public void done(QueuedCommand command) {
			CommandQueue.this.done(command);
		}

		@Override
		public void execute(Runnable command) {
			executor.execute(command);
		}

		@Override
		public void invokeLaterOnEDT(Runnable command) {
			SwingUtilities.invokeLater(command);

		}
	}
}
