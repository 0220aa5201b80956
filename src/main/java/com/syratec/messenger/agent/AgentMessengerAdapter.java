/*
 * Implements every AgentMessenger callback, including the two object events inherited through
 * ObjectMessenger, as a no-op. A caller can subclass it and override only the notifications it
 * cares about. Unlike AgentBroadcastMessengerAdapter, it is public and constructible, so it also
 * serves directly as a messenger that ignores everything it receives.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.ActiveCallInfo;
import com.syratec.cc.interfaces.AppType;
import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.CallLegAddress;
import com.syratec.cc.interfaces.DialResult;
import com.syratec.cc.interfaces.RecordingInfo;
import com.syratec.cc.interfaces.RtpQualityInfo;
import com.syratec.cc.interfaces.UserInfo;
import com.syratec.cc.interfaces.VoicemailValue;
import com.syratec.cc.objects.ObjectType;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.CRMSessionValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class AgentMessengerAdapter implements AgentMessenger {
	@Override
	public void userUpdated(long agentId, UserInfo userInfo) {

	}

	@Override
	public void crmSessionAdded(long agentId, CRMSessionValue crmSession) {
	}

	@Override
	public void crmRecordChanged(long agentId, CRMRecordValue crmRecord) {
	}

	@Override
	public void makeCallResult(long agentId, String callID, String callableName, AppType appType, DialResult result) {
	}

	@Override
	public void callInfoUpdate(long agentID, CallInfo callInfo) {
	}

	@Override
	public void parkedCallDisconnected(long agentID, String callID) {
	}

	@Override
	public void callDisconnected(long agentID, String callID, boolean isSystemDispositioned) {
	}

	@Override
	public void callReparked(long agentID, CallLegAddress addr, CallInfo callInfo, DialResult reason) {
	}

	@Override
	public void consultCallDisconnected(long agentID) {
	}

	@Override
	public void consultCallConnected(long agentID, String callID, CallLegAddress contact) {
	}

	@Override
	public void conferenceCallConnected(long agentID, String callID, CallLegAddress contact) {
	}

	public void objectUpdated(Long domaId, ObjectType objectType, Collection<?> values) {
	}

	public void objectRemoved(Long domaId, ObjectType objectType, Set<Long> ids) {
	}

	@Override
	public void playDone(long agentID, long promptID) {
	}

	@Override
	public void newVoicemail(long agentId, VoicemailValue voicemail) {
	}

	@Override
	public void voicemailRevoked(long agentId, long voicemailId, boolean logged) {
	}

	@Override
	public void parkCallsList(long agentID, ArrayList<CallInfo> parkedCalls) {
	}

	@Override
	public void activeCallInfo(long agentID, ActiveCallInfo activeInfo, boolean isDroppedActiveCall) {
	}

	@Override
	public void qualityInfo(long agentID, RtpQualityInfo qualityInfo) {
	}

	@Override
	public void recordingInfo(long agentID, String callSessionId, RecordingInfo recInfo) {
	}
}
