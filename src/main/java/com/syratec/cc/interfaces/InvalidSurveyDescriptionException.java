/*
 * Fixed-text configuration error whose message states the 250-symbol limit for survey
 * descriptions.
 */
package com.syratec.cc.interfaces;

public class InvalidSurveyDescriptionException extends CampaignConfigurationException {

    public InvalidSurveyDescriptionException() {
        super("Survey description is invalid: it should contain not more than 250 symbols");
    }
}
