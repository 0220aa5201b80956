/*
 * Withdraw command for a preview task. When the base class finds that the session and offer ids
 * match, it hands the stored withdraw reason to the preview task's onWithdrawn.
 */
package com.syratec.cc.ui.agent.model;

class WithdrawPreviewCmd 
extends WithdrawTaskCmd<PreviewTaskInfo, PreviewTaskListener, PreviewTaskErrorListener>
{
	private final PreviewTask previewTask;
	private final int withdrawReason;
	
	public WithdrawPreviewCmd(PreviewTask task, String callSessionId, long offerId,
			int withdrawReason)
	{
		super(task, "withdrawPreview", callSessionId, offerId);
		this.previewTask = task;
		this.withdrawReason = withdrawReason;
	}

	@Override
	protected void doWithdraw()
	{
		previewTask.onWithdrawn(withdrawReason);
	}
}
