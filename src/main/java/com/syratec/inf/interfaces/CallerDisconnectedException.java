/*
 * Subtype of CampaignException, so any handler catching CampaignException also catches it; it
 * offers no-argument and message constructors.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.CampaignException;

@SuppressWarnings("serial")
public class CallerDisconnectedException extends CampaignException {

	public CallerDisconnectedException() {
		super();
	}

	public CallerDisconnectedException(String message) {
		super(message);
	}
	
}
