/*
 * Holds one campaign's call statistics for a single stats window, on top of the id, window type,
 * hour offset, reset time, total calls and partition kept by StatsValue. Records come from the
 * full constructor, which takes one argument per counter, or from the copy constructor. Most
 * averages are not stored: each getter divides a running sum by its own counter when it is read.
 * addStats folds another record into this one. It sums the counters, keeps the larger hold times
 * and merges the service levels using agent-call counts as weights. It reports whether anything
 * changed.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.StatsValue;
import com.syratec.util.LongIntMap;

public class CampaignStatsValue extends StatsValue
{
    /**
     * Call charges are summed in addStats like the integer counters, so after a merge this holds
     * the total for both records.
     */
    private double totalCallCharges;
    /**
     * Each of these sums has its own divisor in the average getters. sumCallTime is divided by
     * callsTalked, sumSessionTime by callsConnected and sumWrapTime by acwCounter.
     */
    private long sumCallTime;
    private long sumSessionTime;
    private long sumWrapTime;

    private int callsConnected;
    /**
     * When the full constructor receives -1 here, it copies callsConnected instead.
     */
    private int fccCallsConnected;
    private int callsAbandoned;
    private int callsRejected;
    /**
     * Counters keyed by a long id. addStats replaces each map with the result of
     * computeCounterMapSumLong whenever the source map is non-empty.
     */
    private LongIntMap dispositionCounter;
    private LongIntMap skillCounter;
    private long campaignId;

    /**
     * Divided by the base class's totalCalls in getAvgAvailableTime, not by one of the counters in
     * this class.
     */
    private long sumAvailableTime;
    private int callsHandled;
    private int callsNoPartyContact;
    private int callsSkipped;
    /**
     * Both hold times are merged by taking the maximum, not by summing, so they stay the single
     * largest value seen.
     */
    private long longestHoldTime;
    private long totalLongestHoldTime;
    /**
     * Serves as the weight for both service levels during a merge and is itself summed afterwards.
     */
    private int totalCallsAssociatedWithAgents;
    private double serviceLevelForQueueTime;
    private double serviceLevelForTalkTime;
    /**
     * Average speed of answer is sumSpeedOfAnswer divided by countSpeedOfAnswer; the two are
     * always summed together in addStats.
     */
    private long sumSpeedOfAnswer;
    private int countSpeedOfAnswer;
    private int callsTalked;
    private int callsSkippedInPreview;

    private int callsFinishedInIVRSuccess;
    private int callsFinishedInIVRError;
    /**
     * Divisor for the average wrap time, kept apart from the call counters.
     */
    private int acwCounter;

    /**
     * Leaves every field of this class at the Java default of 0 or null, and the base fields at
     * whatever StatsValue's no-arg constructor sets.
     */
    public CampaignStatsValue()
    {
    }

    /**
     * Stores the two LongIntMap references exactly as passed, so the caller and this record hold
     * the same map objects.
     */
    public CampaignStatsValue(
            Long id,
            int windowType,
            int hourOffset,
            long resetTime,
            int totalCalls,
            double totalCallCharges,
            long sumCallTime,
            long sumSessionTime,
            long sumWrapTime,
            int callsConnected,
            int fccCallsConnected,
            int callsAbandoned,
            int callsRejected,
            LongIntMap dispositionCounter,
            LongIntMap skillCounter,
            long campaignId,
            long sumAvailableTime,
            int callsHandled,
            int callsNoPartyContact,
            int callsSkipped,
            long longestHoldTime,
            long totalLongestHoldTime,
            int totalCallsAssociatedWithAgents,
            double serviceLevelForQueueTime,
            double serviceLevelForTalkTime,
            long sumSpeedOfAnswer,
            int countSpeedOfAnswer,
            int callsTalked,
            int acwCounter,
            int callsSkippedInPreview,
            int callsFinishedInIVRSuccess,
            int callsFinishedInIVRError,
            Long partitionId
    )
    {
        // The six base-class values, partitionId among them, are handed to StatsValue; the rest
        // are assigned here.
        super(id, windowType, hourOffset, resetTime, totalCalls, partitionId);
        this.totalCallCharges = totalCallCharges;
        this.sumCallTime = sumCallTime;
        this.sumSessionTime = sumSessionTime;
        this.sumWrapTime = sumWrapTime;
        this.callsConnected = callsConnected;
        // -1 means "same as callsConnected". For example, fccCallsConnected -1 with callsConnected
        // 12 stores 12, while 0 stores 0.
        if (fccCallsConnected == -1) {
            this.fccCallsConnected = callsConnected;
        } else {
            this.fccCallsConnected = fccCallsConnected;
        }
        this.callsAbandoned = callsAbandoned;
        this.callsRejected = callsRejected;
        this.dispositionCounter = dispositionCounter;
        this.skillCounter = skillCounter;
        this.campaignId = campaignId;
        this.sumAvailableTime = sumAvailableTime;
        this.callsHandled = callsHandled;
        this.callsNoPartyContact = callsNoPartyContact;
        this.callsSkipped = callsSkipped;
        this.longestHoldTime = longestHoldTime;
        this.totalLongestHoldTime = totalLongestHoldTime;
        this.totalCallsAssociatedWithAgents = totalCallsAssociatedWithAgents;
        this.serviceLevelForQueueTime = serviceLevelForQueueTime;
        this.serviceLevelForTalkTime = serviceLevelForTalkTime;
        this.sumSpeedOfAnswer = sumSpeedOfAnswer;
        this.countSpeedOfAnswer = countSpeedOfAnswer;
        this.callsTalked = callsTalked;
        this.callsSkippedInPreview = callsSkippedInPreview;
        this.callsFinishedInIVRSuccess = callsFinishedInIVRSuccess;
        this.callsFinishedInIVRError = callsFinishedInIVRError;
        this.acwCounter = acwCounter;
    }

    /**
     * StatsValue's no-arg constructor runs implicitly first, and the base fields are then filled
     * through its setters.
     */
    public CampaignStatsValue(CampaignStatsValue otherValue)
    {
        // copy base class fields
        setId(otherValue.getId());
        setWindowType(otherValue.getWindowType());
        setHourOffset(otherValue.getHourOffset());
        setResetTime(otherValue.getResetTime());
        setTotalCalls(otherValue.getTotalCalls());
        setPartitionId(otherValue.getPartitionId());

        // copy class-specific fields
        totalCallCharges = otherValue.totalCallCharges;
        sumCallTime = otherValue.sumCallTime;
        sumSessionTime = otherValue.sumSessionTime;
        sumWrapTime = otherValue.sumWrapTime;
        callsConnected = otherValue.callsConnected;
        fccCallsConnected = otherValue.fccCallsConnected;
        callsAbandoned = otherValue.callsAbandoned;
        callsRejected = otherValue.callsRejected;
        // These two references are overwritten further down with new map objects, so the copy ends
        // up not sharing maps with otherValue.
        dispositionCounter = otherValue.dispositionCounter;
        skillCounter = otherValue.skillCounter;
        campaignId = otherValue.campaignId;

        sumAvailableTime = otherValue.sumAvailableTime;
        callsHandled = otherValue.callsHandled;
        callsNoPartyContact = otherValue.callsNoPartyContact;
        callsSkipped = otherValue.callsSkipped;
        longestHoldTime = otherValue.longestHoldTime;
        totalLongestHoldTime = otherValue.totalLongestHoldTime;
        totalCallsAssociatedWithAgents = otherValue.totalCallsAssociatedWithAgents;
        serviceLevelForQueueTime = otherValue.serviceLevelForQueueTime;
        serviceLevelForTalkTime = otherValue.serviceLevelForTalkTime;
        sumSpeedOfAnswer = otherValue.sumSpeedOfAnswer;
        countSpeedOfAnswer = otherValue.countSpeedOfAnswer;
        callsTalked = otherValue.callsTalked;
        callsSkippedInPreview = otherValue.callsSkippedInPreview;

        // Builds a new LongIntMap from the source's map so that replacing or changing this
        // record's map leaves otherValue's map object alone; a null map stays null.
        dispositionCounter = otherValue.dispositionCounter == null ? null : new LongIntMap(otherValue.dispositionCounter);
        skillCounter = otherValue.skillCounter == null ? null : new LongIntMap(otherValue.skillCounter);
        
        callsFinishedInIVRSuccess = otherValue.callsFinishedInIVRSuccess;
        callsFinishedInIVRError = otherValue.callsFinishedInIVRError;
        
        acwCounter = otherValue.acwCounter;
    }

    public double getTotalCallCharges()
    {
        return totalCallCharges;
    }

    public void setTotalCallCharges(double totalCallCharges)
    {
        this.totalCallCharges = totalCallCharges;
    }

    /**
     * Uses integer division, so the result is truncated: sumCallTime 1000 over 3 talked calls
     * gives 333. It returns 0 when no call was talked.
     */
    public long getAvgCallTime()
    {
        int talkedCalls = getCallsTalked();
        return (talkedCalls == 0) ? 0 : (getSumCallTime() / talkedCalls);
    }

    public long getSumCallTime() {
        return sumCallTime;
    }

    public void setSumCallTime(long sumCallTime) {
        this.sumCallTime = sumCallTime;
    }

    /**
     * Divides by connected calls rather than talked calls, and returns 0 when none connected.
     */
    public long getAvgSessionTime()
    {
        int connectedCalls = getCallsConnected();
        return (connectedCalls == 0) ? 0 : (getSumSessionTime() / connectedCalls);
    }

    public long getSumSessionTime() {
        return sumSessionTime;
    }

    public void setSumSessionTime(long sumSessionTime) {
        this.sumSessionTime = sumSessionTime;
    }
    
    /**
     * Reads acwCounter directly; zero wrap-up counts give 0 rather than a division by zero.
     */
    public long getAvgWrapTime() 
    {
        return (acwCounter == 0) ? 0 : (getSumWrapTime() / acwCounter);
    }

    public long getSumWrapTime() {
        return sumWrapTime;
    }

    public void setSumWrapTime(long sumWrapTime) {
        this.sumWrapTime = sumWrapTime;
    }

    /**
     * With zero total calls this returns the whole sum instead of 0. Sum 500 gives 500 with 0
     * calls and 125 with 4 calls.
     */
    public long getAvgAvailableTime() {
        int totalCalls = getTotalCalls();
        return (totalCalls == 0) ? getSumAvailableTime() : (getSumAvailableTime() / totalCalls);
    }

    public long getSumAvailableTime() {
        return sumAvailableTime;
    }

    public void setSumAvailableTime(long sumAvailableTime) {
        this.sumAvailableTime = sumAvailableTime;
    }

    public int getCallsConnected() {
        return callsConnected;
    }

    public void setCallsConnected(int callsConnected) {
        this.callsConnected = callsConnected;
    }

    public int getFccCallsConnected() {
        return fccCallsConnected;
    }

    public void setFccCallsConnected(int fccCallsConnected) {
        this.fccCallsConnected = fccCallsConnected;
    }

    public int getCallsAbandoned() {
        return callsAbandoned;
    }

    public void setCallsAbandoned(int callsAbandoned) {
        this.callsAbandoned = callsAbandoned;
    }

    public int getCallsHandled() {
        return callsHandled;
    }

    public void setCallsHandled(int callsHandled) {
        this.callsHandled = callsHandled;
    }

    public int getCallsNoPartyContact() {
        return callsNoPartyContact;
    }

    public void setCallsNoPartyContact(int callsNoPartyContact) {
        this.callsNoPartyContact = callsNoPartyContact;
    }

    public int getCallsSkippedInPreview() {
        return callsSkippedInPreview;
    }

    public void setCallsSkippedInPreview(int callsSkippedInPreview) {
        this.callsSkippedInPreview = callsSkippedInPreview;
    }

    public int getCallsRejected() {
        return callsRejected;
    }

    public void setCallsRejected(int callsRejected) {
        this.callsRejected = callsRejected;
    }

    public int getCallsSkipped() {
        return callsSkipped;
    }

    public void setCallsSkipped(int callsSkipped) {
        this.callsSkipped = callsSkipped;
    }

    public long getLongestHoldTime() {
        return longestHoldTime;
    }
    
    /**
     * Rounding is delegated to getRoundedValue from the base class.
     */
    public long getRoundedLongestHoldTime() {
        return getRoundedValue(longestHoldTime);
    }

    public void setLongestHoldTime(long longestHoldTime) {
        this.longestHoldTime = longestHoldTime;
    }

    public long getTotalLongestHoldTime() {
        return totalLongestHoldTime;
    }

    public void setTotalLongestHoldTime(long totalLongestHoldTime) {
        this.totalLongestHoldTime = totalLongestHoldTime;
    }

    public int getTotalCallsAssociatedWithAgents() {
        return totalCallsAssociatedWithAgents;
    }

    public void setTotalCallsAssociatedWithAgents(int totalCallsAssociatedWithAgents) {
        this.totalCallsAssociatedWithAgents = totalCallsAssociatedWithAgents;
    }

    public double getServiceLevelForTalkTime() {
        return serviceLevelForTalkTime;
    }

    public void setServiceLevelForTalkTime(double serviceLevelForTalkTime) {
        this.serviceLevelForTalkTime = serviceLevelForTalkTime;
    }

    public double getServiceLevelForQueueTime() {
        return serviceLevelForQueueTime;
    }

    public void setServiceLevelForQueueTime(double serviceLevelForQueueTime) {
        this.serviceLevelForQueueTime = serviceLevelForQueueTime;
    }

    public long getAvgSpeedOfAnswer() {
        int countSpeedOfAnswerLocal = getCountSpeedOfAnswer();
        return (countSpeedOfAnswerLocal == 0) ? 0 : (sumSpeedOfAnswer / countSpeedOfAnswerLocal);
    }
    
    /**
     * The quotient is truncated by integer division before it is rounded. Sum 10 over count 4
     * passes 2 to getRoundedValue.
     */
    public long getRoundedAvgSpeedOfAnswer() {
        int countSpeedOfAnswerLocal = getCountSpeedOfAnswer();
        return (countSpeedOfAnswerLocal == 0) ? 0 : getRoundedValue(sumSpeedOfAnswer / countSpeedOfAnswerLocal);
    }

    public long getSumSpeedOfAnswer() {
        return sumSpeedOfAnswer;
    }

    public int getCountSpeedOfAnswer() {
        return countSpeedOfAnswer;
    }

    public int getCallsTalked() {
        return callsTalked;
    }

    public void setCountSpeedOfAnswer(int countSpeedOfAnswer) {
        this.countSpeedOfAnswer = countSpeedOfAnswer;
    }

    public void setCallsTalked(int callsTalked) {
        this.callsTalked = callsTalked;
    }

    public void setSumSpeedOfAnswer(long sumSpeedOfAnswer) {
        this.sumSpeedOfAnswer = sumSpeedOfAnswer;
    }

    public LongIntMap getDispositionCounter()
    {
        return dispositionCounter;
    }

    public void setDispositionCounter(LongIntMap dispositionCounter)
    {
        this.dispositionCounter = dispositionCounter;
    }

    public LongIntMap getSkillCounter()
    {
        return skillCounter;
    }

    public void setSkillCounter(LongIntMap skillCounter)
    {
        this.skillCounter = skillCounter;
    }

    public long getCampaignId()
    {
        return campaignId;
    }

    public void setCampaignId(long campaignId)
    {
        this.campaignId = campaignId;
    }

    public int getCallsFinishedInIVRSuccess() {
        return callsFinishedInIVRSuccess;
    }

    public void setCallsFinishedInIVRSuccess(int callsFinishedInIVRSuccess) {
        this.callsFinishedInIVRSuccess = callsFinishedInIVRSuccess;
    }

    public int getCallsFinishedInIVRError() {
        return callsFinishedInIVRError;
    }

    public void setCallsFinishedInIVRError(int callsFinishedInIVRError) {
        this.callsFinishedInIVRError = callsFinishedInIVRError;
    }
    
    public int getAcwCounter() {
        return acwCounter;
    }

    public void setAcwCounter(int acwCounter) {
        this.acwCounter = acwCounter;
    }

    /**
     * Adds src into this record in place and leaves src itself unchanged. It returns true when at
     * least one field of this record was changed.
     */
    public boolean addStats(CampaignStatsValue src) {
        int dstCalls = getTotalCalls();
        int srcCalls = src.getTotalCalls();

        boolean modified = false;

        // calculate sums of existing values
        if (srcCalls > 0) {
            // This block runs only when src reports more than zero total calls. A src with zero
            // total calls contributes none of these fields, even if they are non-zero.
            setSumCallTime(getSumCallTime() + src.getSumCallTime());
            setSumSessionTime(getSumSessionTime() + src.getSumSessionTime());
            setSumWrapTime(getSumWrapTime() + src.getSumWrapTime());
            setCallsAbandoned(getCallsAbandoned() + src.getCallsAbandoned());
            setCallsConnected(getCallsConnected() + src.getCallsConnected());
            setFccCallsConnected(getFccCallsConnected() + src.getFccCallsConnected());
            // dstCalls was read before any setter ran. For example, 3 existing calls plus 2 from
            // src stores 5.
            setTotalCalls(dstCalls + srcCalls);
            setTotalCallCharges(getTotalCallCharges() + src.getTotalCallCharges());
            setCallsHandled(getCallsHandled() + src.getCallsHandled());

            // calculate max of existing values
            setLongestHoldTime(Math.max(getLongestHoldTime(), src.getLongestHoldTime()));
            // For example, existing 40 and source 25 keep 40.
            setTotalLongestHoldTime(Math.max(getTotalLongestHoldTime(), src.getTotalLongestHoldTime()));

            //calculate fair avg optional sums of existing values
            setServiceLevelForQueueTime(computeFairAvgSum(getServiceLevelForQueueTime(), getTotalCallsAssociatedWithAgents(),
                    src.getServiceLevelForQueueTime(), src.getTotalCallsAssociatedWithAgents()));
            // Both service-level merges must receive the pre-merge agent-call counts as weights.
            // The summing of totalCallsAssociatedWithAgents below has to stay after these two
            // calls, or the counts from src would be counted twice in this side's weight.
            setServiceLevelForTalkTime(computeFairAvgSum(getServiceLevelForTalkTime(), getTotalCallsAssociatedWithAgents(),
                    src.getServiceLevelForTalkTime(), src.getTotalCallsAssociatedWithAgents()));

            //calculate sums of existing values which are required for further avg calculation
            setSumSpeedOfAnswer(getSumSpeedOfAnswer() + src.getSumSpeedOfAnswer());
            // Now summed, after the service-level merges above have used the old values.
            setTotalCallsAssociatedWithAgents(getTotalCallsAssociatedWithAgents() + src.getTotalCallsAssociatedWithAgents());
            setCountSpeedOfAnswer(getCountSpeedOfAnswer() + src.getCountSpeedOfAnswer());
            setCallsTalked(getCallsTalked() + src.getCallsTalked());
            setCallsFinishedInIVRSuccess(getCallsFinishedInIVRSuccess() + src.getCallsFinishedInIVRSuccess());
            setCallsFinishedInIVRError(getCallsFinishedInIVRError() + src.getCallsFinishedInIVRError());
            
            setAcwCounter(getAcwCounter() + src.getAcwCounter());
            
            modified = true;
        }

        // NB: rejected and noPartyContact calls are added separately
        if (src.getCallsRejected() != 0) {
            // These checks run whatever srcCalls is, so a source without calls can still add
            // rejected, no-contact and skipped counts. The non-zero test only decides whether
            // modified is set.
            setCallsRejected(getCallsRejected() + src.getCallsRejected());
            modified = true;
        }
        if (src.getCallsNoPartyContact() != 0) {
            setCallsNoPartyContact(getCallsNoPartyContact() + src.getCallsNoPartyContact());
            modified = true;
        }
        if (src.getCallsSkipped() != 0) {
            setCallsSkipped(getCallsSkipped() + src.getCallsSkipped());
            modified = true;
        }
        if (src.getCallsSkippedInPreview() != 0) {
            setCallsSkippedInPreview(getCallsSkippedInPreview() + src.getCallsSkippedInPreview());
            modified = true;
        }
        // A null or empty source map is skipped. This record's map may be null when it is passed
        // to computeCounterMapSumLong, and the result replaces the field.
        if (src.getDispositionCounter() != null && !src.getDispositionCounter().isEmpty()) {
            setDispositionCounter(computeCounterMapSumLong(getDispositionCounter(), src.getDispositionCounter()));
            modified = true;
        }
        if (src.getSkillCounter() != null && !src.getSkillCounter().isEmpty()) {
            setSkillCounter(computeCounterMapSumLong(getSkillCounter(), src.getSkillCounter()));
            modified = true;
        }
        // Available time is added whatever srcCalls is. Comparing with the old sum keeps modified
        // false when src adds 0.
        long newSumAvailableTime = getSumAvailableTime() + src.getSumAvailableTime();
        if (newSumAvailableTime != getSumAvailableTime()) {
            setSumAvailableTime(newSumAvailableTime);
            modified = true;
        }
        // take over the source id when this record has none and both have the same window type
        long srcType = src.getWindowType();
        long dstType = getWindowType();
        // An id of 0 counts as missing, just like null. For example, this record with id null and
        // src with id 7 in the same window type takes id 7; a different window type keeps null.
        if ((getId() == null || getId() == 0) && srcType == dstType && src.getId() != null && src.getId() != 0) {
            setId(src.getId());
            modified = true;
        }

        return modified;
    }

    @Override
    public String toString() {
        // Window type, hour offset and partition id are not included in this text.
        StringBuilder str = new StringBuilder("{CampaignStats: ");
        str.append(
            "id=" + getId() +
            " resetTime=" + getResetTime() +
            " totalCalls=" + getTotalCalls() +
            " totalCallCharges=" + getTotalCallCharges() +
            " sumCallTime=" + getSumCallTime() +
            " sumSessionTime=" + getSumSessionTime() +
            " sumWrapTime=" + getSumWrapTime() +
            " sumAvailableTime=" + getSumAvailableTime() +
            " callsConnected=" + getCallsConnected() +
            " fccCallsConnected=" + getFccCallsConnected() +
            " callsAbandoned=" + getCallsAbandoned() +
            " callsHandled=" + getCallsHandled() +
            " callsNoPartyContact=" + getCallsNoPartyContact() +
            " callsSkippedInPreview=" + getCallsSkippedInPreview() +
            " callsRejected=" + getCallsRejected() +
            " callsSkipped=" + getCallsSkipped() +
            " longestHoldTime=" + getLongestHoldTime() +
            " totalLongestHoldTime=" + getTotalLongestHoldTime() +
            " totalCallsAssociatedWithAgents=" + getTotalCallsAssociatedWithAgents() +
            " serviceLevelForTalkTime=" + getServiceLevelForTalkTime() +
            " serviceLevelForQueueTime=" + getServiceLevelForQueueTime() +
            " sumSpeedOfAnswer=" + getSumSpeedOfAnswer() +
            " countSpeedOfAnswer=" + getCountSpeedOfAnswer() +
            " callsTalked=" + getCallsTalked() +
            " dispositionCounter=" + getDispositionCounter() +
            " skillCounter=" + getSkillCounter() +
            " campaignId=" + getCampaignId() +
            " callsFinishedInIVRSuccess=" + getCallsFinishedInIVRSuccess() +
            " callsFinishedInIVRError=" + getCallsFinishedInIVRError() +
            " acwCounter=" + getAcwCounter()
        );
        str.append('}');
        return str.toString();
    }

}
