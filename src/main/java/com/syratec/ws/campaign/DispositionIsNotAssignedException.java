/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class DispositionIsNotAssignedException extends CommonCampaignException {

    public DispositionIsNotAssignedException(String message) {
        super(message);
    }
}
