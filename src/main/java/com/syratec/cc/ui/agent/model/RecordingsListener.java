package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.VoicemailValue;

/**
 * Listener for voicemail-related notifications.
 */
public interface RecordingsListener {
	/**
	 * Called when voicemail list has been updated.
	 */
	void personalVoicemailsChanged();

	/**
	 * Called when personal voicemail has been added.
	 */
	void personalVoicemailAdded(VoicemailValue voicemail);

	/**
	 * Called when personal voicemail has been removed.
	 */
	void personalVoicemailRemoved(long id);
}
