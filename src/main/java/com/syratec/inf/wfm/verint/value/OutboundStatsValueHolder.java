/*
 * Collects outbound campaign statistics per queue id for one reporting interval and turns them
 * into CSV rows and a JSON snapshot. Three kinds of event fill a shared map: answered calls add
 * connect counts and handle times, campaign statistics add dials and abandons and replace backlog,
 * and staffing updates add agent ids. getValue drains the map at the end of an interval. Every
 * method that touches the map locks on it. The constructor can restore the map from a saved JSON
 * snapshot, in the same map shape that toJSONString writes.
 */
package com.syratec.inf.wfm.verint.value;

import com.syratec.inf.wfm.Utils;
import com.syratec.inf.wfm.WFMStateDTO;
import com.syratec.inf.wfm.interfaces.QueueNameResolver;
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
import java.util.Set;

public class OutboundStatsValueHolder extends ValueHolderBase<OutboundStatsValue>{
    /**
     * Statistics keyed by queue or campaign id. The map object is also the lock for every read and
     * write, so it must never be reassigned.
     */
    final Map<Long, OutboundStatsValue> value;
    private final QueueNameResolver queueNameResolver;

    /**
     * Column order must match the order in which getRecord appends its values.
     */
    private final static Collection<String> HEADER = Collections.unmodifiableCollection(
            Arrays.asList(
                    "Queue", // queue name
                    "Date", // period date in MM/dd/yyyy format
                    "Time", // period time in HH:mm format
                    "Dials", // outbound calls count during the period
                    "Connects", // all live answers during the period count
                    "ConnectAHT", // all calls avg handle time
                    "Right Party Connects (RPC)", // key interactions count
                    "Right Party Connect AHT", // key interaction avg handle time
                    "Backlog", // backlog
                    "Abandons", // abandons count
                    "Staffing", // staffing
                    "Occupancy" // TODO: agent state occupancy TODO
            ));

    public OutboundStatsValueHolder(ZoneId zoneId, Settings tenant, QueueNameResolver queueNameResolver, WFMStateDTO dto) {
        super("outbound", zoneId, tenant);
        this.queueNameResolver = queueNameResolver;
        // A null dto starts with an empty map. Otherwise initMap parses the saved snapshot, and an
        // unreadable snapshot also gives an empty map.
        if (dto == null) {
            this.value = new HashMap<>();
        } else {
             Type typeToken = new TypeToken<Map<Long, OutboundStatsValue>>() {}.getType();
             this.value = initMap(dto.getOutboundStats(), typeToken);
        }
    }

    @Override
    public Collection<OutboundStatsValue> getValue() {
        // Read once, so every drained stat gets the same interval length: the time from the
        // holder's timestamp until now.
        long currentTimestamp = System.currentTimeMillis();
        Collection<OutboundStatsValue> result;
        synchronized (value) {
            result = new LinkedList<>(value.values());
            for (OutboundStatsValue stat: result) {
                stat.setIntervalDuration(currentTimestamp - this.getTimestamp());
            }
            // Clearing in the same lock as the copy means no event is lost or counted twice. The
            // returned objects leave the map, and later events create fresh ones.
            value.clear();
        }
        return result;
    }

    public void onOutboundCallStarted(CallValue call){
    }

    /**
     * Not synchronized itself, so callers must hold the lock on value. New entries take their name
     * from the resolver.
     */
    private OutboundStatsValue getOrCreateStats(Long queueId) {
        OutboundStatsValue currentStat = this.value.get(queueId);
        if (currentStat == null) {
            currentStat = new OutboundStatsValue();
            currentStat.setQueueId(queueId);
            currentStat.setQueueName(this.queueNameResolver.getName(queueId));
            value.put(queueId, currentStat);
        }
        return currentStat;
    }

    public void onAgentStateChange(AgentStatsValue statsValue) {
    }

    public void updateStaffing(final Map<Long, Set<Long>> queueAgents) {
        synchronized (value) {
            for (Map.Entry<Long, Set<Long>> entry: queueAgents.entrySet()) {
                final OutboundStatsValue currentStat = getOrCreateStats(entry.getKey());
                // Agent ids are merged as a set, so an agent reported again for the same queue in
                // one interval is counted once in the Staffing column.
                currentStat.getUniqueAgents().addAll(entry.getValue());
            }
        }
    }

