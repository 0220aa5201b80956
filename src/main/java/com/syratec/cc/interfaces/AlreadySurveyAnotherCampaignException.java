/*
 * Configuration exception that reports the campaign id this campaign already serves as a call
 * survey for, both in its message and through getSurveyedCampaignId.
 */
package com.syratec.cc.interfaces;

public class AlreadySurveyAnotherCampaignException extends CampaignConfigurationException {

    private final long surveyedCampaignId;

    public AlreadySurveyAnotherCampaignException(long surveyedCampaignId) {
        super("Call Survey cannot be enabled for this campaign, because it is used as survey for campaign "
                + surveyedCampaignId);
        this.surveyedCampaignId = surveyedCampaignId;
    }

    public long getSurveyedCampaignId() {
        return this.surveyedCampaignId;
    }
}
