/*
 * Carries one call to the WFM export as a serializable bean with a getter and setter per field.
 * equals and hashCode both cover all fifteen fields, so two calls are equal only when every field
 * matches, and changing any field changes the hash; an instance kept in a hash-based collection
 * must not be changed while stored there. Nullable fields are compared with Objects.equals,
 * primitives with ==.
 */
package com.syratec.inf.wfm.verint.value;

import java.io.Serializable;
import java.util.Objects;

/**
 * A finished or started call as the WFM export sees it: its queue (skill, campaign or agent),
 * its type and disposition, and its durations in milliseconds.
 */
public final class CallValue implements Serializable {

	static final long serialVersionUID = 1L;

	/**
	 * Its meaning depends on queueType: it names a skill, a campaign or an agent.
	 */
	private long queueId;
	private String queueName;
	private QueueType queueType;
	/**
	 * Kept as Integer, so it may be null when the type is unknown.
	 */
	private Integer callType;
	/**
	 * A primitive, so an unset disposition reads as 0 rather than null.
	 */
	private long dispositionId;
	private long sessionDuration;
	private long talkTime;
	private long holdTime;
	private long acwTime;
	/**
	 * Counted from queue entry; timeInQueueQCBAssigned below is the alternative used for finished
	 * queue-callback calls.
	 */
	private long timeInQueue;
	/** Time in queue after a queue callback was assigned. */
	private long timeInQueueQCBAssigned;
	private boolean abandoned;
	private boolean answeredByAgent;
	/**
	 * Part of equality, so the same call with and without the final flag gives two distinct
	 * values.
	 */
	private boolean finalDisposition;
	private boolean queueCallbackFinished;

	public long getQueueId() {
		return queueId;
	}

	public void setQueueId(long queueId) {
		this.queueId = queueId;
	}

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public QueueType getQueueType() {
		return queueType;
	}

	public void setQueueType(QueueType queueType) {
		this.queueType = queueType;
	}

	public Integer getCallType() {
		return callType;
	}

	public void setCallType(Integer callType) {
		this.callType = callType;
	}

	public long getDispositionId() {
		return dispositionId;
	}

	public void setDispositionId(long dispositionId) {
		this.dispositionId = dispositionId;
	}

	public long getSessionDuration() {
		return sessionDuration;
	}

	public void setSessionDuration(long sessionDuration) {
		this.sessionDuration = sessionDuration;
	}

	public long getTalkTime() {
		return talkTime;
	}

	public void setTalkTime(long talkTime) {
		this.talkTime = talkTime;
	}

	public long getHoldTime() {
		return holdTime;
	}

	public void setHoldTime(long holdTime) {
		this.holdTime = holdTime;
	}

	public long getAcwTime() {
		return acwTime;
	}

	public void setAcwTime(long acwTime) {
		this.acwTime = acwTime;
	}

	public long getTimeInQueue() {
		return timeInQueue;
	}

	public void setTimeInQueue(long timeInQueue) {
		this.timeInQueue = timeInQueue;
	}

	public long getTimeInQueueQCBAssigned() {
		return timeInQueueQCBAssigned;
	}

	public void setTimeInQueueQCBAssigned(long timeInQueueQCBAssigned) {
		this.timeInQueueQCBAssigned = timeInQueueQCBAssigned;
	}

	public boolean isAbandoned() {
		return abandoned;
	}

	public void setAbandoned(boolean abandoned) {
		this.abandoned = abandoned;
	}

	public boolean isAnsweredByAgent() {
		return answeredByAgent;
	}

	public void setAnsweredByAgent(boolean answeredByAgent) {
		this.answeredByAgent = answeredByAgent;
	}

	public boolean isFinalDisposition() {
		return finalDisposition;
	}

	public void setFinalDisposition(boolean finalDisposition) {
		this.finalDisposition = finalDisposition;
	}

	public boolean isQueueCallbackFinished() {
		return queueCallbackFinished;
	}

	public void setQueueCallbackFinished(boolean queueCallbackFinished) {
		this.queueCallbackFinished = queueCallbackFinished;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		CallValue o = (CallValue) obj;
		// Field order here matches hashCode, which keeps the two consistent; a new field must be
		// added to both.
		return queueId == o.queueId
				&& Objects.equals(queueName, o.queueName)
				&& Objects.equals(queueType, o.queueType)
				&& Objects.equals(callType, o.callType)
				&& dispositionId == o.dispositionId
				&& sessionDuration == o.sessionDuration
				&& talkTime == o.talkTime
				&& holdTime == o.holdTime
				&& acwTime == o.acwTime
				&& timeInQueue == o.timeInQueue
				&& timeInQueueQCBAssigned == o.timeInQueueQCBAssigned
				&& abandoned == o.abandoned
				&& answeredByAgent == o.answeredByAgent
				&& finalDisposition == o.finalDisposition
				&& queueCallbackFinished == o.queueCallbackFinished;
	}

	@Override
	public int hashCode() {
		return Objects.hash(queueId, queueName, queueType, callType, dispositionId, sessionDuration, talkTime, holdTime, acwTime, timeInQueue, timeInQueueQCBAssigned, abandoned, answeredByAgent, finalDisposition, queueCallbackFinished);
	}

	@Override
	public String toString() {
		// Lists every field, so it is suitable for trace logs.
		return "CallValue(" + "queueId=" + queueId + ", " + "queueName=" + queueName + ", " + "queueType=" + queueType + ", " + "callType=" + callType + ", " + "dispositionId=" + dispositionId + ", " + "sessionDuration=" + sessionDuration + ", " + "talkTime=" + talkTime + ", " + "holdTime=" + holdTime + ", " + "acwTime=" + acwTime + ", " + "timeInQueue=" + timeInQueue + ", " + "timeInQueueQCBAssigned=" + timeInQueueQCBAssigned + ", " + "abandoned=" + abandoned + ", " + "answeredByAgent=" + answeredByAgent + ", " + "finalDisposition=" + finalDisposition + ", " + "queueCallbackFinished=" + queueCallbackFinished + ")";
	}
}
