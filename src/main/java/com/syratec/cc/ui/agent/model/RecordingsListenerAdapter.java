/*
 * Empty RecordingsListener callbacks, so a subscriber overrides only the voicemail events it
 * needs.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.VoicemailValue;

public class RecordingsListenerAdapter implements RecordingsListener {
	@Override
	public void personalVoicemailAdded(VoicemailValue voicemail) {
	}

	@Override
	public void personalVoicemailsChanged() {
	}

	@Override
	public void personalVoicemailRemoved(long id) {
	}

}
