/*
 * Snapshots an agent state value at a given timestamp, keeping its state, readiness flags, their
 * start times and the campaign-to-assignment-time map as returned, without copying it. It derives
 * per-campaign durations from the later of assignment time and state start. Equality and hashing
 * ignore every time field except those in the campaign map.
 */
package com.syratec.cc.interfaces;

import java.util.Map;
import java.util.Set;

public class AgentStateDetails {
	private long agentId;
	private Map<Long, Long> campaignAssignment;
	private int state;
	private boolean readyForCalls;
	private long stateIsSince;
	private boolean vmState;
	private long vmStateIsSince;
	private long timeStamp;

	/**
	 * Both start dates must be non-null, because getTime is called on them at once.
	 */
	public AgentStateDetails(AgentStateValue asv, long timeStamp) {
		this.agentId = asv.getId();
		this.timeStamp = timeStamp;
		this.state = asv.getState();
		this.stateIsSince = asv.getStateStart().getTime();
		this.vmState = asv.isReadyForVMs();
		this.readyForCalls = asv.isReadyForCalls();
		this.vmStateIsSince = asv.getVMStateStart().getTime();
		this.campaignAssignment = asv.getAssignedCampaigns();
	}

	public long getAgentId() {
		return agentId;
	}

	/**
	 * Returns the map's key view, not a copy, so it follows the stored map.
	 */
	public Set<Long> getAssignedCampaigns() {
		return campaignAssignment.keySet();
	}

	public int getState() {
		return state;
	}

	public long getSinceTime() {
		return stateIsSince;
	}

	public boolean isReadyForCalls() {
		// Requires the stored flag and state 1 together; a set flag with any other state gives
		// false.
		return readyForCalls && state == 1;
	}

	public boolean getVMState() {
		return vmState;
	}

	public long getVMSinceTime() {
		return vmStateIsSince;
	}

	public Long getAssignmentTime(Long campaignId) {
		return campaignAssignment.get(campaignId);
	}

	public long getDurationForCampaign(Long id) {
		Long assignedSince = campaignAssignment.get(id);
		if (assignedSince == null) {
			return 0;
		} else {
			// For example, assigned at 1000, state since 1500 and timestamp 2000 give 500. A
			// timestamp earlier than that start gives a negative value, which is clamped to 0.
			long duration = timeStamp - Math.max(assignedSince, stateIsSince);

			return duration >= 0 ? duration : 0;
		}
	}

	/**
	 * Yields the same start used by getDurationForCampaign, or 0 when the campaign is not
	 * assigned.
	 */
	public long getStateStartForCampaign(Long id) {
		Long assignedSince = campaignAssignment.get(id);
		if (assignedSince == null) {
			return 0;
		} else {
			return Math.max(assignedSince, stateIsSince);
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((campaignAssignment == null) ? 0 : campaignAssignment.hashCode());
		result = prime * result + (readyForCalls ? 1231 : 1237);
		result = prime * result + state;
		// The cast keeps only the low 32 bits of the id.
		result = prime * result + (int) agentId;
		result = prime * result + (vmState ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		AgentStateDetails other = (AgentStateDetails) obj;
		if (campaignAssignment == null) {
			if (other.campaignAssignment != null) return false;
		} else if (!campaignAssignment.equals(other.campaignAssignment)) return false;
		if (readyForCalls != other.readyForCalls) return false;
		if (state != other.state) return false;
		if (agentId != other.agentId) return false;
		if (vmState != other.vmState) return false;
		return true;
	}

	@Override
	public String toString() {
		return "AgentStateDetails [agentId=" + agentId + ", state=" + state + ", readyForCalls=" + readyForCalls
			   + ", campaignAssignment=" + campaignAssignment + ", stateIsSince=" + stateIsSince + ", vmState="
			   + vmState + ", vmStateIsSince=" + vmStateIsSince + ", timeStamp=" + timeStamp + "]";
	}

}
