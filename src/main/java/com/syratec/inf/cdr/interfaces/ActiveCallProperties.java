/*
 * Holds the timing figures and last user ID of a call being processed as nine mutable long fields,
 * each with a getter and setter. The copy constructor takes a snapshot, and equals, hashCode and
 * toString all cover the same nine fields. A new instance starts with every field at 0.
 */
package com.syratec.inf.cdr.interfaces;

import java.io.Serializable;
import java.util.Objects;

/**
 * This class stores current call properties, this is working version of call properties.
 * 
 */
public class ActiveCallProperties implements Serializable {
	
	private long startTime;
	private long connectTime;
	private long holdTime;
	private long queueTime;
	private long previewTime;
	private long talkTime;
	private long acwTime;
	private long lastUserId;
	private long disconnectTime;
	
	public ActiveCallProperties() {
	}
	
	/**
	 * Copies all nine fields one by one. They are primitives, so later setter calls on either
	 * object never affect the other.
	 */
	public ActiveCallProperties(ActiveCallProperties v) {
		startTime = v.startTime;
		connectTime = v.connectTime;
		disconnectTime = v.disconnectTime;
		holdTime = v.holdTime;
		queueTime = v.queueTime;
		previewTime = v.previewTime;
		talkTime = v.talkTime;
		acwTime = v.acwTime;
		lastUserId = v.lastUserId;
	}

	public long getStartTime() {
		return startTime;
	}
	
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	
	public long getConnectTime() {
		return connectTime;
	}
	
	public void setConnectTime(long connectTime) {
		this.connectTime = connectTime;
	}
	
	public long getDisconnectTime() {
		return disconnectTime;
	}
	
	public void setDisconnectTime(long disconnectTime) {
		this.disconnectTime = disconnectTime;
	}
	
	public long getHoldTime() {
		return holdTime;
	}
	
	public void setHoldTime(long holdTime) {
		this.holdTime = holdTime;
	}
	
	public long getQueueTime() {
		return queueTime;
	}
	
	public void setQueueTime(long queueTime) {
		this.queueTime = queueTime;
	}
	
	public long getPreviewTime() {
		return previewTime;
	}
	
	public void setPreviewTime(long previewTime) {
		this.previewTime = previewTime;
	}
	
	public long getTalkTime() {
		return talkTime;
	}
	
	public void setTalkTime(long talkTime) {
		this.talkTime = talkTime;
	}
	
	public long getAcwTime() {
		return acwTime;
	}
	
	public void setAcwTime(long acwTime) {
		this.acwTime = acwTime;
	}
	
	public long getLastUserId() {
		return lastUserId;
	}
	
	public void setLastUserId(long lastUserId) {
		this.lastUserId = lastUserId;
	}
	
	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal objects get equal hashes.
		// Calling a setter after the object is put into a hash-based collection changes its hash.
		return Objects.hash(acwTime, connectTime, disconnectTime, holdTime, lastUserId, previewTime, queueTime, startTime, talkTime);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes rather than using instanceof, so an instance of a subclass is
		// never equal to a plain ActiveCallProperties.
		if (getClass() != obj.getClass())
			return false;
		ActiveCallProperties other = (ActiveCallProperties) obj;
		return acwTime == other.acwTime && connectTime == other.connectTime && disconnectTime == other.disconnectTime && holdTime == other.holdTime
		      && lastUserId == other.lastUserId && previewTime == other.previewTime && queueTime == other.queueTime && startTime == other.startTime
		      && talkTime == other.talkTime;
	}

	@Override
	public String toString() {
		return "ActiveCallProperties [startTime=" + startTime + ", connectTime=" + connectTime + ", holdTime=" + holdTime + ", queueTime=" + queueTime
		      + ", previewTime=" + previewTime + ", talkTime=" + talkTime + ", acwTime=" + acwTime + ", lastUserId=" + lastUserId + ", disconnectTime="
		      + disconnectTime + "]";
	}
	
}
