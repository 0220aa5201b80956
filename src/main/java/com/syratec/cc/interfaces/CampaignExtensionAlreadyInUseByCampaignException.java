/*
 * Campaign exception built from an extension and the name of the campaign already using it; both
 * values are kept in fields for callers and are also written into the message text.
 */
package com.syratec.cc.interfaces;

@SuppressWarnings("serial")
public class CampaignExtensionAlreadyInUseByCampaignException extends CampaignException {
	private final String extension;
	private final String campaignName;

	public CampaignExtensionAlreadyInUseByCampaignException(String extension, String campaignName) {
		super("Extension " + extension + " is already used in campaign " + campaignName);
		this.extension = extension;
		this.campaignName = campaignName;
	}

	public String getExtension() {
		return extension;
	}

	public String getCampaignName() {
		return campaignName;
	}
}
