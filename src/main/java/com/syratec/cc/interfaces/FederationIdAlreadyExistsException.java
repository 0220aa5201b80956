/*
 * Checked exception holding a name and a federation id. It passes no message to its superclass, so
 * getMessage returns null.
 */
package com.syratec.cc.interfaces;

public class FederationIdAlreadyExistsException extends Exception {
	private static final long serialVersionUID = 1L;
	private final String name;
	private final String federationId;

	public String getName() {
		return name;
	}

	public String getFederationId() {
		return federationId;
	}

	public FederationIdAlreadyExistsException(String name, String federationId) {
		this.name = name;
		this.federationId = federationId;
	}
}
