/*
 * Timed stats event for a call leaving a skill's ACD queue. apply passes the event time, the
 * call's time on queue and whether the call ended to the holder's updateStatsOnExitQueue, and
 * returns whether the stats changed.
 */
package com.syratec.inf.stats;

class ACDQueueUpdateEvent extends TimedStatsUpdateEvent {
	
	private long skillId = 0;
	private long queueTime = 0;
	private boolean callEnded = false;
	
	public ACDQueueUpdateEvent(long timeStamp, long skillId, long queueTime, boolean callEnded) {
		super(timeStamp);
		this.skillId = skillId;
		this.queueTime = queueTime;
		this.callEnded = callEnded;
	}

	public long getSkillId() {
		return skillId;
	}
	
	public long getQueueTime() {
		return queueTime;
	}
	
	@Override
	public boolean apply(BaseStatsValueHolder stats) {
		return stats.updateStatsOnExitQueue(getTimestamp(), queueTime, callEnded);
	}

}
