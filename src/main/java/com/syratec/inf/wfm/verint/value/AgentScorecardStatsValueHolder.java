/*
 * Accumulates per-agent scorecard totals for the current scorecard period, keyed by agent id, and
 * turns them into CSV rows. onAgentStateChange and onCampaignCall route events through
 * getOrCreateStat into the per-agent apply methods. getValue drains the map and moves the interval
 * to whatever period Settings now reports. needFlush tells the caller when Settings has moved past
 * the held interval, and getRecord closes each agent's open state before formatting it. Every map
 * access locks on the map, and toJSONString with the constructor lets totals be saved and
 * restored.
 */
package com.syratec.inf.wfm.verint.value;

import com.syratec.inf.wfm.Utils;
import com.syratec.inf.wfm.WFMStateDTO;
import com.syratec.inf.wfm.interfaces.Settings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holder for agent scorecard statistics. Retains agent statistics calculated from agent state events and calls,
 * and provides ways to send it out of the retaining state
 * 
 * 
 */
public class AgentScorecardStatsValueHolder extends ValueHolderBase<AgentScorecardStatsValue> {
    // current snapshot
    final Map<Long, AgentScorecardStatsValue> value;

    // Beginning of the current snapshot interval
    private long currentIntervalStart;
    // end of the current snapshot interval
    private long currentIntervalEnd;

    /**
     * Column names in the same order getRecord adds its fields; filled once in the static block.
     */
    private static final Collection<String> HEADER;

    /**
     * With a saved state the map is rebuilt from its scorecard JSON, otherwise it starts empty;
     * updatePeriod must run afterwards so entries created later get the current interval.
     */
    public AgentScorecardStatsValueHolder(final ZoneId zoneId, final Settings settings, final WFMStateDTO dto) {
        super("scorecard", zoneId, settings);
        if (dto == null) {
            value = new HashMap<>();
        } else {
            final Type typeToken = new TypeToken<Map<Long, AgentScorecardStatsValue>>() {
            }.getType();
            value = initMap(dto.getScorecardStats(), typeToken);
        }
        updatePeriod();
    }

    public long getCurrentIntervalStart() {
        return currentIntervalStart;
    }


    public long getCurrentIntervalEnd() {
        return currentIntervalEnd;
    }


    /**
     * Example: a period start of 1000 and a period length of 86400000 give an end of 86401000.
     */
    private void updatePeriod() {
        currentIntervalStart = settings.getCurrentScorecardPeriodStart();
        currentIntervalEnd = currentIntervalStart + settings.getScorecardPeriod();
    }


    /**
     * Caller must hold the lock on value. A new entry is reset to the current interval, so state
     * time before the interval start is clipped to it.
     */
    private AgentScorecardStatsValue getOrCreateStat(Long agentId) {
        AgentScorecardStatsValue res = value.get(agentId);

        if (res == null) {
            res = new AgentScorecardStatsValue();
            res.setAgentId(agentId);
            res.reset(currentIntervalStart, currentIntervalEnd);

            value.put(agentId, res);
        }
        return res;
    }

    /**
     * Copy, clear and interval change happen under one lock, so an event can never be lost between
     * copy and clear, and entries created afterwards start in the new interval.
     */
    @Override
    public List<AgentScorecardStatsValue> getValue() {
        final List<AgentScorecardStatsValue> result;
        synchronized (value) {
            result = new LinkedList<>(value.values());
            value.clear();
            updatePeriod();
        }

        return result;
    }

    public boolean isEmpty() {
        final boolean empty;
        synchronized (value) {
            empty = value.isEmpty();
        }

        return empty;
    }

    /**
     * Reads the live Settings value each time; returns false while it still equals the held
     * interval start.
     */
    public boolean needFlush() {
        return settings.getCurrentScorecardPeriodStart() > currentIntervalStart;
    }

    /**
     * Drops all totals without producing records and moves to the current interval.
     */
    public void disabled() {
        synchronized (value) {
            value.clear();
            updatePeriod();
        }
    }

    public void onAgentStateChange(AgentStatsValue stateValue) {
        if (stateValue.getAgentId() == 0) {
            // agentId 0 not a valid agent, ignore this event
            return;
        }
        synchronized (value) {
            AgentScorecardStatsValue stat = getOrCreateStat(stateValue.getAgentId());
            stat.apply(stateValue);
        }
    }

    /**
     * Only inbound calls change totals, because AgentScorecardStatsValue.apply ignores other
     * calls, but an entry is still created for the key.
     */
    public void onCampaignCall(CallValue call) {
        synchronized (value) {
            long agentId = call.getQueueId();

            if (agentId == 0) {
                // agentId 0 not a valid agent, ignore this call
                return;
            }

            AgentScorecardStatsValue stat = getOrCreateStat(agentId);
            stat.apply(call);
        }
    }

    private String formatDate(long ts) {
        return Utils.formatTimestamp(ts, "MM/dd/yyyy", ZoneId.of(settings.getTimeZone()));
    }

    /**
     * Milliseconds to whole seconds, rounded half up: 1499 gives 1 and 1500 gives 2.
     */
    private static String formatDuration(long durationMillis) {
        return String.valueOf((durationMillis + 500) / 1000);
    }

    /**
     * Mutates the value first: the open state is closed at the current Settings period start,
     * clipped to the interval end. For example, with interval 0 to 100 and an idle state started
     * at 40, a ts of 150 adds 60 to the logged-in and idle times. The state becomes 0, so a second
     * call adds nothing.
     */
    @Override
    public List<String> getRecord(AgentScorecardStatsValue value) {
        final List<String> record = new LinkedList<>();
        long ts = settings.getCurrentScorecardPeriodStart();

        value.closeStateOnPeriodEnd(ts);

        record.add(Utils.convertEntityName(String.valueOf(value.getAgentId()), getVerintCode())); // AGENT_ID
        // Dated by period start in the Settings time zone, not the constructor's zoneId.
        record.add(formatDate(value.getPeriodStartTimestamp())); // "DATE"
        record.add(getVerintCode()); // "ORGANIZATION_ID"
        record.add(formatDuration(value.getLoggedInTime())); // "STAFF_TIME"
        record.add(formatDuration(value.getTalkTime())); // "TALK_TIME"
        record.add(formatDuration(value.getAcwTime())); // "ACW_TIME"
        record.add(formatDuration(value.getHoldTime())); // "HOLD_TIME"
        record.add(String.valueOf(value.getAnsweredCalls())); // "ACDCALLS"
        record.add(String.valueOf(value.getAbandonedCalls())); // "ABANDONS"
        record.add(formatDuration(value.getNotReadyTime())); // "AUX_ALL_TIME"
        record.add(formatDuration(value.getIdleTime())); // "IDLE_TIME"
        record.add(String.valueOf(value.getTotalCalls())); // "ACTUAL_CALLS"

        return record;
    }

    @Override
    public Collection<String> getHeader() {
        return HEADER;
    }


    /**
     * Longs are written as strings; the lock keeps the map from changing during serialization.
     */
    @Override
    public String toJSONString() {
        final Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        final String s;
        synchronized (value) {
            s = gson.toJson(value);
        }
        return s;
    }

    static {
        HEADER =
                Collections.unmodifiableCollection(Arrays.asList("AGENT_ID", "DATE", "ORGANIZATION_ID", "STAFF_TIME",
                        "TALK_TIME", "ACW_TIME", "HOLD_TIME", "ACDCALLS", "ABANDONS", "AUX_ALL_TIME", "IDLE_TIME",
                        "ACTUAL_CALLS"));
    }

}
