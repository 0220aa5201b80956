package com.syratec.cc.interfaces;

/**
 * Thrown when the CAV is not of a survey type
 */
public class IncorrectTypeOfSurveyCavException extends CampaignConfigurationException {
   public IncorrectTypeOfSurveyCavException() {
      // Fixed message only; the offending CAV is not recorded.
      super("Incorrect type of survey cav");
   }
}
