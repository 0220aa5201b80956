/*
 * Fixed-text configuration error stating the 250-symbol limit for survey names.
 */
package com.syratec.cc.interfaces;

public class InvalidSurveyNameException extends CampaignConfigurationException {

    public InvalidSurveyNameException() {
        super("Survey name is invalid: it should contain not more than 250 symbols");
    }
}
