package com.syratec.gast.impl;

import lombok.Data;

/**
 * Base of the agent presence events. T is the event's own class. An event is handled by passing
 * a visitor to accept, which calls the visitor's overload for the event's class.
 */
@Data
public abstract class AgentPresenceEvent<T extends AgentPresenceEvent<T>> {

    /**
     * When the event happened, in milliseconds; 0 when not set.
     */
    private long timestamp;

    public abstract <R> R accept(AgentPresenceEventVisitor<R> visitor) throws Exception;

    /**
     * Empty while no time is set, so the subclasses print only their own fields then.
     */
    @Override
    public String toString() {
        return timestamp == 0 ? "" : "timestamp:" + timestamp;
    }
}
