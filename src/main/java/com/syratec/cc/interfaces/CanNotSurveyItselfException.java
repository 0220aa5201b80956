/*
 * Configuration exception with the fixed message "Can not survey itself".
 */
package com.syratec.cc.interfaces;

@SuppressWarnings("serial")
public class CanNotSurveyItselfException
    extends CampaignConfigurationException
{
    public CanNotSurveyItselfException() {
        super("Can not survey itself");
    }
}
