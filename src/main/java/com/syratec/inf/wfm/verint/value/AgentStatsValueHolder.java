/*
 * Buffers agent state change events in arrival order and turns each into a CSV row of employee id,
 * event, reason and UTC timestamp. onAgentStateChange adds to the buffer and getValue drains it.
 * toJSONString with the constructor saves and restores pending events as JSON. All buffer access
 * locks on the buffer itself.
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
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public class AgentStatsValueHolder extends ValueHolderBase<AgentStatsValue> {
    /**
     * snapshot buffer of agent state changes, cleared each time the value is taken.
     */
    Collection<AgentStatsValue> value;

    private static final Collection<String> HEADER;

    /**
     * Because the buffer is a LinkedHashSet, events equal under AgentStatsValue equality are kept
     * once.
     */
    public AgentStatsValueHolder(final ZoneId zoneId, final Settings settings, final WFMStateDTO state) {
        super("agent", zoneId, settings);
        if (state == null) {
            value = new LinkedHashSet<>();
        } else {
            final String json = state.getAgentStats();
            final Type typeToken = new TypeToken<Collection<AgentStatsValue>>() {
            }.getType();
            // Any runtime failure while reading the saved JSON is logged and leaves an empty
            // buffer, so construction still succeeds.
            try {
                value = new LinkedHashSet<>((Collection<AgentStatsValue>) new Gson().fromJson(json, typeToken));
            } catch (RuntimeException ex) {
                value = new LinkedHashSet<>();
                log.error("Issue when extracting value", ex);
            }
        }
    }

    /**
     * Returns events in insertion order and empties the buffer under the same lock, so each event
     * is returned by only one call.
     */
    @Override
    public List<AgentStatsValue> getValue() {
        final List<AgentStatsValue> result;
        synchronized (value) {
            result = new LinkedList<>(value);
            value.clear();
        }

        return result;
    }

    public void onAgentStateChange(AgentStatsValue stateValue) {
        synchronized (value) {
            value.add(stateValue);
        }
    }

    @Override
    public List<String> getRecord(AgentStatsValue value) {
        final List<String> record = new LinkedList<>();
        record.add(Utils.convertEntityName(String.valueOf(value.getAgentId()), getVerintCode()));
        record.add(value.getEventName());
        String reasonName = value.getReason();
        // The reason is converted like the agent id only when the event asks for it; otherwise it
        // passes through unchanged.
        if (value.getConvertReasonCode()) {
            reasonName = Utils.convertEntityName(value.getReason(), getVerintCode());
        }
        record.add(reasonName);
        // Always written in UTC with milliseconds, whatever the zoneId or Settings time zone.
        record.add(Utils.formatTimestampUTC(value.getTimestamp(), "yyyy-MM-dd HH:mm:ss.SSS"));
        return record;
    }

    @Override
    public Collection<String> getHeader() {
        return HEADER;
    }


    @Override
    public String toJSONString() {
        // Longs are written as strings; the lock keeps the buffer from changing during
        // serialization.
        final Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        final String s;
        synchronized (value) {
            s = gson.toJson(value);
        }
        return s;
    }

    static {
        HEADER = Collections.unmodifiableCollection(Arrays.asList("Employee ID", "Event", "Reason code", "Timestamp"));
    }

}
