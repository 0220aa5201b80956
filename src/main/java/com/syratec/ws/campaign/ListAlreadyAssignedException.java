/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class ListAlreadyAssignedException extends CommonCampaignException {

    public ListAlreadyAssignedException(String message) {
        super(message);
    }
}
