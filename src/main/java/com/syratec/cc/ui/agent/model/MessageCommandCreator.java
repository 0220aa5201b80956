package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.command.QueuedCommand;

/**
 * <p>
 * Interface that is used to create message commands for specific tasks.
 * </p>
 *
 */
public interface MessageCommandCreator <TTask extends BaseTask<?,?,?>> {
	
	/**
	 * Builds the queued command that handles messages for the given task.
	 */
	public QueuedCommand create(TTask task);

}
