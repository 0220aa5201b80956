/*
 * Receives preview timer starts, with their timeout, and stops or disables.
 */
package com.syratec.cc.ui.agent.model;

public interface PreviewTimerListener {
	void started(PreviewTask previewTask, long timeout);

	void stoppedOrDisabled();
}
