/*
 * Root checked exception for campaign errors, with empty, message-only and message-with-cause
 * constructors.
 */
package com.syratec.cc.interfaces;

public class CampaignException extends Exception {

	public CampaignException() {
		super();
	}

	public CampaignException(String msg) {
		super(msg);
	}

	public CampaignException(String msg, Throwable t) {
		super(msg, t);
	}
}
