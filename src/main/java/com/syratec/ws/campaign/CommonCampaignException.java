package com.syratec.ws.campaign;

/**
 * Base type of the campaign faults of the web services.
 */
public class CommonCampaignException extends Exception {

    public CommonCampaignException(String message) {
        super(message);
    }
}
