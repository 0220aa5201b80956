/*
 * Holds statistics for one campaign and list in two groups: acc* counters, which are summed as
 * values are combined, and record-state fields (totalRecords through unreachableDisableNumbers,
 * plus disabled), which act as a snapshot. add folds one value into another: it sums the counters
 * and replaces the snapshot only when asked and when the source is not flagged as recalculating.
 * addForList instead sums both groups. agentsReady, intervalDuration and currentAction are carried
 * by the copy constructors but never summed. equals and hashCode cover every instance field,
 * timeStamp included.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

public class CampaignListStatsValue implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * campaignId and listId identify the value; the copy constructors carry them over, while
     * reset, add and addForList never change them.
     */
    private long campaignId;
    private long listId;
    /**
     * Milliseconds since the epoch when the three-argument constructor falls back to the clock.
     * equals includes it, so two values with identical statistics but different timestamps are not
     * equal.
     */
    private long timeStamp;
    /**
     * The acc* counters from here through accAbandoned are added together by add and addForList
     * and zeroed by reset; they are int sums and wrap on overflow.
     */
    private int accDialingAttempts;
    private int accSkipped;
    private int accContacted;
    private int accDispositioned;
    private int accCallsSkippedInPreview;
    private int accDialedListCycle;
    private int accDialedAsap;
    private int accRedialedTimer;
    private int accNoPartyContact;
    private int accAbandoned;
    /**
     * The record-state fields from here through unreachableDisableNumbers form the snapshot: add
     * overwrites them under conditions, addForList sums them and reset zeroes them.
     */
    private int totalRecords;
    private int newRecords;
    private int finalRecords;
    private int inProgressRecords;
    private int unreachableCriteria;
    private int unreachableMaxAttempts;
    private int unreachableDNDDNC;
    private int unreachableDisableNumbers;
    /**
     * agentsReady and intervalDuration change only through setters or the copy constructors;
     * reset, add and addForList leave them alone.
     */
    private int agentsReady;
    private int intervalDuration;
    /**
     * Defaults to NONE. equals compares it with != (reference identity), while hashCode calls its
     * hashCode and treats null as 0.
     */
    private CurrentAction currentAction = CurrentAction.NONE;
    /**
     * When true on a source value, add skips copying that source's snapshot unless forceUpdate is
     * set, and addForList ORs it into the target.
     */
    private boolean isRecalculatingStats = false;
    /**
     * Copied together with the snapshot by add, and overwritten (not combined) by addForList;
     * reset leaves it as it is.
     */
    private boolean disabled = false;

    /**
     * Leaves the ids and timeStamp at 0, every counter at 0, currentAction NONE and both flags
     * false.
     */
    public CampaignListStatsValue() {
    }

    public CampaignListStatsValue(long campaignId, long listId, long timeStamp) {
        this.campaignId = campaignId;
        this.listId = listId;
        // Non-positive timestamps fall back to the clock; for example, passing 0 or -1 stores
        // System.currentTimeMillis().
        this.timeStamp = timeStamp > 0 ? timeStamp : System.currentTimeMillis();
    }

    /**
     * Full copy: the ids and timestamp are copied, then a forced add sums v's counters onto zeros
     * and copies v's snapshot, including disabled.
     */
    public CampaignListStatsValue(CampaignListStatsValue v) {
        campaignId = v.campaignId;
        listId = v.listId;
        timeStamp = v.timeStamp;

        // Forcing matters here: without it, a source whose isRecalculatingStats is true would
        // leave the copy's snapshot at zero.
        add(v, true, true);
        agentsReady = v.agentsReady;
        intervalDuration = v.intervalDuration;

        currentAction = v.currentAction;
        isRecalculatingStats = v.isRecalculatingStats;
    }

    /**
     * Copies the ids, agentsReady, intervalDuration, snapshot fields, currentAction and
     * recalculation flag, but leaves every acc* counter at zero, so counting starts over. The
     * timestamp is stored as given, with no clock fallback, and disabled is not copied, so it
     * stays false.
     */
    public CampaignListStatsValue(CampaignListStatsValue v, long timeStamp) {
        campaignId = v.campaignId;
        listId = v.listId;
        this.timeStamp = timeStamp;
        agentsReady = v.agentsReady;
        intervalDuration = v.intervalDuration;

        totalRecords = v.totalRecords;
        newRecords = v.newRecords;
        finalRecords = v.finalRecords;
        inProgressRecords = v.inProgressRecords;
        unreachableCriteria = v.unreachableCriteria;
        unreachableMaxAttempts = v.unreachableMaxAttempts;
        unreachableDNDDNC = v.unreachableDNDDNC;
        unreachableDisableNumbers = v.unreachableDisableNumbers;

        currentAction = v.currentAction;
        isRecalculatingStats = v.isRecalculatingStats;
    }

    /**
     * Zeroes both the counter and snapshot groups and clears the recalculation flag; the ids,
     * timeStamp, agentsReady, intervalDuration, currentAction and disabled keep their values.
     */
    public void reset() {
        accDialingAttempts = 0;
        accSkipped = 0;
        accContacted = 0;
        accDispositioned = 0;
        accCallsSkippedInPreview = 0;
        accDialedListCycle = 0;
        accDialedAsap = 0;
        accRedialedTimer = 0;
        accNoPartyContact = 0;
        accAbandoned = 0;

        totalRecords = 0;
        newRecords = 0;
        finalRecords = 0;
        inProgressRecords = 0;
        unreachableCriteria = 0;
        unreachableMaxAttempts = 0;
        unreachableDNDDNC = 0;
        unreachableDisableNumbers = 0;

        isRecalculatingStats = false;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(long campaignId) {
        this.campaignId = campaignId;
    }

    public long getListId() {
        return listId;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getAccDialingAttempts() {
        return accDialingAttempts;
    }

    public void setAccDialingAttempts(int accDialingAttempts) {
        this.accDialingAttempts = accDialingAttempts;
    }

    public int getAccSkipped() {
        return accSkipped;
    }

    public void setAccSkipped(int accSkipped) {
        this.accSkipped = accSkipped;
    }

    public int getAccContacted() {
        return accContacted;
    }

    public void setAccContacted(int accContacted) {
        this.accContacted = accContacted;
    }

    public int getAccDispositioned() {
        return accDispositioned;
    }

    public void setAccDispositioned(int accDispositioned) {
        this.accDispositioned = accDispositioned;
    }

    public int getAccCallsSkippedInPreview() {
        return accCallsSkippedInPreview;
    }

    public void setAccCallsSkippedInPreview(int accCallsSkippedInPreview) {
        this.accCallsSkippedInPreview = accCallsSkippedInPreview;
    }

    public int getAccDialedListCycle() {
        return accDialedListCycle;
    }

    public void setAccDialedListCycle(int accDialedListCycle) {
        this.accDialedListCycle = accDialedListCycle;
    }

    public int getAccDialedAsap() {
        return accDialedAsap;
    }

    public void setAccDialedAsap(int accDialedAsap) {
        this.accDialedAsap = accDialedAsap;
    }

    public int getAccRedialedTimer() {
        return accRedialedTimer;
    }

    public void setAccRedialedTimer(int accRedialedTimer) {
        this.accRedialedTimer = accRedialedTimer;
    }

    public int getAccNoPartyContact() {
        return accNoPartyContact;
    }

    public void setAccNoPartyContact(int accNoPartyContact) {
        this.accNoPartyContact = accNoPartyContact;
    }

    public int getAccAbandoned() {
        return accAbandoned;
    }

    public void setAccAbandoned(int accAbandoned) {
        this.accAbandoned = accAbandoned;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getNewRecords() {
        return newRecords;
    }

    public void setNewRecords(int newRecords) {
        this.newRecords = newRecords;
    }

    public int getFinalRecords() {
        return finalRecords;
    }

    public void setFinalRecords(int finalRecords) {
        this.finalRecords = finalRecords;
    }

    public int getInProgressRecords() {
        return inProgressRecords;
    }

    public void setInProgressRecords(int inProgressRecords) {
        this.inProgressRecords = inProgressRecords;
    }

    public int getUnreachableCriteria() {
        return unreachableCriteria;
    }

    public void setUnreachableCriteria(int unreachableCriteria) {
        this.unreachableCriteria = unreachableCriteria;
    }

    public int getUnreachableMaxAttempts() {
        return unreachableMaxAttempts;
    }

    public void setUnreachableMaxAttempts(int unreachableMaxAttempts) {
        this.unreachableMaxAttempts = unreachableMaxAttempts;
    }

    public int getUnreachableDNDDNC() {
        return unreachableDNDDNC;
    }

    public void setUnreachableDNDDNC(int unreachableDNDDNC) {
        this.unreachableDNDDNC = unreachableDNDDNC;
    }

    public int getUnreachableDisableNumbers() {
        return unreachableDisableNumbers;
    }

    public void setUnreachableDisableNumbers(int unreachableDisableNumbers) {
        this.unreachableDisableNumbers = unreachableDisableNumbers;
    }

    public int getAgentsReady() {
        return agentsReady;
    }

    public void setAgentsReady(int agentsReady) {
        this.agentsReady = agentsReady;
    }

    public int getIntervalDuration() {
        return intervalDuration;
    }

    public void setIntervalDuration(int intervalDuration) {
        this.intervalDuration = intervalDuration;
    }

    public CurrentAction getCurrentAction() {
        return currentAction;
    }

    public void setCurrentAction(CurrentAction currentAction) {
        this.currentAction = currentAction;
    }

    public boolean isRecalculatingStats() {
        return isRecalculatingStats;
    }

    public void setRecalculatingStats(boolean isRecalculatingStats) {
        this.isRecalculatingStats = isRecalculatingStats;
    }

    /**
     * Derived rather than stored: new plus in-progress, so 40 new and 5 in progress give 45.
     */
    public int getAvailableRecords() {
        return newRecords + inProgressRecords;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Shorthand that never forces the snapshot copy, so a source flagged as recalculating keeps
     * this value's snapshot unchanged.
     */
    public void add(CampaignListStatsValue v, boolean updateSnapshot) {
        add(v, updateSnapshot, false);
    }

    /**
     * Sums v's counters into this value, then replaces the snapshot when forced, or when
     * updateSnapshot is set and v is not recalculating. Example: this has accContacted 3 and
     * totalRecords 100, and v has accContacted 2, totalRecords 120 and the flag true. add(v, true,
     * false) gives accContacted 5 with totalRecords still 100, while add(v, true, true) gives 120.
     * The ids, timestamp, agentsReady, intervalDuration, currentAction and the flag itself are
     * untouched.
     */
    public void add(CampaignListStatsValue v, boolean updateSnapshot, boolean forceUpdate) {
        accDialingAttempts += v.accDialingAttempts;
        accSkipped += v.accSkipped;
        accContacted += v.accContacted;
        accDispositioned += v.accDispositioned;
        accCallsSkippedInPreview += v.accCallsSkippedInPreview;
        accDialedListCycle += v.accDialedListCycle;
        accDialedAsap += v.accDialedAsap;
        accRedialedTimer += v.accRedialedTimer;
        accNoPartyContact += v.accNoPartyContact;
        accAbandoned += v.accAbandoned;

        // Replaced rather than summed, so repeated adds keep the latest snapshot instead of
        // inflating it; disabled travels with the snapshot.
        if (forceUpdate || (updateSnapshot && !v.isRecalculatingStats)) {
            totalRecords = v.totalRecords;
            newRecords = v.newRecords;
            finalRecords = v.finalRecords;
            inProgressRecords = v.inProgressRecords;
            unreachableCriteria = v.unreachableCriteria;
            unreachableMaxAttempts = v.unreachableMaxAttempts;
            unreachableDNDDNC = v.unreachableDNDDNC;
            unreachableDisableNumbers = v.unreachableDisableNumbers;
            disabled = v.disabled;
        }
    }

    /**
     * Sums every counter and every snapshot field of v into this value, unlike add; for example,
     * totalRecords of 100 and 50 combine to 150. agentsReady, intervalDuration, currentAction and
     * the ids are not touched.
     */
    public void addForList(CampaignListStatsValue v) {
        accDialingAttempts += v.accDialingAttempts;
        accSkipped += v.accSkipped;
        accContacted += v.accContacted;
        accDispositioned += v.accDispositioned;
        accCallsSkippedInPreview += v.accCallsSkippedInPreview;
        accDialedListCycle += v.accDialedListCycle;
        accDialedAsap += v.accDialedAsap;
        accRedialedTimer += v.accRedialedTimer;
        accNoPartyContact += v.accNoPartyContact;
        accAbandoned += v.accAbandoned;

        totalRecords += v.totalRecords;
        newRecords += v.newRecords;
        finalRecords += v.finalRecords;
        inProgressRecords += v.inProgressRecords;
        unreachableCriteria += v.unreachableCriteria;
        unreachableMaxAttempts += v.unreachableMaxAttempts;
        unreachableDNDDNC += v.unreachableDNDDNC;
        unreachableDisableNumbers += v.unreachableDisableNumbers;
        // Overwritten rather than combined, so the result shows whichever value was added last.
        disabled = v.disabled;
        // Once any added value had the flag set it stays true; only reset or the setter clears it.
        isRecalculatingStats |= v.isRecalculatingStats;
    }

    @Override
    public String toString() {
        // Two labels differ from the field names: accContacted prints as accAnswered and
        // accDialedListCycle as accRedialedListCycle, which matters when searching output for
        // them.
        return "CampaignListStatsValue [campaignId=" + campaignId + ", listId=" + listId + ", timeStamp=" + timeStamp
                + ", intervalDuration=" + intervalDuration + ", disabled=" + disabled + ", currentAction=" + currentAction
                + ", accAbandoned=" + accAbandoned + ", accAnswered=" + accContacted + ", accCallsSkippedInPreview="
                + accCallsSkippedInPreview + ", accDialingAttempts=" + accDialingAttempts
                + ", accDispositioned=" + accDispositioned + ", accNoPartyContact=" + accNoPartyContact + ", accRedialedListCycle="
                + accDialedListCycle + ", accDialedAsap=" + accDialedAsap + ", accRedialedTimer=" + accRedialedTimer
                + ", accSkipped=" + accSkipped + ", agentsReady=" + agentsReady + ", finalRecords=" + finalRecords
                + ", inProgressRecords=" + inProgressRecords + ", newRecords=" + newRecords + ", totalRecords=" + totalRecords
                + ", unreachableCriteria=" + unreachableCriteria + ", unreachableDNDDNC=" + unreachableDNDDNC
                + ", unreachableDisableNumbers=" + unreachableDisableNumbers + ", unreachableMaxAttempts="
                + unreachableMaxAttempts + ", isRecalculatingStats=" + isRecalculatingStats + "]";
    }


    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme over the same fields that equals compares. Longs
        // fold their high and low halves with xor, booleans map to 1231 or 1237 as
        // Boolean.hashCode does, and a null currentAction adds 0.
        final int prime = 31;
        int result = 1;
        result = prime * result + accAbandoned;
        result = prime * result + accCallsSkippedInPreview;
        result = prime * result + accContacted;
        result = prime * result + accDialedAsap;
        result = prime * result + accDialedListCycle;
        result = prime * result + accDialingAttempts;
        result = prime * result + accDispositioned;
        result = prime * result + accNoPartyContact;
        result = prime * result + accRedialedTimer;
        result = prime * result + accSkipped;
        result = prime * result + agentsReady;
        result = prime * result + (int) (campaignId ^ (campaignId >>> 32));
        result = prime * result + ((currentAction == null) ? 0 : currentAction.hashCode());
        result = prime * result + (disabled ? 1231 : 1237);
        result = prime * result + finalRecords;
        result = prime * result + inProgressRecords;
        result = prime * result + intervalDuration;
        result = prime * result + (isRecalculatingStats ? 1231 : 1237);
        result = prime * result + (int) (listId ^ (listId >>> 32));
        result = prime * result + newRecords;
        result = prime * result + (int) (timeStamp ^ (timeStamp >>> 32));
        result = prime * result + totalRecords;
        result = prime * result + unreachableCriteria;
        result = prime * result + unreachableDNDDNC;
        result = prime * result + unreachableDisableNumbers;
        result = prime * result + unreachableMaxAttempts;
        return result;
    }

  
    @Override
    public boolean equals(Object obj) {
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // CampaignListStatsValue; every instance field must then match, one by one.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CampaignListStatsValue other = (CampaignListStatsValue) obj;
        if (accAbandoned != other.accAbandoned)
            return false;
        if (accCallsSkippedInPreview != other.accCallsSkippedInPreview)
            return false;
        if (accContacted != other.accContacted)
            return false;
        if (accDialedAsap != other.accDialedAsap)
            return false;
        if (accDialedListCycle != other.accDialedListCycle)
            return false;
        if (accDialingAttempts != other.accDialingAttempts)
            return false;
        if (accDispositioned != other.accDispositioned)
            return false;
        if (accNoPartyContact != other.accNoPartyContact)
            return false;
        if (accRedialedTimer != other.accRedialedTimer)
            return false;
        if (accSkipped != other.accSkipped)
            return false;
        if (agentsReady != other.agentsReady)
            return false;
        if (campaignId != other.campaignId)
            return false;
        if (currentAction != other.currentAction)
            return false;
        if (disabled != other.disabled)
            return false;
        if (finalRecords != other.finalRecords)
            return false;
        if (inProgressRecords != other.inProgressRecords)
            return false;
        if (intervalDuration != other.intervalDuration)
            return false;
        if (isRecalculatingStats != other.isRecalculatingStats)
            return false;
        if (listId != other.listId)
            return false;
        if (newRecords != other.newRecords)
            return false;
        if (timeStamp != other.timeStamp)
            return false;
        if (totalRecords != other.totalRecords)
            return false;
        if (unreachableCriteria != other.unreachableCriteria)
            return false;
        if (unreachableDNDDNC != other.unreachableDNDDNC)
            return false;
        if (unreachableDisableNumbers != other.unreachableDisableNumbers)
            return false;
        if (unreachableMaxAttempts != other.unreachableMaxAttempts)
            return false;
        return true;
    }
}
