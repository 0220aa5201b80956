/*
 * Configuration error that keeps the rejected campaign name and quotes it in the message.
 */
package com.syratec.cc.interfaces;

public class DuplicateCampaignNameException extends CampaignConfigurationException {
	
	private final String name;

	public DuplicateCampaignNameException(String name) {
		super(String.format("Duplicate campaign name \"%s\" ", name));
		this.name = name;
	}
	
	public String getName() {
		return name;
	}

}
