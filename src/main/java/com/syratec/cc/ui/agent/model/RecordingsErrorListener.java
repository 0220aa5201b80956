package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.command.ErrorCause;

/**
 * Listener for recordings-related error notifications.
 */
public interface RecordingsErrorListener {
	/**
	 * Called when error occurred when updating the personal voicemails list.
	 *
	 * @param cause error cause
	 */
	void voicemailUpdateFailed(ErrorCause cause, Throwable th);

	/**
	 * Called when error occurred when trying to load recordings.
	 */
	void recordingLoadFailed(ErrorCause cause, Throwable th);
}
