package com.syratec.cc.interfaces;

/**
 * This exception is thrown when an object cannot be removed because it is in use by a campaign
 * together with a disposition.
 */
public class RemovingObjectIsInUseByCampaignDispositionException extends Exception {
	
	private final long campaignId;
	private final long dispositionId;
	
	/**
	 * Both ids are primitives and always present. For example, 5 and 7 give "...campaign with Id=5
	 * and disposition with Id=7".
	 */
	public RemovingObjectIsInUseByCampaignDispositionException(long campaignId, long dispositionId) {
		super("Object is in use by campaign with Id=" + campaignId + " and disposition with Id=" + dispositionId);
		this.campaignId = campaignId;
		this.dispositionId = dispositionId;
	}
	
	public long getCampaignId() {
		return this.campaignId;
	}
	
	public long getDispositionId() {
		return this.dispositionId;
	}
}
