/*
 * Raised when a campaign configuration leaves its time zone assignment unset.
 */
package com.syratec.cc.interfaces;

public class TimeZoneAssignmentNullFieldException extends CampaignConfigurationException {

	public TimeZoneAssignmentNullFieldException() {
		super("Field timeZoneAssignment can not be null");
	}
	
}
