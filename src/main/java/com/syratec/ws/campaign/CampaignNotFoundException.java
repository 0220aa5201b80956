/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class CampaignNotFoundException extends CommonCampaignException {

    public CampaignNotFoundException(String message) {
        super(message);
    }
}
