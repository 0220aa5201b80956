/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class WrongCampaignTypeException extends CommonCampaignException {

    public WrongCampaignTypeException(String message) {
        super(message);
    }
}
