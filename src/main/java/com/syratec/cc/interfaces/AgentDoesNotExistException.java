/*
 * Checked exception for an agent id with no match, carrying the id as a field and in its message.
 */
package com.syratec.cc.interfaces;

public class AgentDoesNotExistException extends Exception {
	private final long agentId;

	public AgentDoesNotExistException(long agentId) {
		super("Agent with id=" + agentId + " does not exist");
		this.agentId = agentId;
	}

	public long getAgentId() {
		return agentId;
	}
}