    public void onOutboundCall(CallValue call) {
        // update internal stat
        long campaignId = call.getQueueId();

        synchronized (value) {
            OutboundStatsValue currentStat = this.value.get(campaignId);

            // A campaign's first call in an interval creates its entry, named from the call itself
            // rather than through the resolver.
            if (currentStat == null) {
                currentStat = new OutboundStatsValue();
                currentStat.setQueueId(campaignId);
                currentStat.setQueueName(call.getQueueName());
            }
            apply(currentStat, call);
            value.put(campaignId, currentStat);
        }
    }

    /**
     * Only agent-answered calls count. A final-disposition call counts as both a connect and a
     * right-party connect, so on this path right-party connects never exceed connects.
     */
    private static void apply(OutboundStatsValue currentStat, CallValue call) {
        if (call.isAnsweredByAgent()){
            long handleTime = currentStat.getConnectHandleTime() + call.getSessionDuration();
            currentStat.setConnects(currentStat.getConnects() + 1);
            currentStat.setConnectHandleTime(handleTime);
            if (call.isFinalDisposition()) {
                int rightPartyConnects = currentStat.getRightPartyConnects();
                currentStat.setRightPartyConnects(rightPartyConnects + 1);
                long rightPartyConnectsHandleTime = currentStat.getRightPartyConnectsHandleTime() + call.getSessionDuration();
                currentStat.setRightPartyConnectsHandleTime(rightPartyConnectsHandleTime);
            }
        }
    }

    public void onCampaignStatArrived(Collection<OutboundStatsValue> newOutboundStat) {

        for(OutboundStatsValue stat : newOutboundStat){
            final long queueId= stat.getQueueId();
            // The lock is taken per stat, not per batch, so a concurrent getValue can put part of
            // one batch in one interval and the rest in the next.
            synchronized (value) {
                OutboundStatsValue currentStat = this.value.get(queueId);

                if (currentStat == null) {
                    currentStat = new OutboundStatsValue();
                    currentStat.setQueueId(queueId);
                    currentStat.setQueueName(stat.getQueueName());
                }
                apply(currentStat, stat);
                value.put(queueId, currentStat);
            }
        }
    }

    private static void apply(OutboundStatsValue stat, OutboundStatsValue newStat) {

        int abandons = stat.getAbandons() + newStat.getAbandons();
        int dials = stat.getDials() + newStat.getDials();
        // Dials and abandons add up over the interval, but backlog is a point-in-time figure, so
        // the latest report replaces it. For example, backlogs of 40 then 25 give 25.
        int backlog = newStat.getBacklog();

        stat.setAbandons(abandons);
        stat.setBacklog(backlog);
        stat.setDials(dials);

    }

    @Override
    public List<String> getRecord(OutboundStatsValue stat) {

        List<String> record = new LinkedList<>();
        record.add(Utils.convertEntityName(stat.getQueueName(), this.getVerintCode()));
        record.add(Utils.formatTimestampUTC(this.getTimestamp(), "MM/dd/yyyy"));
        record.add(Utils.formatTimestampUTC(this.getTimestamp(), "HH:mm"));
        record.add(String.valueOf(stat.getDials()));
        record.add(String.valueOf(stat.getConnects()));
        // guard to prevent div by zero
        int connects = stat.getConnects();
        if (connects == 0) {
            record.add(BLANK_VALUE);
        } else {
            // Integer average: a total handle time of 95000 over 2 connects gives 95000 / 2000 =
            // 47, truncated.
            record.add(String.valueOf(stat.getConnectHandleTime() / (1000 * connects)));
        }
        record.add(String.valueOf(stat.getRightPartyConnects()));
        // guard to prevent div by zero
        int rightPartyConnects = stat.getRightPartyConnects();
        if (rightPartyConnects == 0) {
            record.add(BLANK_VALUE);
        } else {
            record.add(String.valueOf(stat.getRightPartyConnectsHandleTime() / (1000 * rightPartyConnects)));
        }
        record.add(String.valueOf(stat.getBacklog()));
        record.add(String.valueOf(stat.getAbandons()));
        // staffing stays blank when no agents are known
        if (stat.getUniqueAgents().isEmpty()) {
            record.add(BLANK_VALUE);
        } else {
            record.add(String.valueOf(stat.getUniqueAgents().size()));
        }
        record.add(BLANK_VALUE); // TODO: add occupancy metric

        return record;
    }

    @Override
    public Collection<String> getHeader() {
        return HEADER;
    }

    @Override
    public String toJSONString() {
        // Long values, including the map keys' values, are written as JSON strings. The map is
        // serialized under its lock so that no event changes it mid-write.
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        String s;
        synchronized (value) {
            s = gson.toJson(value);
        }
        return s;
    }
}
