package com.syratec.cc.interfaces;

/**
 * Campaign error for a reached charge maximum, carrying a message.
 */
public class MaxChargesReachedException extends CampaignException {

    public MaxChargesReachedException(String s) {
        super(s);
    }
}
