/*
 * Counters for one skill group, with a copy constructor for independent copies and add for merging
 * snapshots into a running total. The skill id is fixed when the object is built, while each
 * counter has its own setter. Two derived counts are computed from the stored ones on each call.
 */
package com.syratec.inf.interfaces;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter(AccessLevel.NONE)	// to protect from accidental usage
@ToString
@AllArgsConstructor
@EqualsAndHashCode
public final class SkillGroupSnapshotValue implements Serializable {

	private final long skillId;
	@Setter private int loggedInAgentCount;
	@Setter private int activeAgentCount;
	@Setter private int onCallAgentCount;
	@Setter private int readyForCallAgentCount;
	@Setter private int inQueueCallCount;
	@Setter private int inQueueCallbackCount;
	@Setter private int vivrCallbackCount;
	@Setter private int maxQueueTimeSec;
	@Setter private int readyForVoicemailAgentCount;
	@Setter private int voicemailCount;
	@Setter private int inProgressVoicemailCount;

	/**
	 * The no-argument form sets the skill id to 0 and leaves every counter at 0.
	 */
	public SkillGroupSnapshotValue() {
		this.skillId = 0;
	}

	public SkillGroupSnapshotValue(SkillGroupSnapshotValue v) {
		this.skillId = v.skillId;
		this.loggedInAgentCount = v.loggedInAgentCount;
		this.activeAgentCount = v.activeAgentCount;
		this.onCallAgentCount = v.onCallAgentCount;
		this.readyForCallAgentCount = v.readyForCallAgentCount;
		this.inQueueCallCount = v.inQueueCallCount;
		this.inQueueCallbackCount = v.inQueueCallbackCount;
		this.vivrCallbackCount = v.vivrCallbackCount;
		this.maxQueueTimeSec = v.maxQueueTimeSec;
		this.readyForVoicemailAgentCount = v.readyForVoicemailAgentCount;
		this.voicemailCount = v.voicemailCount;
		this.inProgressVoicemailCount = v.inProgressVoicemailCount;
	}

	/**
	 * Counts are summed, maxQueueTimeSec keeps the larger value, and skillId stays the same. For
	 * example, queue times 30 and 45 merge to 45, and in-queue calls 2 and 3 merge to 5.
	 */
	public void add(SkillGroupSnapshotValue v) {
		this.loggedInAgentCount += v.loggedInAgentCount;
		this.activeAgentCount += v.activeAgentCount;
		this.onCallAgentCount += v.onCallAgentCount;
		this.readyForCallAgentCount += v.readyForCallAgentCount;
		this.inQueueCallCount += v.inQueueCallCount;
		this.inQueueCallbackCount += v.inQueueCallbackCount;
		this.vivrCallbackCount += v.vivrCallbackCount;
		if (this.maxQueueTimeSec < v.maxQueueTimeSec) {
			this.maxQueueTimeSec = v.maxQueueTimeSec;
		}
		this.readyForVoicemailAgentCount += v.readyForVoicemailAgentCount;
		this.voicemailCount += v.voicemailCount;
		this.inProgressVoicemailCount += v.inProgressVoicemailCount;
	}

	/**
	 * Active agents who are neither ready nor on a call. With 10 active, 3 ready and 4 on call,
	 * the result is 3. It goes negative if ready plus on-call exceeds active.
	 */
	public int getNotReadyForCallAgentCount() {
		return this.activeAgentCount - (this.readyForCallAgentCount + this.onCallAgentCount);
	}

	/**
	 * Voicemails not yet in progress. With 5 voicemails and 2 in progress, the result is 3.
	 */
	public int getInQueueVoicemailCount() {
		return this.voicemailCount - this.inProgressVoicemailCount;
	}

}
