/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class CampaignAlreadyExistsException extends CommonCampaignException {

    public CampaignAlreadyExistsException(String message) {
        super(message);
    }
}
