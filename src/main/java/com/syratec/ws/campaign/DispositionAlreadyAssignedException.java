/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class DispositionAlreadyAssignedException extends CommonCampaignException {

    public DispositionAlreadyAssignedException(String message) {
        super(message);
    }
}
