/*
 * Callbacks for CallLegAddressType.accept, one for each address kind, each returning T.
 */
package com.syratec.cc.interfaces;

public interface CallLegAddressTypeVisitor<T> {
	T visitNetwork();
	T visitAgent();
	T visitSkill();
	T visitCampaign();
	T visitVoicemail();
}
