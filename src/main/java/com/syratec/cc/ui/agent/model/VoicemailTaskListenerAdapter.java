/*
 * Empty implementation of every voicemail listener callback, so a subscriber can extend it and
 * override only the events it needs, ignoring the rest.
 */
package com.syratec.cc.ui.agent.model;

public class VoicemailTaskListenerAdapter implements VoicemailTaskListener
{
	@Override
	public void voicemailAccepted(VoicemailTask t, VoicemailTask.AcceptMode mode)
	{}

	@Override
	public void voicemailCRMRecordChanged(VoicemailTask t)
	{}

	@Override
	public void voicemailDelivered(VoicemailTask t)
	{}

	@Override
	public void voicemailEnded(VoicemailTask t)
	{}

	@Override
	public void voicemailLoadedCRMRecordsChanged(VoicemailTask t)
	{}

	@Override
	public void voicemailPostponed(VoicemailTask t)
	{}

	@Override
	public void voicemailResumed(VoicemailTask t)
	{}

	@Override
	public void voicemailStateChanged(VoicemailTask t)
	{}
}
