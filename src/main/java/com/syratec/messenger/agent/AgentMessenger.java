/*
 * Receives agent-targeted notifications decoded from JMS messages, each carrying the target agent
 * id. It extends ObjectMessenger, so implementations also get object update and removal events.
 * The consumers registered in AgentMessageConsumer call these methods; AgentMessengerAdapter
 * supplies empty defaults.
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
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.CRMSessionValue;
import com.syratec.messenger.objects.ObjectMessenger;

import java.util.ArrayList;

public interface AgentMessenger extends ObjectMessenger {

	public void userUpdated(long agentId, UserInfo userInfo);

	/**
	 * Called by CRMSessionCreatedConsumer only for ADD changes; other change kinds are logged and
	 * never reach this method.
	 */
	public void crmSessionAdded(long agentId, CRMSessionValue crmSession);

	public void crmRecordChanged(long agentId, CRMRecordValue crmRecord);

	public void makeCallResult(
			long agentId, String number, String appName, AppType appType, DialResult result);

	public void callInfoUpdate(long agentID, CallInfo callInfo);

	public void parkedCallDisconnected(long agentID, String callID);

	/**
	 * The call id is the message payload; isSystemDispositioned comes from a message property of
	 * the same name.
	 */
	public void callDisconnected(long agentID, String callID, boolean isSystemDispositioned);

	public void consultCallDisconnected(long agentID);

	public void callReparked(long agentID, CallLegAddress addr, CallInfo callInfo, DialResult reason);

	public void consultCallConnected(long agentID, String callID, CallLegAddress contact);

	public void conferenceCallConnected(long agentID, String callID, CallLegAddress contact);

	public void playDone(long agentID, long promptID);

	public void newVoicemail(long agentId, VoicemailValue voicemail);

	public void voicemailRevoked(long agentId, long voicemailId, boolean logged);

	public void parkCallsList(long agentID, ArrayList<CallInfo> parkedCalls);

	/**
	 * isDroppedActiveCall comes from a message property and is false when the property is absent.
	 */
	public void activeCallInfo(long agentID, ActiveCallInfo activeInfo, boolean isDroppedActiveCall);

	public void qualityInfo(long agentID, RtpQualityInfo qualityInfo);

    /**
     * callSessionId is read from a message property, while recInfo is the object payload.
     */
    void recordingInfo(long agentID, String callSessionId, RecordingInfo recInfo);
}
