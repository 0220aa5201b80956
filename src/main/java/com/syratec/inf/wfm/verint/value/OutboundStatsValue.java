/*
 * Mutable, serializable record of one outbound queue's aggregated counters: dials, connects,
 * right-party connects, their handle times, backlog, list size, redials, abandons, staffing,
 * occupancy, agent ids, interval length and campaign start. ListStatsValueHolder reads its queue
 * id, name, total records, max redials and campaign start. equals and hashCode compare every
 * field, including the mutable agent set, so changing any field of an instance held in a
 * hash-based collection changes its hash and can make it unfindable.
 */
package com.syratec.inf.wfm.verint.value;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Contains aggregated stats for each outbound queue.
 *
 */
public final class OutboundStatsValue implements Serializable {

	/**
	 * Fixes the serialized form's version; changing it makes previously serialized instances
	 * unreadable.
	 */
	static final long serialVersionUID = 1L;

	private String queueName;
	private long queueId;
	private int dials;
	private int connects;
	private long connectHandleTime;
	private int rightPartyConnects;
	private long rightPartyConnectsHandleTime;
	private int backlog;
	private int totalRecords;
	private int maxRedials;
	private int abandons;
	private int staffing;
	private int occupancy;
	/**
	 * Starts empty so callers can add agent ids through the getter without a null check; the
	 * getter returns this live set.
	 */
	private Set<Long> uniqueAgents = new HashSet<>();
	private long intervalDuration;
	/**
	 * Read by ListStatsValueHolder as the list's start timestamp.
	 */
	private long campaignStartTime;

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public long getQueueId() {
		return queueId;
	}

	public void setQueueId(long queueId) {
		this.queueId = queueId;
	}

	public int getDials() {
		return dials;
	}

	public void setDials(int dials) {
		this.dials = dials;
	}

	public int getConnects() {
		return connects;
	}

	public void setConnects(int connects) {
		this.connects = connects;
	}

	public long getConnectHandleTime() {
		return connectHandleTime;
	}

	public void setConnectHandleTime(long connectHandleTime) {
		this.connectHandleTime = connectHandleTime;
	}

	public int getRightPartyConnects() {
		return rightPartyConnects;
	}

	public void setRightPartyConnects(int rightPartyConnects) {
		this.rightPartyConnects = rightPartyConnects;
	}

	public long getRightPartyConnectsHandleTime() {
		return rightPartyConnectsHandleTime;
	}

	public void setRightPartyConnectsHandleTime(long rightPartyConnectsHandleTime) {
		this.rightPartyConnectsHandleTime = rightPartyConnectsHandleTime;
	}


	public int getBacklog() {
		return backlog;
	}

	public void setBacklog(int backlog) {
		this.backlog = backlog;
	}

	public int getAbandons() {
		return abandons;
	}

	public void setAbandons(int abandons) {
		this.abandons = abandons;
	}

	public int getStaffing() {
		return staffing;
	}

	public void setStaffing(int staffing) {
		this.staffing = staffing;
	}

	public int getOccupancy() {
		return occupancy;
	}

	public void setOccupancy(int occupancy) {
		this.occupancy = occupancy;
	}

	public int getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
	}

	public int getMaxRedials() {
		return maxRedials;
	}

	public void setMaxRedials(int maxRedials) {
		this.maxRedials = maxRedials;
	}

	public Set<Long> getUniqueAgents() {
		return uniqueAgents;
	}

	/**
	 * Stores the given set itself; later changes to that set show up here and in equals and
	 * hashCode.
	 */
	public void setUniqueAgents(Set<Long> uniqueAgents) {
		this.uniqueAgents = uniqueAgents;
	}

	public long getIntervalDuration() {
		return intervalDuration;
	}

	public void setIntervalDuration(long intervalDuration) {
		this.intervalDuration = intervalDuration;
	}

	public long getCampaignStartTime() {
		return campaignStartTime;
	}

	public void setCampaignStartTime(long campaignStartTime) {
		this.campaignStartTime = campaignStartTime;
	}

	@Override
	public int hashCode() {
		// Combines every field with the usual multiply-by-31 scheme, consistent with equals.
		final int prime = 31;
		int result = 1;
		result = prime * result + abandons;
		result = prime * result + backlog;
		// Long fields are folded to an int by XOR-ing the high and low halves; a value of 5
		// contributes 5.
		result = prime * result + (int) (campaignStartTime ^ (campaignStartTime >>> 32));
		result = prime * result + (int) (connectHandleTime ^ (connectHandleTime >>> 32));
		result = prime * result + connects;
		result = prime * result + dials;
		result = prime * result + (int) (intervalDuration ^ (intervalDuration >>> 32));
		result = prime * result + maxRedials;
		result = prime * result + occupancy;
		result = prime * result + (int) (queueId ^ (queueId >>> 32));
		result = prime * result + ((queueName == null) ? 0 : queueName.hashCode());
		result = prime * result + rightPartyConnects;
		result = prime * result + (int) (rightPartyConnectsHandleTime ^ (rightPartyConnectsHandleTime >>> 32));
		result = prime * result + staffing;
		result = prime * result + totalRecords;
		result = prime * result + ((uniqueAgents == null) ? 0 : uniqueAgents.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Requires the exact same class, so subclasses never compare equal.
		if (getClass() != obj.getClass()) return false;
		OutboundStatsValue other = (OutboundStatsValue) obj;
		if (abandons != other.abandons) return false;
		if (backlog != other.backlog) return false;
		if (campaignStartTime != other.campaignStartTime) return false;
		if (connectHandleTime != other.connectHandleTime) return false;
		if (connects != other.connects) return false;
		if (dials != other.dials) return false;
		if (intervalDuration != other.intervalDuration) return false;
		if (maxRedials != other.maxRedials) return false;
		if (occupancy != other.occupancy) return false;
		if (queueId != other.queueId) return false;
		// Null-aware comparison: two null names are equal, and a null name never equals a non-null
		// one.
		if (queueName == null) {
			if (other.queueName != null) return false;
		} else if (!queueName.equals(other.queueName)) return false;
		if (rightPartyConnects != other.rightPartyConnects) return false;
		if (rightPartyConnectsHandleTime != other.rightPartyConnectsHandleTime) return false;
		if (staffing != other.staffing) return false;
		if (totalRecords != other.totalRecords) return false;
		// Agent sets compare by content, so the same ids in any order are equal.
		if (uniqueAgents == null) {
			if (other.uniqueAgents != null) return false;
		} else if (!uniqueAgents.equals(other.uniqueAgents)) return false;
		return true;
	}

	@Override
	public String toString() {
		// Lists every field in declaration order for logging.
		return "OutboundStatsValue"
			+ " [queueName=" + queueName
			+ ", queueId=" + queueId
			+ ", dials=" + dials
			+ ", connects=" + connects
			+ ", connectHandleTime=" + connectHandleTime
			+ ", rightPartyConnects=" + rightPartyConnects
			+ ", rightPartyConnectsHandleTime=" + rightPartyConnectsHandleTime
			+ ", backlog=" + backlog
			+ ", totalRecords=" + totalRecords
			+ ", maxRedials=" + maxRedials
			+ ", abandons=" + abandons
			+ ", staffing=" + staffing
			+ ", occupancy=" + occupancy
			+ ", uniqueAgents=" + uniqueAgents
			+ ", intervalDuration=" + intervalDuration
			+ ", campaignStartTime=" + campaignStartTime
			+ "]";
	}
}
