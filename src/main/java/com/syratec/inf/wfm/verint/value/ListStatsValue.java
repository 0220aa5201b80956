/*
 * Mutable serialisable holder for one queue's list statistics: a name and numeric id, the list
 * length, the redial count and a start and end timestamp, each read and set through a plain getter
 * and setter pair with no checks.
 */
package com.syratec.inf.wfm.verint.value;

import java.io.Serializable;

/**
 * Stats of one campaign list for the list export: its size and redial count, and the time span
 * it covers.
 */
public final class ListStatsValue implements Serializable {

	/**
	 * Kept fixed so that forms serialised before a compatible field change still deserialise;
	 * changing it makes older serialised forms unreadable.
	 */
	static final long serialVersionUID = 1L;

	private String queueName;
	private long queueId;
	private int length;
	private int retries;
	private long startTimestamp;
	private long endTimestamp;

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

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getRetries() {
		return retries;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	public long getStartTimestamp() {
		return startTimestamp;
	}

	public void setStartTimestamp(long startTimestamp) {
		this.startTimestamp = startTimestamp;
	}

	public long getEndTimestamp() {
		return endTimestamp;
	}

	public void setEndTimestamp(long endTimestamp) {
		this.endTimestamp = endTimestamp;
	}

	@Override
	public String toString() {
		// Leaves out both timestamps, so two values that differ only in their time span print the
		// same.
		return "ListStatsValue(queue=" + queueName + ", id=" + queueId + ", length=" + length + ", retries=" + retries + ")";
	}
}
