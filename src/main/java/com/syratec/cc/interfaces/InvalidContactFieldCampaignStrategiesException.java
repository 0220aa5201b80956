package com.syratec.cc.interfaces;

import java.util.Set;

/**
 * Defines CampaignConfigurationException thrown when a 
 * strategy contains contact fields that do not exist.
 */
@SuppressWarnings("serial")
public class InvalidContactFieldCampaignStrategiesException extends CampaignConfigurationException {
    
    private final Set<Long> invalidContactFields;
    /* Id of strategy that have invalid contact fields */
    private final int strategyId;
    
    /**
     * invalidContactFields must not be null, since its size is read for the message. Example:
     * strategy 7 with 2 fields gives "Invalid Contact Field(s) is used. The strategy id is  7,
     * total fields2".
     */
    public InvalidContactFieldCampaignStrategiesException(Set<Long> invalidContactFields, int strategyId) {
        super("Invalid Contact Field(s) is used. The strategy id is  " + strategyId + ", total fields" + invalidContactFields.size() );
        // The caller's set is stored as given, so later changes to it show through
        // getNonExistingCRMFields().
        this.invalidContactFields = invalidContactFields;
        this.strategyId = strategyId;
    }
    
    public Set<Long> getNonExistingCRMFields() {
        return invalidContactFields;
    }
    
    public int getStrategyId() {
        return strategyId;
    }
}
