package com.syratec.cc.ui.agent.model;

/**
 * Subscriber for updates related to preview task.
 */
public interface PreviewTaskListener {
	/**
	 * Called when task has been initiated.
	 */
	void previewInitiated(PreviewTask previewTask);

	/**
	 * Called when preview dialing has been started.
	 */
	void previewDialingStarted(PreviewTask previewTask);

	/**
	 * Called when preview dialing has failed.
	 */
	void previewDialingFailed(PreviewTask previewTask);

	/**
	 * Called when CRM record has been changed.
	 */
	void previewCRMRecordChanged(PreviewTask previewTask);

	/**
	 * Called when call has been initiated for this task.
	 */
	void previewCallInitiated(PreviewTask previewTask);

	/**
	 * Called when task state has been updated.
	 */
	void previewStateChanged(PreviewTask previewTask);

	/**
	 * Called when task is renewed after call.
	 */
	void previewRenewed(PreviewTask previewTask);

	/**
	 * Called when task has been abandoned.
	 */
	void previewAbandoned(PreviewTask previewTask);

	/**
	 * Called when task has been ended.
	 */
	void previewEnded(PreviewTask previewTask);

	/**
	 * Called when the <code>PreviewTask</code> number restrictions have been updated.
	 */
	void numberRestrictionsChanged(PreviewTask previewTask);
}
