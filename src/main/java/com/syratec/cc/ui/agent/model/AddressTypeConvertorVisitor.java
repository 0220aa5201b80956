/*
 * Maps each call-leg address type onto the UI AddressType by visitor dispatch. Network becomes
 * EXTERNAL, and agent, skill and campaign map to their namesakes. Voicemail is logged as an error
 * and yields null, so callers must handle a null type.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallLegAddressTypeVisitor;
import com.syratec.util.Logger;

public class AddressTypeConvertorVisitor implements CallLegAddressTypeVisitor<AddressType> {
	private static final Logger LOG = new Logger( AddressTypeConvertorVisitor.class );

	@Override
	public AddressType visitNetwork() {
		return AddressType.EXTERNAL;
	}

	@Override
	public AddressType visitAgent() {
		return AddressType.AGENT;
	}

	@Override
	public AddressType visitSkill() {
		return AddressType.SKILL;
	}

	@Override
	public AddressType visitCampaign() {
		return AddressType.CAMPAIGN;
	}

	@Override
	public AddressType visitVoicemail() {
		LOG.error( "Voicemail address is not expected" );
		return null;
	}
}
