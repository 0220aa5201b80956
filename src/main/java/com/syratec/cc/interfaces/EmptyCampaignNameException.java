/*
 * Configuration error with a fixed message and no extra state.
 */
package com.syratec.cc.interfaces;

public class EmptyCampaignNameException extends CampaignConfigurationException {
	
	public EmptyCampaignNameException() {
		super("Empty campaign name");
	}

}
