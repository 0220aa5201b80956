/*
 * Passes isUser=false, so the base message labels the id as a campaignId.
 */
package com.syratec.cc.interfaces;

public class ExtensionAlreadyInUseByCampaignException extends ExtensionAlreadyInUseException {

	public ExtensionAlreadyInUseByCampaignException(Long id, String name, String ext) {
		super(id, name, ext, false);
	}
}
