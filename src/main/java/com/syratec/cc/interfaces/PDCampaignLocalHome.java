package com.syratec.cc.interfaces;

import java.util.Map;

import javax.ejb.EJBLocalHome;

/**
 * Local home of a partition's campaigns, as far as phone numbers go: which number is assigned to
 * which campaign.
 */
public interface PDCampaignLocalHome extends EJBLocalHome {

    /**
     * Number id to campaign id, for every assigned number of the partition.
     */
    Map<Long, Long> getDNISIdToCampaignIdMap();

    void removeDNISFromCampaign(Long dnisId);

    void assignDNISToCampaign(Long dnisId, Long campaignId);

    /**
     * Null when the number is in no campaign.
     */
    PDCampaignInfo getCampaignInfoByDNISID(Long dnisId);
}
