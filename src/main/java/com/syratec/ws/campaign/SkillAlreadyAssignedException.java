/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class SkillAlreadyAssignedException extends CommonCampaignException {

    public SkillAlreadyAssignedException(String message) {
        super(message);
    }
}
