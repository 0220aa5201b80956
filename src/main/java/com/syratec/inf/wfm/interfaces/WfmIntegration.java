/*
 * Contract for the workforce integration. Callers wire in campaign and skill name resolvers and
 * one sink per statistics feed. Then they feed in call, agent state, list statistics and skill
 * snapshot events. The lifecycle runs through start, stop and close. The held state can be read
 * and written as a JSON string.
 */
package com.syratec.inf.wfm.interfaces;

import com.syratec.inf.wfm.verint.value.AgentStatsValue;
import com.syratec.inf.wfm.verint.value.CallValue;
import com.syratec.inf.wfm.verint.value.OutboundStatsValue;
import com.syratec.inf.wfm.verint.value.SkillSnapshotValue;

import java.util.Collection;
import java.util.Map;

public interface WfmIntegration {
    public void setCampaignNameResolver(QueueNameResolver resolver);

    public void setSkillNameResolver(QueueNameResolver resolver);

    public void onCampaignCall(CallValue call);

    public void onSkillCall(CallValue call);

    public void onCampaignCallStarted(CallValue call);

    public void onSkillCallStarted(CallValue call);

    public void onAgentStateChange(AgentStatsValue value);

    public void onCampaignListStatsChange(Collection<OutboundStatsValue> stats);

    void onSkillSnapshot(SkillSnapshotValue snapshot);

    public void setOutboundStatsSink(Sink sink);

    public void setAgentStatsSink(Sink sink);

    public void setInboundStatsSink(Sink sink);

    public void setListStatsSink(Sink sink);

    public void setScorecardStatsSink(Sink sink);

    /**
     * Replaces or supplies agent state values in one call, as a map with Long keys.
     */
    public void setAgentStates(final Map<Long, AgentStatsValue> agentStatsValues);

    public void close();

    public void stop();

    public void start();

    public Settings getSettings();

    public void setWFMState(String json);

    public String getWFMState();
}
