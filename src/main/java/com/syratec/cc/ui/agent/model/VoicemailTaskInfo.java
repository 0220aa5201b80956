/*
 * Exposes the voicemail value and customer number from the call info held by the base task info;
 * both are null until info is set.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.VoicemailValue;

public class VoicemailTaskInfo extends BaseTaskInfo
{
	public VoicemailValue getVoicemail()
	{
		return info != null ? info.getVoicemail() : null;
	}
	
	@Override
	public String getRemoteNumber()
	{
		return info != null ? CallInfo.getCustomerNumber(info) : null;
	}
	
	VoicemailTaskInfo()
	{}
}
