package com.syratec.inf.stats;

/**
 * An event that changes stats: a call, an agent state change, a queue update. It is applied to
 * each stats holder whose window it falls into.
 */
interface StatsUpdateEvent {
	/** Applies the event to the holder; true when the holder may have changed. */
	boolean apply(BaseStatsValueHolder stats);

	long getTimestamp();

	long getEndTimestamp();
}
