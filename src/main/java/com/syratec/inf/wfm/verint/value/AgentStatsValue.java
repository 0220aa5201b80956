package com.syratec.inf.wfm.verint.value;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * An agent state event for the WFM export: which agent, which event (1 ready, 2 not ready,
 * 4 on a call, 0 none), when, why, and the queues the agent is assigned to. Events are kept in
 * insertion-ordered sets, so two events are equal only when all their fields are.
 */
public final class AgentStatsValue implements Serializable {

	static final long serialVersionUID = 1L;

	private long agentId;
	/** Kind of state event: 1 ready, 2 not ready, 4 on a call. */
	private int eventId;
	/** Event name written to the export, such as "Login". */
	private String eventName;
	/** Reason code name, or null. */
	private String reason;
	/** True when the reason is a reason code name that the export prefixes with the tenant code. */
	private boolean convertReasonCode;
	private long timestamp;
	/** Call type of the call the agent is on, or null. */
	private Integer callType;
	/** False once the agent has logged out. */
	private boolean activeState;
	private boolean loggedIn;
	private Set<Long> assignedSkills = new HashSet<>();
	private Set<Long> assignedCampaignsInbound = new HashSet<>();
	private Set<Long> assignedCampaignsOutbound = new HashSet<>();

	public long getAgentId() {
		return agentId;
	}

	public void setAgentId(long agentId) {
		this.agentId = agentId;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public boolean getConvertReasonCode() {
		return convertReasonCode;
	}

	public void setConvertReasonCode(boolean convertReasonCode) {
		this.convertReasonCode = convertReasonCode;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public Integer getCallType() {
		return callType;
	}

	public void setCallType(Integer callType) {
		this.callType = callType;
	}

	public boolean isActiveState() {
		return activeState;
	}

	public void setActiveState(boolean activeState) {
		this.activeState = activeState;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public Set<Long> getAssignedSkills() {
		return assignedSkills;
	}

	public void setAssignedSkills(Set<Long> assignedSkills) {
		this.assignedSkills = assignedSkills;
	}

	public Set<Long> getAssignedCampaignsInbound() {
		return assignedCampaignsInbound;
	}

	public void setAssignedCampaignsInbound(Set<Long> assignedCampaignsInbound) {
		this.assignedCampaignsInbound = assignedCampaignsInbound;
	}

	public Set<Long> getAssignedCampaignsOutbound() {
		return assignedCampaignsOutbound;
	}

	public void setAssignedCampaignsOutbound(Set<Long> assignedCampaignsOutbound) {
		this.assignedCampaignsOutbound = assignedCampaignsOutbound;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		AgentStatsValue o = (AgentStatsValue) obj;
		return agentId == o.agentId
				&& eventId == o.eventId
				&& Objects.equals(eventName, o.eventName)
				&& Objects.equals(reason, o.reason)
				&& convertReasonCode == o.convertReasonCode
				&& timestamp == o.timestamp
				&& Objects.equals(callType, o.callType)
				&& activeState == o.activeState
				&& loggedIn == o.loggedIn
				&& Objects.equals(assignedSkills, o.assignedSkills)
				&& Objects.equals(assignedCampaignsInbound, o.assignedCampaignsInbound)
				&& Objects.equals(assignedCampaignsOutbound, o.assignedCampaignsOutbound);
	}

	@Override
	public int hashCode() {
		return Objects.hash(agentId, eventId, eventName, reason, convertReasonCode, timestamp, callType, activeState, loggedIn, assignedSkills, assignedCampaignsInbound, assignedCampaignsOutbound);
	}

	@Override
	public String toString() {
		return "AgentStatsValue(" + "agentId=" + agentId + ", " + "eventId=" + eventId + ", " + "eventName=" + eventName + ", " + "reason=" + reason + ", " + "convertReasonCode=" + convertReasonCode + ", " + "timestamp=" + timestamp + ", " + "callType=" + callType + ", " + "activeState=" + activeState + ", " + "loggedIn=" + loggedIn + ", " + "assignedSkills=" + assignedSkills + ", " + "assignedCampaignsInbound=" + assignedCampaignsInbound + ", " + "assignedCampaignsOutbound=" + assignedCampaignsOutbound + ")";
	}
}
