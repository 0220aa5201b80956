/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class CampaignStateUpdateException extends CommonCampaignException {

    public CampaignStateUpdateException(String message) {
        super(message);
    }
}
