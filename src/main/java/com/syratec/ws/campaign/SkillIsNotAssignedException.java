/*
 * Checked campaign fault carrying only a message, catchable as CommonCampaignException.
 */
package com.syratec.ws.campaign;

public class SkillIsNotAssignedException extends CommonCampaignException {

    public SkillIsNotAssignedException(String message) {
        super(message);
    }
}
