/*
 * Campaign exception that pairs its message with a ReasonCode naming which required part of the
 * campaign setup is missing.
 */
package com.syratec.cc.interfaces;

public class IncompleteCampaignData extends CampaignException
{
	private final ReasonCode code;

	public enum ReasonCode
	{
		NO_DNIS_SET_FOR_CAMPAIGN,
		IVR_SCHEDULE_IS_EMPTY
	}

	public IncompleteCampaignData(String msg, ReasonCode code)
	{
		super(msg);
		this.code = code;
	}

	public ReasonCode getCode()
	{
		return code;
	}
}
