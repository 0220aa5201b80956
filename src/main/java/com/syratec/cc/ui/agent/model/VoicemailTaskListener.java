package com.syratec.cc.ui.agent.model;

/**
 * Callbacks a voicemail task fires through its notifiers for delivery, acceptance, postpone,
 * resume, end, state changes and CRM record changes; each callback receives the task itself.
 */
public interface VoicemailTaskListener
{
	public void voicemailDelivered(VoicemailTask t);

	public void voicemailAccepted(VoicemailTask t, VoicemailTask.AcceptMode mode);
	
	public void voicemailPostponed(VoicemailTask t);
	
	public void voicemailResumed(VoicemailTask t);
	
	public void voicemailEnded(VoicemailTask t);

	public void voicemailStateChanged(VoicemailTask t);

	public void voicemailCRMRecordChanged(VoicemailTask t);

	public void voicemailLoadedCRMRecordsChanged(VoicemailTask t);
}
