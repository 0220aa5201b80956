package com.syratec.cc.interfaces;

/**
 * Exception is thrown if campaign's type is not allowed.
 */
public class IllegalCampaignTypeException extends Exception {

	/**
	 * Only the campaign id is kept; the message shows that id too.
	 */
	private final long campaignId;

	public IllegalCampaignTypeException(long campaignId) {
		super("Illegal campaign type " + campaignId);
		this.campaignId = campaignId;
	}

	public long getCampaignId() {
		return campaignId;
	}

}
