/*
 * Queued command that withdraws an offered task only if the task is still the one the withdrawal
 * names. work() logs both id pairs, then compares the task's current call session id and offer id
 * with the captured ones. On a match the subclass's doWithdraw runs; otherwise "Nothing to
 * withdraw" is logged.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.command.TinyQueuedCommand;

import org.apache.commons.lang.StringUtils;

public abstract class WithdrawTaskCmd<MyTaskInfo extends BaseTaskInfo, MyListener, MyErrorListener> 
extends TinyQueuedCommand
{
	private final BaseTask<MyTaskInfo, MyListener, MyErrorListener> task;
	private final String callSessionId;
	private final long offerId;
	
	public WithdrawTaskCmd(BaseTask<MyTaskInfo, MyListener, MyErrorListener> task, 
			String name, String callSessionId, long offerId)
	{
		super(task.getLogger(), name);
		this.task = task;
		this.callSessionId = callSessionId;
		this.offerId = offerId;
	}
	
	/**
	 * Final, so no subclass can skip the id check before doWithdraw.
	 */
	@Override
	public final void work()
	{
		task.getLogger().info("WithdrawTaskCmd.work(): current " + task.getTaskCategory() +
				" sessionId = " + task.getTaskInfo().getCallSessionId() +
				", offerId = " + task.getTaskInfo().getOfferId() + 
				"; withdraw sessionId = " + callSessionId +
				", offerId = " + offerId);

		// Both ids must match. Example: a task holding session "A" with offer 5 ignores a
		// withdrawal for "A" with offer 4. StringUtils.equals treats two nulls as equal, so a null
		// session id on both sides still matches when the offer ids agree.
		if (StringUtils.equals(task.getTaskInfo().getCallSessionId(), callSessionId) &&
				task.getTaskInfo().getOfferId() == offerId)
		{
			doWithdraw();
		}else
			logFail();
	}
	
	protected void logFail()
	{
		super.logFail("Nothing to withdraw");
	}

	protected abstract void doWithdraw();
}
