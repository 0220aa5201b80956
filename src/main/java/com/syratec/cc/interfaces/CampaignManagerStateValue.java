package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * Run-time state of a campaign that the campaign manager reports: the number of visual IVR
 * sessions active in it.
 */
public class CampaignManagerStateValue implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Long campaignId;
    private int activeVisualIvrs;

    public CampaignManagerStateValue(Long campaignId) {
        this.campaignId = campaignId;
    }

    public CampaignManagerStateValue(CampaignManagerStateValue other) {
        this.campaignId = other.campaignId;
        this.activeVisualIvrs = other.activeVisualIvrs;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public int getActiveVisualIvrs() {
        return activeVisualIvrs;
    }

    public void setActiveVisualIvrs(int activeVisualIvrs) {
        this.activeVisualIvrs = activeVisualIvrs;
    }
}
