/*
 * Accumulates the export figures of one inbound queue for one interval. The organization is fixed
 * at construction; every other figure is set by callers, and the agent set is filled through the
 * live set that getUniqueAgents returns. equals and hashCode are not overridden, so instances
 * compare by identity.
 */
package com.syratec.inf.wfm.verint.value;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Aggregated stats of one inbound queue (skill or campaign) for one export interval. Times are in
 * milliseconds; the service level is a fraction from 0 to 1.
 */
public final class InboundStatsValue implements Serializable {

	static final long serialVersionUID = 1L;

	private String queue;
	/**
	 * The only final field, and the only one the constructor takes; queue starts null until
	 * setQueue.
	 */
	private final String organization;
	private long callsArrived;
	private long totalCalls;
	private long totalCallsAssociatedWithAgents;
	private int abandons;
	private long callsHandled;
	private long handleTime;
	/**
	 * Stored as a fraction, so 0.8 means 80 percent.
	 */
	private double serviceLevel;
	private long speedOfAnswer;
	private int backlog;
	private int staff;
	/**
	 * Has no setter; callers add to the returned set, and repeated agent ids collapse, so its size
	 * is the number of distinct agents.
	 */
	private Set<Long> uniqueAgents = new HashSet<>();
	private long intervalDuration;

	public InboundStatsValue(String organization) {
		this.organization = organization;
	}

	public String getOrganization() {
		return organization;
	}

	public String getQueue() {
		return queue;
	}

	public void setQueue(String queue) {
		this.queue = queue;
	}

	public long getCallsArrived() {
		return callsArrived;
	}

	public void setCallsArrived(long callsArrived) {
		this.callsArrived = callsArrived;
	}

	public long getTotalCalls() {
		return totalCalls;
	}

	public void setTotalCalls(long totalCalls) {
		this.totalCalls = totalCalls;
	}

	public long getTotalCallsAssociatedWithAgents() {
		return totalCallsAssociatedWithAgents;
	}

	public void setTotalCallsAssociatedWithAgents(long totalCallsAssociatedWithAgents) {
		this.totalCallsAssociatedWithAgents = totalCallsAssociatedWithAgents;
	}

	public int getAbandons() {
		return abandons;
	}

	public void setAbandons(int abandons) {
		this.abandons = abandons;
	}

	public long getCallsHandled() {
		return callsHandled;
	}

	public void setCallsHandled(long callsHandled) {
		this.callsHandled = callsHandled;
	}

	public long getHandleTime() {
		return handleTime;
	}

	public void setHandleTime(long handleTime) {
		this.handleTime = handleTime;
	}

	public double getServiceLevel() {
		return serviceLevel;
	}

	public void setServiceLevel(double serviceLevel) {
		this.serviceLevel = serviceLevel;
	}

	/** Sum of the queue times of the answered calls. */
	public long getSpeedOfAnswer() {
		// Dividing by the number of answered calls gives the average.
		return speedOfAnswer;
	}

	public void setSpeedOfAnswer(long speedOfAnswer) {
		this.speedOfAnswer = speedOfAnswer;
	}

	public int getBacklog() {
		return backlog;
	}

	public void setBacklog(int backlog) {
		this.backlog = backlog;
	}

	public int getStaff() {
		return staff;
	}

	public void setStaff(int staff) {
		this.staff = staff;
	}

	public Set<Long> getUniqueAgents() {
		return uniqueAgents;
	}

	public long getIntervalDuration() {
		return intervalDuration;
	}

	public void setIntervalDuration(long intervalDuration) {
		this.intervalDuration = intervalDuration;
	}

	@Override
	public String toString() {
		// Shows five figures only; handle time, service level, staff and the agent set are left
		// out.
		return "InboundStatsValue(queue=" + queue + ", arrived=" + callsArrived + ", handled=" + callsHandled
				+ ", abandons=" + abandons + ", backlog=" + backlog + ")";
	}
}
