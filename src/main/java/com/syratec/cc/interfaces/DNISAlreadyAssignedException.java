package com.syratec.cc.interfaces;

/**
 * 
 * This exception is thrown when trying to assign existing DNIS to new user or campaign.
 * 
 */
public class DNISAlreadyAssignedException extends Exception
{
    private final String dnisName;
    private final Long campaignId;
    private final Long userId;

    /**
     * 
     * @param dnisName
     *            the name of DNIS
     * @param campaignId
     *            the campaign ID to which the DNIS is assigned
     * @param userId
     *            the user ID to which the DNIS is assigned
     */
    public DNISAlreadyAssignedException(String dnisName, Long campaignId, Long userId)
    {
        this.dnisName = dnisName;
        this.campaignId = campaignId;
        this.userId = userId;
    }

    public String getDnisName()
    {
        return dnisName;
    }

    public Long getCampaignId()
    {
        return campaignId;
    }

    public Long getUserId()
    {
        return userId;
    }

    @Override
    public String toString()
    {
        return "DNISAlreadyAssignedException [dnisName=" + dnisName + ", campaignId=" + campaignId + ", userId=" + userId + "]";
    }

}
