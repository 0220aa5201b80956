/*
 * Carries the campaign id both in the message text and through getCampaignId.
 */
package com.syratec.cc.interfaces;

public class CanNotCreateCampaignMgrInstanceException
    extends Exception
{
    private final long campaignId;

    public CanNotCreateCampaignMgrInstanceException(long campaignId) {
        super("Can't create campaign manager instance " + campaignId);
        this.campaignId = campaignId;
    }

    public long getCampaignId() {
        return campaignId;
    }
}
