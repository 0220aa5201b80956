package com.syratec.cc.interfaces;

/**
 * Thrown when a wrap-up disposition is not related to the campaign.
 */
public class WrapupDispositionIsNotRelatedWithCampaignException extends Exception {
	
	private final Long dispositionId;

	public WrapupDispositionIsNotRelatedWithCampaignException(Long dispositionId) {
		// Stored as given; it may be null.
		this.dispositionId = dispositionId;
	}

	public Long getDispositionId() {
		return dispositionId;
	}
	
}
