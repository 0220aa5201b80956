/*
 * Abstract base for campaign configuration errors; its three protected constructors pass straight
 * through to CampaignException, so only subclasses can create one.
 */
package com.syratec.cc.interfaces;

public abstract class CampaignConfigurationException extends CampaignException {
	protected CampaignConfigurationException() {
		super();
	}

	protected CampaignConfigurationException(String msg) {
		super(msg);
	}

	protected CampaignConfigurationException(String msg, Throwable t) {
		super(msg, t);
	}
}
