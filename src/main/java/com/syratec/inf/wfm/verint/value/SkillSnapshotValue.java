/*
 * Serializable snapshot of one skill: its id and name, which never change after construction, plus
 * three live counts: active agents, calls in queue and callbacks in queue. It can be copied whole,
 * or its counts can be refreshed from another snapshot.
 */
package com.syratec.inf.wfm.verint.value;

import java.io.Serializable;

public class SkillSnapshotValue implements Serializable {
    static final long serialVersionUID = 1L;

    private final long skillId;
    private final String skillName;
    private int activeAgentCount;
    private int inQueueCallCount;
    private int inQueueCallbackCount;

    /**
     * Copies all five fields from v, which must not be null.
     */
    public SkillSnapshotValue(SkillSnapshotValue v) {
        this.skillId = v.skillId;
        this.skillName = v.skillName;
        this.activeAgentCount = v.activeAgentCount;
        this.inQueueCallCount = v.inQueueCallCount;
        this.inQueueCallbackCount = v.inQueueCallbackCount;
    }

    /**
     * Overwrites the three counts with those of v rather than summing them. The id and name keep
     * their own values, even if v belongs to another skill.
     */
    public void add(SkillSnapshotValue v) {
        this.activeAgentCount = v.activeAgentCount;
        this.inQueueCallCount = v.inQueueCallCount;
        this.inQueueCallbackCount = v.inQueueCallbackCount;

    }

    public long getSkillId() {
        return skillId;
    }

    public SkillSnapshotValue(long skillId, String skillName, int activeAgentCount,
                              int inQueueCallCount, int inQueueCallbackCount) {
        this.skillId = skillId;
        this.skillName = skillName;
        this.activeAgentCount = activeAgentCount;
        this.inQueueCallCount = inQueueCallCount;
        this.inQueueCallbackCount = inQueueCallbackCount;
    }

    public int getActiveAgentCount() {
        return activeAgentCount;
    }

    public void setActiveAgentCount(int activeAgentCount) {
        this.activeAgentCount = activeAgentCount;
    }

    public int getInQueueCallCount() {
        return inQueueCallCount;
    }

    public void setInQueueCallCount(int inQueueCallCount) {
        this.inQueueCallCount = inQueueCallCount;
    }

    public int getInQueueCallbackCount() {
        return inQueueCallbackCount;
    }

    public void setInQueueCallbackCount(int inQueueCallbackCount) {
        this.inQueueCallbackCount = inQueueCallbackCount;
    }


    public String getSkillName() {
        return skillName;
    }

}
