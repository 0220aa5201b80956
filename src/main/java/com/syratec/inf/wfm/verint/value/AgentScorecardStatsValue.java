package com.syratec.inf.wfm.verint.value;

import com.syratec.inf.wfm.Utils;

import java.io.Serializable;

/**
 * Class represents scorecard statistic for agent for single date.
 *
 * Can be used in scorecard holder as interval snapsot for single date
 *
 *
 */
public final class AgentScorecardStatsValue implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible field changes.
     */
    static final long serialVersionUID = 1L;
    /** Agent user id in the domain */
    private long agentId;

    /** time of the period start. */
    private long periodStartTimestamp;

    /** time of the period end. */
    private long periodEndTimestamp;

    /** time of the current state start. */
    private long stateStartTimestamp;

    /**
     * id of last agent event in this interval.
     * 
     * @see AgentStatsValue#eventId
     */
    private int eventId;


    /** time agent was logged  for this period. */
    private long loggedInTime;

    /** time agent idle for this period. */
    private long idleTime;

    /** time of calls for this period. */
    private long talkTime;

    /** time of not ready state for this period. */
    private long notReadyTime;

    /** time of ACW for this period. */
    private long acwTime;

    /** time of hold for this period. */
    private long holdTime;

    /** Answered calls for this period. */
    int answeredCalls;

    /** Abandond calls for this period. */
    int abandonedCalls;

    /** Totals calls for this period. */
    int totalCalls;


    /**
     * Get agentId
     *
     * @return agentId -- Agent user id in the domain
     */
    public long getAgentId() {
        return agentId;
    }


    /**
     * Set agentId
     *
     * @param agentId -- Agent user id in the domain
     */
    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }


    /**
     * Get periodStartTimestamp
     *
     * @return periodStartTimestamp -- time of the period start.
     */
    public long getPeriodStartTimestamp() {
        return periodStartTimestamp;
    }


    /**
     * Set periodStartTimestamp
     *
     * @param periodStartTimestamp -- time of the period start.
     */
    public void setPeriodStartTimestamp(long periodStartTimestamp) {
        this.periodStartTimestamp = periodStartTimestamp;
    }


    /**
     * Get periodEndTimestamp
     *
     * @return periodEndTimestamp -- time of the period end.
     */
    public long getPeriodEndTimestamp() {
        return periodEndTimestamp;
    }


    /**
     * Set periodEndTimestamp
     *
     * @param periodEndTimestamp -- time of the period end.
     */
    public void setPeriodEndTimestamp(long periodEndTimestamp) {
        this.periodEndTimestamp = periodEndTimestamp;
    }


    /**
     * Get stateStartTimestamp
     *
     * @return stateStartTimestamp -- time of the current state start.
     */
    public long getStateStartTimestamp() {
        return stateStartTimestamp;
    }


    /**
     * Set stateStartTimestamp
     *
     * @param stateStartTimestamp -- time of the current state start.
     */
    public void setStateStartTimestamp(long stateStartTimestamp) {
        this.stateStartTimestamp = stateStartTimestamp;
    }


    /**
     * Get eventId
     *
     * @return eventId -- id of last agent event in this interval.
     */
    public int getEventId() {
        return eventId;
    }


    /**
     * Set eventId
     *
     * @param eventId -- id of last agent event in this interval.
     */
    public void setEventId(int eventId) {
        this.eventId = eventId;
    }


    /**
     * Get loggedInTime
     *
     * @return loggedInTime -- time agent was logged for this period.
     */
    public long getLoggedInTime() {
        return loggedInTime;
    }


    /**
     * Set loggedInTime
     *
     * @param loggedInTime -- time agent was logged for this period.
     */
    public void setLoggedInTime(long loggedInTime) {
        this.loggedInTime = loggedInTime;
    }


    /**
     * Get idleTime
     *
     * @return idleTime -- time agent idle for this period.
     */
    public long getIdleTime() {
        return idleTime;
    }


    /**
     * Set idleTime
     *
     * @param idleTime -- time agent idle for this period.
     */
    public void setIdleTime(long idleTime) {
        this.idleTime = idleTime;
    }


    /**
     * Get talkTime
     *
     * @return talkTime -- time of calls for this period.
     */
    public long getTalkTime() {
        return talkTime;
    }


    /**
     * Set talkTime
     *
     * @param talkTime -- time of calls for this period.
     */
    public void setTalkTime(long talkTime) {
        this.talkTime = talkTime;
    }


    /**
     * Get notReadyTime
     *
     * @return notReadyTime -- time of not ready state for this period.
     */
    public long getNotReadyTime() {
        return notReadyTime;
    }


    /**
     * Set notReadyTime
     *
     * @param notReadyTime -- time of not ready state for this period.
     */
    public void setNotReadyTime(long notReadyTime) {
        this.notReadyTime = notReadyTime;
    }


    /**
     * Get acwTime
     *
     * @return acwTime -- time of ACW for this period.
     */
    public long getAcwTime() {
        return acwTime;
    }


    /**
     * Set acwTime
     *
     * @param acwTime -- time of ACW for this period.
     */
    public void setAcwTime(long acwTime) {
        this.acwTime = acwTime;
    }


    /**
     * Get holdTime
     *
     * @return holdTime -- time of hold for this period.
     */
    public long getHoldTime() {
        return holdTime;
    }


    /**
     * Set holdTime
     *
     * @param holdTime -- time of hold for this period.
     */
    public void setHoldTime(long holdTime) {
        this.holdTime = holdTime;
    }


    /**
     * Get answeredCalls
     *
     * @return answeredCalls -- Answered calls for this period.
     */
    public int getAnsweredCalls() {
        return answeredCalls;
    }


    /**
     * Set answeredCalls
     *
     * @param answeredCalls -- Answered calls for this period.
     */
    public void setAnsweredCalls(int answeredCalls) {
        this.answeredCalls = answeredCalls;
    }


    /**
     * Get abandonedCalls
     *
     * @return abandonedCalls -- Abandond calls for this period.
     */
    public int getAbandonedCalls() {
        return abandonedCalls;
    }


    /**
     * Set abandonedCalls
     *
     * @param abandonedCalls -- Abandond calls for this period.
     */
    public void setAbandonedCalls(int abandonedCalls) {
        this.abandonedCalls = abandonedCalls;
    }


    /**
     * Get totalCalls
     *
     * @return totalCalls -- Totals calls for this period.
     */
    public int getTotalCalls() {
        return totalCalls;
    }


    /**
     * Set totalCalls
     *
     * @param totalCalls -- Totals calls for this period.
     */
    public void setTotalCalls(int totalCalls) {
        this.totalCalls = totalCalls;
    }

    /**
     * Starts a new interval with the current state opening at the period start. eventId 0 means no
     * open state, so nothing accrues until the next event. Accumulated durations and call counts
     * are not reset.
     */
    public void reset(long periodStartTimestamp, long periodEndTimestamp) {
        this.stateStartTimestamp = periodStartTimestamp;
        this.periodStartTimestamp = periodStartTimestamp;

        this.periodEndTimestamp = periodEndTimestamp;

        this.eventId = 0;
    }

    // indicate that the agent is in an active state
    public boolean isActiveState() {
        // eventId 0, 2 (not ready) and -1 are inactive; every other eventId counts as active.
        return eventId != 0 && eventId != 2 && eventId != -1;
    }

    /**
     * Clamps ts into the period so that only the part of a state inside it is counted. Example:
     * for period 1000..5000, ts 500 gives 1000 and ts 6000 gives 5000.
     */
    private long limitTimestamp(long ts) {
        if (ts < periodStartTimestamp) {
            // time state started before snapshot start
            return periodStartTimestamp;
        }

        if (ts > periodEndTimestamp) {
            // time is after snapshot end
            return periodEndTimestamp;
        }
        return ts;
    }

    /**
     * Closes the state open since stateStartTimestamp at ts, adds its clamped duration to the
     * totals for the old eventId, then opens newEventId. Example: period 1000..5000, state 1
     * started at 500, event at 6000: 4000 is added to both loggedInTime and idleTime.
     */
    private void updateStateTime(int newEventId, long ts) {
        long start = limitTimestamp(stateStartTimestamp);
        long end = limitTimestamp(ts);

        long prevDuration = end - start;
        // avoid negative durations
        if (prevDuration < 0) {
            prevDuration = 0;
        }
        // update duration of the previous state
        if (eventId != 0) {
            // Every open state except 0 counts as logged in, including not ready, idle and -1.
            loggedInTime += prevDuration;
        }

        // 2 - not ready state
        if (eventId == 2) {
            notReadyTime += prevDuration;
        }
        // 1 - idle state
        if (eventId == 1) {
            idleTime += prevDuration;
        }

        eventId = newEventId;
        // Stored clamped, so the next event measures from inside the period. An out-of-order event
        // moves the state start back.
        stateStartTimestamp = end;
    }

    /**
     * update state according to the agent state event
     *
     * @param stateValue - agent state update
     */
    public void apply(AgentStatsValue stateValue) {
        // Events must arrive in timestamp order for the durations to be exact.
        long ts = stateValue.getTimestamp();
        int newEventId = stateValue.getEventId();
        updateStateTime(newEventId, ts);
    }

    /**
     * update state according to the call
     *
     * @param call - agent call to be accounted
     */
    public void apply(CallValue call) {
        // Only inbound calls are counted; any other call leaves every counter unchanged.
        if (Utils.isInboundCall(call)) {
            totalCalls++;
            if (call.isAnsweredByAgent()) {
                answeredCalls++;
            }

            if (call.isAbandoned()) {
                abandonedCalls++;
            }
            // Talk time is reported without hold, and hold is added separately. Example: talk
            // 120000 and hold 20000 add 100000 to talkTime and 20000 to holdTime.
            long talkLessHold = call.getTalkTime() - call.getHoldTime();
            if (talkLessHold < 0) {
                // avoid negative values
                talkLessHold = 0;
            }

            talkTime += talkLessHold;

            holdTime += call.getHoldTime();

            acwTime += call.getAcwTime();
        }
    }

    /**
     * closes state for last agent state ( previous state don't take into consideration current state)
     *
     * @param ts - time the state is closed at
     */
    public void closeStateOnPeriodEnd(long ts) {
        // Sets eventId to 0, so a second call with a later ts adds no further time.
        updateStateTime(0, ts);
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Identity is agentId only, matching equals. Period and totals are ignored, so stats for
        // one agent in different periods compare equal.
        result = prime * result + (int) (agentId ^ (agentId >>> 32));
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        AgentScorecardStatsValue other = (AgentScorecardStatsValue) obj;
        return agentId == other.agentId;
    }


    @Override
    public String toString() {
        return "AgentScorecardStatsValue [agentId=" + agentId + ", loggedInTime=" + loggedInTime + ", idleTime="
                + idleTime + ", talkTime=" + talkTime + ", notReadyTime=" + notReadyTime + ", acwTime=" + acwTime
                + ", holdTime=" + holdTime + ", answeredCalls=" + answeredCalls + ", abandonedCalls=" + abandonedCalls
                + ", totalCalls=" + totalCalls + "]";
    }

}
