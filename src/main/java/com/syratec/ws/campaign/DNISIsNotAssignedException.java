/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class DNISIsNotAssignedException extends CommonCampaignException {

    public DNISIsNotAssignedException(String message) {
        super(message);
    }
}
