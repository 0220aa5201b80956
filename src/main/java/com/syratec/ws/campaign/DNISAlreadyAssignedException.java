/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class DNISAlreadyAssignedException extends CommonCampaignException {

    public DNISAlreadyAssignedException(String message) {
        super(message);
    }
}
