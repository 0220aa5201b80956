/*
 * Gives every PreviewTaskListener callback an empty body, so a subscriber can extend it and
 * override only the preview events it needs while all other events are ignored.
 */
package com.syratec.cc.ui.agent.model;

/**
 * PreviewTimerManager's inner listener extends this and overrides five callbacks.
 */
public class PreviewTaskListenerAdapter implements PreviewTaskListener {
	@Override
	public void previewAbandoned(PreviewTask task) {
	}

	@Override
	public void previewCRMRecordChanged(PreviewTask previewTask) {
	}

	@Override
	public void previewCallInitiated(PreviewTask previewTask) {
	}

	@Override
	public void previewDialingFailed(PreviewTask previewTask) {
	}

	@Override
	public void previewDialingStarted(PreviewTask previewTask) {
	}

	@Override
	public void previewEnded(PreviewTask previewTask) {
	}

	@Override
	public void previewInitiated(PreviewTask previewTask) {
	}

	@Override
	public void previewRenewed(PreviewTask previewTask) {
	}

	@Override
	public void previewStateChanged(PreviewTask previewTask) {
	}

	@Override
	public void numberRestrictionsChanged(PreviewTask previewTask) {
	}
}
