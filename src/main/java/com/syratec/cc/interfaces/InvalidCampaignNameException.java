package com.syratec.cc.interfaces;

/**
 * Defines {@code CampaignConfigurationException} thrown in case of 
 * a campaign name longer than the allowed length.
 */
@SuppressWarnings("serial")
public class InvalidCampaignNameException extends CampaignConfigurationException {
    /**
     * Example: 50 gives "Campaign name is invalid: it should contain no more than 50 symbols".
     */
    public InvalidCampaignNameException(int maxAllowedNameLength) {
        super("Campaign name is invalid: it should contain no more than " + maxAllowedNameLength + " symbols");
    }
}
