package com.syratec.inf.stats;

import com.syratec.cc.interfaces.AgentStateDetails;
import com.syratec.cc.interfaces.AgentStateValue;

import java.util.Set;

/*
 * Event class that triggers changes to the stats of an agent when
 * a change to the agent's state occurs.
 * */
class AgentStateUpdateEvent extends TimedStatsUpdateEvent {

    /*
     * Id of the agent
     */
    private Long agentId = null;

    AgentStateDetails oldStateDetails;

    AgentStateDetails newStateDetails;

    /**
     * @param timeStamp time of the event
     * @param agentId   id of the agent whose state changed
     * @param oldValue  previous state details
     * @param newValue  new state details
     */
    public AgentStateUpdateEvent(long timeStamp, Long agentId, AgentStateDetails oldValue, AgentStateDetails newValue) {
        super(timeStamp);
        this.agentId = agentId;
        oldStateDetails = oldValue;
        newStateDetails = newValue;
    }

    public Long getAgentId() {
        return agentId;
    }

    public int getState() {
        return newStateDetails.getState();
    }

    public boolean stateChanged() {
        return newStateDetails.getState() != oldStateDetails.getState();
    }

    /**
     * The VM state changes if its flag flips, or if both flags are true and the state moves into
     * or out of 1, e.g. 3 to 1 or 1 to 3.
     */
    public boolean vmStateChanged() {
        return newStateDetails.getVMState() != oldStateDetails.getVMState() ||
                (newStateDetails.getVMState() && oldStateDetails.getVMState() &&
                        (newStateDetails.getState() == AgentStateValue.READY && oldStateDetails.getState() != AgentStateValue.READY ||
                                newStateDetails.getState() != AgentStateValue.READY && oldStateDetails.getState() == AgentStateValue.READY));
    }

    /**
     * Time spent in the old state. E.g. since 1000, event at 1500 gives 500. A missing
     * (non-positive) since time, or an event before it, gives 0.
     */
    public long getStateDuration() {
        if (oldStateDetails.getSinceTime() <= 0)
            return 0;
        long duration = getTimestamp() - oldStateDetails.getSinceTime();
        if (duration >= 0)
            return duration;
        else
            return 0;
    }

    public long getVMStateDuration() {
        if (oldStateDetails.getVMSinceTime() <= 0)
            return 0;
        long duration = getTimestamp() - oldStateDetails.getVMSinceTime();
        if (duration >= 0)
            return duration;
        else
            return 0;
    }

    public AgentStateDetails getOldState() {
        return oldStateDetails;
    }

    public AgentStateDetails getNewState() {
        return newStateDetails;
    }

    /**
     * Applies the state and VM state changes to the given stats.
     *
     * @return true if any of the updates changed the stats
     */
    @Override
    public boolean apply(BaseStatsValueHolder stats) {
        // The call comes before "|| res", so the VM update always runs even if the state update
        // changed something. The start passed is the old since time, or the event time when the
        // duration was clamped to 0.
        boolean res = false;
        if (stateChanged()) {
            res = stats.updateStatsForAgentStateChange(agentId, oldStateDetails, newStateDetails, getTimestamp() - getStateDuration(), getStateDuration()) || res;
        }
        if (vmStateChanged()) {
            res = stats.updateStatsForAgentVMStateChange(agentId, oldStateDetails, newStateDetails, getTimestamp() - getVMStateDuration(), getVMStateDuration()) || res;
        }
        return res;

    }

    public Set<Long> getAssignedCampaigns() {
        return newStateDetails.getAssignedCampaigns();
    }

    public boolean getVmState() {
        return newStateDetails.getVMState();
    }

    /**
     * An instant event: it ends when it starts.
     */
    @Override
    public long getEndTimestamp() {
        return getTimestamp();
    }
}
