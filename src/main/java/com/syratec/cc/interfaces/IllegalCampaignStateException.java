/*
 * Reports a campaign whose state is not allowed, recording the campaign id and the raw state code
 * and putting both into the message.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.campaign.common.CampaignUtils;

public class IllegalCampaignStateException extends Exception {

	private final int campaignState;
	private final long campaignId;
	
	private final boolean wasActive;
	
	public IllegalCampaignStateException(long campaignId, int campaignState) {
		super ("Illegal campaign state " + campaignState + " for campaign " + campaignId);
		this.campaignState = campaignState;
		this.campaignId = campaignId;
		// Computed once through CampaignUtils, so wasCampaignActive reflects the state passed in,
		// not any later change.
		this.wasActive = CampaignUtils.isCampaignStateActive(campaignState);
	}

	public int getCampaignState() {
		return campaignState;
	}

	public long getCampaignId() {
		return campaignId;
	}
	
	public boolean wasCampaignActive() {
		return wasActive;
	}
	
}
