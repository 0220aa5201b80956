package com.syratec.inf.interfaces;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CallbacksChangedEventValue implements Serializable
{
	private long oldCampaignId;
	private long newCampaignId;

	/**
	 * This leaves both IDs at 0.
	 */
	public CallbacksChangedEventValue() {}

	/**
	 * Initialize instance with old and new campaign IDs.
	 * @param oldCampaignId old campaign ID
	 * @param newCampaignId new campaign ID
	 */
	public CallbacksChangedEventValue(long oldCampaignId, long newCampaignId)
	{
		this.oldCampaignId = oldCampaignId;
		this.newCampaignId = newCampaignId;
	}

	/**
	 * Set the ID of the old campaign.
	 * @param oldCampaignId old campaign ID
	 */
	public void setOldCampaignId(Long oldCampaignId)
	{
		this.oldCampaignId = oldCampaignId;
	}

	/**
	 * Retrieves the ID of the old campaign.
	 * @return old campaign ID.
	 */
	public Long getOldCampaignId()
	{
		return oldCampaignId;
	}

	/**
	 * Set the ID of the new campaign.
	 * @param id new campaign ID
	 */
	public void setNewCampaignId(Long id)
	{
		this.newCampaignId = id;
	}

	/**
	 * Retrieves the ID of the new campaign.
	 * @return new campaign ID.
	 */
	public Long getNewCampaignId()
	{
		return newCampaignId;
	}

	@Override
	public String toString()
	{
		return "[oldCampaignId=" + oldCampaignId + "; newCampaignId=" + newCampaignId + "]";
	}
}
