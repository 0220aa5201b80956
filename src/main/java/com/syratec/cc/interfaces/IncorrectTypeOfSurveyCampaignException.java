package com.syratec.cc.interfaces;

/**
 * Thrown when the campaign is not of a survey type
 */
public class IncorrectTypeOfSurveyCampaignException extends CampaignConfigurationException {
   public IncorrectTypeOfSurveyCampaignException() {
      // Fixed message only; the offending campaign is not recorded.
      super("Incorrect type of survey campaign");
   }
}
