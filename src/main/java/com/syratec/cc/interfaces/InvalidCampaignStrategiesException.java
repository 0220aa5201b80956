/*
 * Carries a CampaignStrategyError with a campaign configuration failure; the message embeds the
 * error's string form, and getError returns the same object so callers can react to the specific
 * error.
 */
package com.syratec.cc.interfaces;

/**
 * Defines {@code CampaignConfigurationException} thrown in strategy-related cases.
 */
@SuppressWarnings("serial")
public class InvalidCampaignStrategiesException extends CampaignConfigurationException {
    private CampaignStrategyError error; 
    
    public InvalidCampaignStrategiesException(CampaignStrategyError error) {
        super("Campaign strategies are invalid: " + error);
        this.error = error;
    }
    
    public CampaignStrategyError getError() {
        return error;
    }
}
