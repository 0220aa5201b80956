/*
 * Carries call counts for one campaign in one stats window: abandoned and connected calls, plus
 * the campaign id, on top of the StatsValue base of id, window type, hour offset, reset time,
 * total calls and partition. addStats folds another value into this one, and the copy constructor
 * duplicates every field, base ones included via super.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.StatsValue;

@SuppressWarnings("serial")
public class CampaignPerformanceStatsValue extends StatsValue {

    private int abandoned;
    private int connected;
    private long campaignId;

    public CampaignPerformanceStatsValue() {
    }

    /**
     * The first six arguments go to StatsValue; only the last three belong to this class.
     */
    public CampaignPerformanceStatsValue(Long id, int windowType, int hourOffset, long resetTime, int totalCalls,
            Long partitionId, int abandoned, int connected, long campaignId) {
        super(id, windowType, hourOffset, resetTime, totalCalls, partitionId);
        this.abandoned = abandoned;
        this.connected = connected;
        this.campaignId = campaignId;
    }

    public CampaignPerformanceStatsValue(CampaignPerformanceStatsValue other) {
        super(other);
        this.abandoned = other.abandoned;
        this.connected = other.connected;
        this.campaignId = other.campaignId;
    }

    public int getCallsAbandoned() {
        return abandoned;
    }

    public void setCallsAbandoned(int abandoned) {
        this.abandoned = abandoned;
    }

    public int getCallsConnected() {
        return connected;
    }

    public void setCallsConnected(int connected) {
        this.connected = connected;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(long campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * Adds src into this value and returns true if anything changed. Counts move only when src has
     * calls. For example, this at 10 total, 2 abandoned and 5 connected plus src at 4, 1 and 3
     * gives 14, 3 and 8. A src with 0 total calls adds nothing, even if its abandoned or connected
     * counts are non-zero.
     */
    public boolean addStats(CampaignPerformanceStatsValue src) {
        int dstCalls = this.getTotalCalls();
        int srcCalls = src.getTotalCalls();
        boolean modified = false;
        if (srcCalls > 0) {
            setCallsAbandoned(this.getCallsAbandoned() + src.getCallsAbandoned());
            setCallsConnected(this.getCallsConnected() + src.getCallsConnected());
            setTotalCalls(dstCalls + srcCalls);
            modified = true;
        }

        long srcType = src.getWindowType();
        long dstType = this.getWindowType();

        // A missing id (null or 0) is filled from src only when both share a window type and src
        // has a non-zero id. An id already present is never replaced.
        if (((getId() == null) || (getId().longValue() == 0L)) && (srcType == dstType)
                && (src.getId() != null) && (src.getId().longValue() != 0L)) {
            setId(src.getId());
            modified = true;
        }

        return modified;
    }

    @Override
    public String toString() {
        return "CampaignPerformanceStatsValue [abandoned=" + abandoned + ", campaignId=" + campaignId
                + ", connected=" + connected + "]";
    }
}
