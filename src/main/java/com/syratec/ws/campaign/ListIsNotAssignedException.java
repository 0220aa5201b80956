/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class ListIsNotAssignedException extends CommonCampaignException {

    public ListIsNotAssignedException(String message) {
        super(message);
    }
}
