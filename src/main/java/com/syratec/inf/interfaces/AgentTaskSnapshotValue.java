/*
 * Immutable, serializable snapshot of a queued agent task, built from a CallInfo plus timing,
 * ordering and flag values. Lombok generates getters, equals, hashCode and toString over every
 * field. The shorter constructor takes the session id from the call and delegates to the full one,
 * which copies the call type and campaign id and derives a customer summary.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.CallInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class AgentTaskSnapshotValue implements Serializable {
	private final String sessionId;
	private final CustomerInfoShortValue customer;
	private final int type;
	private final Long campaignId;
	private final long createTime;
	private final int priority;
	private final long queueTime;
	private final long totalQueueTime;
	private final long serial;
    private final long audioDuration;
	private final boolean personal;
	private final boolean callback;
	private final boolean vivr;

    /**
     * callInfo must be non-null, because it is dereferenced for the session id before delegation.
     */
    public AgentTaskSnapshotValue(CallInfo callInfo, long createTime, int priority, long queueTime,
            long totalQueueTime, long serial, long audioDuration, boolean personal, boolean callback, boolean vivr) {
		this(callInfo.getCallSessionId(), callInfo, createTime, priority, queueTime, totalQueueTime, serial,
                audioDuration, personal, callback, vivr);
	}

    /**
     * Lets the caller supply a session id that differs from the call's own session id. The call
     * type, campaign and customer are still read from callInfo.
     */
    public AgentTaskSnapshotValue(String sessionId, CallInfo callInfo, long createTime, int priority, long queueTime,
            long totalQueueTime, long serial, long audioDuration, boolean personal, boolean callback, boolean vivr) {
		this.sessionId = sessionId;

		this.type = callInfo.getCallType();
		this.campaignId = callInfo.getCampaignId();
		this.createTime = createTime;
		this.priority = priority;
		this.queueTime = queueTime;
		this.totalQueueTime = totalQueueTime;
		this.serial = serial;
        this.audioDuration = audioDuration;
		this.personal = personal;
		this.callback = callback;
		this.vivr = vivr;
		// The customer summary is built from the same CallInfo, so it reflects the call at
		// snapshot time.
		this.customer = new CustomerInfoShortValue(callInfo);
	}
}
