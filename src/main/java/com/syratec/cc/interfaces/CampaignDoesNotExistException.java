/*
 * Checked exception for a missing campaign; it extends Exception rather than CampaignException and
 * keeps the numeric id both in a field and in the message.
 */
package com.syratec.cc.interfaces;

public class CampaignDoesNotExistException extends Exception {
    private final long campaignId;
    public CampaignDoesNotExistException(long campaignId) {
        super("Campaign with id=" + campaignId + " does not exist");
        this.campaignId = campaignId;
    }

    public long campaignId() {
        return campaignId;
    }
}
