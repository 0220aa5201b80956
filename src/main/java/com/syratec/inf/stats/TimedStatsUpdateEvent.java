package com.syratec.inf.stats;

// all stats events that were recorded at a specific moment
abstract class TimedStatsUpdateEvent implements StatsUpdateEvent {
    private long timestamp = 0;

    public TimedStatsUpdateEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * A point-in-time event has no duration, so its end timestamp equals its start.
     */
    @Override
    public long getEndTimestamp() {
        return getTimestamp();
    }
}
