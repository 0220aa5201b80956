/*
 * Immutable gateway settings with Lombok-generated constructor, getters, equals, hashCode and
 * toString; isCorrect demands an auth profile only when enabled.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

import lombok.Data;

@Data
public final class SalesforceGatewaySettings implements Serializable {
	private final boolean enabled;
	private final Long authProfileId;

	public boolean isCorrect() {
		return !enabled || authProfileId != null;
	}

	public static final SalesforceGatewaySettings NULL_INSTANCE = new SalesforceGatewaySettings(false, null);
}
