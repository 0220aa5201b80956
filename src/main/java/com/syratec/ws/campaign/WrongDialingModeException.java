/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class WrongDialingModeException extends CommonCampaignException {

    public WrongDialingModeException(String message) {
        super(message);
    }
}
