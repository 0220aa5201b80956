/*
 * Campaign exception built from an extension and the user already holding it; both values are kept
 * in fields for callers and are also built into the message text.
 */
package com.syratec.cc.interfaces;

@SuppressWarnings("serial")
public class CampaignExtensionAlreadyInUseByUserException extends CampaignException {
	private final String extension;
	private final String userName;

	public CampaignExtensionAlreadyInUseByUserException(String extension, String userName) {
		super("Extension " + extension + " is already used by user " + userName);
		this.extension = extension;
		this.userName = userName;
	}

	public String getExtension() {
		return extension;
	}

	public String getUserName() {
		return userName;
	}
}
