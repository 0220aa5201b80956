/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class WrongListDialingMode extends CommonCampaignException {

    public WrongListDialingMode(String message) {
        super(message);
    }
}
