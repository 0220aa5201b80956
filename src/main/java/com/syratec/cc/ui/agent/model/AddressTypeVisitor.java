/*
 * Callback interface with one method per AddressType constant, returning a caller-chosen result.
 */
package com.syratec.cc.ui.agent.model;

/**
 * Visitor for {@link AddressType}
 */
public interface AddressTypeVisitor<T> {

	T visitAgent();

	T visitSkill();
	
	T visitCampaign();
	
	T visitExternal();
	
	T visitSpeedDial();
}
