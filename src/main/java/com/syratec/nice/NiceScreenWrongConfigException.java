/*
 * Carries the ids of agents whose OS login is missing, listing them in the message and returning
 * the collection as given.
 */
package com.syratec.nice;

import java.util.Collection;

public class NiceScreenWrongConfigException extends Exception {
	private static final long serialVersionUID = 4418245981801094973L;

	private final Collection<Long>  agentIds;	
	
	public NiceScreenWrongConfigException(Collection<Long> agentIds) {
		super("OSLogin of Agent in NICE Screening feature is not presented: "+agentIds);
		this.agentIds = agentIds;
	}
	
	public Collection<Long> getAgentIds() {
		return agentIds;
	}
}
