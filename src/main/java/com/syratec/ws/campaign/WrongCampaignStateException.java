/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class WrongCampaignStateException extends CommonCampaignException {

    public WrongCampaignStateException(String message) {
        super(message);
    }
}
