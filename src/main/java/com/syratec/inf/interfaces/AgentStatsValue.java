/*
 * Holds running totals and counters of calls, talk, session, wrap, hold, preview, voicemail, break
 * and idle time for one agent, or for an aggregate when userId is 0, and derives averages and
 * ratios from them on demand. Values are built by the full constructor or copied, then merged with
 * addStats, which sums the source's totals into this object and then calls updateComplexStats to
 * recompute occupancy and utilization from the summed times. Averages divide a sum by the matching
 * counter, and most return 0 when that counter is 0. Call counts by category come from the call
 * type map, which maps keys to counts and is scanned with bit masks.
 */
package com.syratec.inf.interfaces;

import com.syratec.util.IntIntMap;
import com.syratec.util.LongIntMap;

import java.util.Iterator;

/**
 * Value object with statistics for agent
 */
public class AgentStatsValue extends StatsValue {
	private double totalCallCharges; // sum of call charges
	private long sumCallTime; // sum of talk time
	private long sumSessionTime; // sum of session times (talking again caller, on hold, wrap)
	private long sumWrapTime; // sum of wrap times
	private int numBreaks; // number of breaks
	private long sumBreakTime; // sum of breaks
	
	private IntIntMap callTypeCounter; // counters from call types
	private LongIntMap dispositionCounter; // counters from dispositions
	private LongIntMap campaignCounter; // counters from campaigns
	private long userId;

	private long sumIdleTime; // sum of idle time (ready/paused - wrap)
	private double occupancy; // % of time agent is not on break (talk, wrap, session, ready)
	private double utilization; // % of time agent is talking (incl. holds)
	private long loginTime; // time in ready and pause state

	/**
	 * Added in addStats only when the source has internal calls; divided by getIntCalls for its
	 * average and counted as off-break, non-idle time in updateComplexStats.
	 */
	private long sumInternalCallTime;
	/**
	 * Summed only when the source has voicemail calls by call type, and averaged over
	 * getVMCallCount.
	 */
	private long sumVmProcessingTime;
	/**
	 * Summed together with processedVMsCount in addStats; getAvgVmReadyTime returns the raw sum
	 * when there are no voicemail calls.
	 */
	private long sumVmReadyTime;
	private long processedVMsCount;

	

	/** sum of time spent in preview mode */
	private long sumPreviewTime;

	/** sum of time spent on holds */
	private long sumHoldTime;

	/** total count of calls skipped in preview mode */
	private int callsSkippedInPreview;

	/**
	 * Divisor for getAvgHoldTime.
	 */
	private int callsAnswered;

	/**
	 * Divisor for the call, session and talk time averages.
	 */
	private int callsHandled;

	/** number of holds */
	private int holdCounter;

	/** number of ACW times recorded */
	private int acwCounter;

	/**
	 * Leaves every number at zero and every counter map null.
	 */
	public AgentStatsValue() {
	}

	/** Creates full agent stats having these fields specified. */
	public AgentStatsValue(Long id, int windowType, int hourOffset, long resetTime, int totalCalls,
			double totalCallCharges, long sumCallTime, long sumSessionTime, long sumWrapTime, int numBreaks,
			long sumBreakTime, IntIntMap callTypeCounter, LongIntMap dispositionCounter, LongIntMap campaignCounter,
			int callsAnswered, int callsHandled, int holdCounter, int acwCounter, long userId, long sumIdleTime,
			double occupancy, double utilization, long loginTime, long sumInternalCallTime, long sumVmProcessingTime,
			long sumVmReadyTime, long processedVMsCount, long sumHoldTime, long sumPreviewTime,
			int callsSkippedInPreview, Long partitionId) {
		// The superclass stores the identity, window, reset time and total call count. The three
		// maps are kept as passed, so the caller must not change them afterwards.
		super(id, windowType, hourOffset, resetTime, totalCalls, partitionId);
		this.totalCallCharges = totalCallCharges;
		this.sumCallTime = sumCallTime;
		this.sumInternalCallTime = sumInternalCallTime;
		this.sumSessionTime = sumSessionTime;
		this.sumWrapTime = sumWrapTime;
		this.sumPreviewTime = sumPreviewTime;
		this.sumHoldTime = sumHoldTime;

		this.numBreaks = numBreaks;
		this.sumBreakTime = sumBreakTime;

		this.sumIdleTime = sumIdleTime;
		this.occupancy = occupancy;
		this.utilization = utilization;
		this.loginTime = loginTime;
		this.sumVmProcessingTime = sumVmProcessingTime;
		this.sumVmReadyTime = sumVmReadyTime;
		this.processedVMsCount = processedVMsCount;

		this.callsSkippedInPreview = callsSkippedInPreview;

		this.callTypeCounter = callTypeCounter;
		this.dispositionCounter = dispositionCounter;
		this.campaignCounter = campaignCounter;
		this.userId = userId;
		this.callsAnswered = callsAnswered;
		this.callsHandled = callsHandled;
		this.holdCounter = holdCounter;
		this.acwCounter = acwCounter;

	}

	/** copy constructor */
	public AgentStatsValue(AgentStatsValue otherValue) {
		// super properties
		setId(otherValue.getId());
		// The implicit no-argument super constructor runs first, so the inherited fields are
		// filled through their setters.
		setWindowType(otherValue.getWindowType());
		setHourOffset(otherValue.getHourOffset());
		setResetTime(otherValue.getResetTime());
		setTotalCalls(otherValue.getTotalCalls());

		setPartitionId(otherValue.getPartitionId());

		// own properties
		this.totalCallCharges = otherValue.totalCallCharges;
		this.sumCallTime = otherValue.sumCallTime;
		this.sumInternalCallTime = otherValue.sumInternalCallTime;
		this.sumSessionTime = otherValue.sumSessionTime;
		this.sumWrapTime = otherValue.sumWrapTime;
		this.sumPreviewTime = otherValue.sumPreviewTime;
		this.sumHoldTime = otherValue.sumHoldTime;

		this.numBreaks = otherValue.numBreaks;
		this.sumBreakTime = otherValue.sumBreakTime;

		this.sumIdleTime = otherValue.sumIdleTime;
		this.occupancy = otherValue.occupancy;
		this.utilization = otherValue.utilization;
		this.loginTime = otherValue.loginTime;
		this.sumVmProcessingTime = otherValue.sumVmProcessingTime;
		this.sumVmReadyTime = otherValue.sumVmReadyTime;
		this.processedVMsCount = otherValue.processedVMsCount;

		this.callsSkippedInPreview = otherValue.callsSkippedInPreview;

		this.callTypeCounter = otherValue.callTypeCounter;
		this.dispositionCounter = otherValue.dispositionCounter;
		this.campaignCounter = otherValue.campaignCounter;
		this.userId = otherValue.userId;
		
		// make copies of our counter maps
		this.callTypeCounter = (otherValue.callTypeCounter == null) ? null : new IntIntMap(otherValue.callTypeCounter);
		this.dispositionCounter = (otherValue.dispositionCounter == null) ? null : new LongIntMap(
				otherValue.dispositionCounter);
		this.campaignCounter = (otherValue.campaignCounter == null) ? null : new LongIntMap(otherValue.campaignCounter);

		this.callsAnswered = otherValue.callsAnswered;
		this.callsHandled = otherValue.callsHandled;
		this.holdCounter = otherValue.holdCounter;
		this.acwCounter = otherValue.acwCounter;

	}

	public long getAvgCallTime() {
		// Integer division truncates. For example, 1000 over 3 handled calls gives 333.
		return callsHandled == 0 ? 0 : getSumCallTime() / callsHandled;
	}

	public double getTotalCallCharges() {
		return totalCallCharges;
	}

	public void setTotalCallCharges(double totalCallCharges) {
		this.totalCallCharges = totalCallCharges;
	}

	public long getSumCallTime() {
		return sumCallTime;
	}

	public void setSumCallTime(long sumCallTime) {
		this.sumCallTime = sumCallTime;
	}

	public long getAvgInternalCallTime() {
		// Internal calls are read from the call type map, not from totalCalls.
		int intCalls = getIntCalls();
		return intCalls == 0 ? 0 : getSumInternalCallTime() / intCalls;
	}

	/** Returns count of internal calls (call type 6). */
	public Integer getIntCalls() {
		// A null map gives 0. A lookup that returns Integer.MIN_VALUE is also treated as a missing
		// entry and gives 0. The lookup is repeated to produce the result.
		return (getCallTypeCounter() != null && getCallTypeCounter().get(CallConstants.CALL_TYPE_INTERNAL) !=  Integer.MIN_VALUE) ? getCallTypeCounter().get(CallConstants.CALL_TYPE_INTERNAL) : 0;
	}

	public long getSumInternalCallTime() {
		return sumInternalCallTime;
	}

	public void setSumInternalCallTime(long sumInternalCallTime) {
		this.sumInternalCallTime = sumInternalCallTime;
	}

	public long getAvgSessionTime() {
		// Uses the same divisor as getAvgCallTime, so both averages cover the same handled calls.
		return callsHandled == 0 ? 0 : getSumSessionTime() / callsHandled;
	}

	public long getSumSessionTime() {
		return sumSessionTime;
	}

	public void setSumSessionTime(long sumSessionTime) {
		this.sumSessionTime = sumSessionTime;
	}


	public long getSumTalkTime() { 
		// Talk time is not stored. It is session time minus wrap and hold. For example, 500 - 100
		// - 50 gives 350. If wrap and hold exceed session time, as in 500 - 400 - 200 = -100, the
		// result is clamped to 0.
		long talkTime = sumSessionTime - sumWrapTime - sumHoldTime; 
		return talkTime >= 0 ? talkTime : 0 ;
	}

	public long getAvgTalkTime() {
		// Divides the clamped talk time from getSumTalkTime by callsHandled.
		return callsHandled == 0 ? 0 : getSumTalkTime() / callsHandled;
	}

	public long getAvgWrapTime() {
		// Divides by the number of recorded wrap periods (acwCounter), not by calls.
		return acwCounter == 0 ? 0 : getSumWrapTime() / acwCounter;
	}

	public long getSumWrapTime() {
		return sumWrapTime;
	}

	public void setSumWrapTime(long sumWrapTime) {
		this.sumWrapTime = sumWrapTime;
	}

	/** Returns count of preview calls count (by call type). */
	public int getPreviewCallCount() {
		// A null call type map means no preview calls were recorded.
		IntIntMap ctc = getCallTypeCounter();
		if (ctc == null) {
			return 0;
		}
		int calls = 0;

		for (Iterator<IntIntMap.Entry> i = ctc.iterator(); i.hasNext();) {
			IntIntMap.Entry entry = i.next();

			// An entry counts only when every bit of the preview flag is set in its key. Other
			// bits in the key are ignored. For example, entries with counts 3 and 2 whose keys
			// both carry the flag give 5.
			if ((entry.getKey() & CallConstants.TASK_CATEGORY_PREVIEW) == CallConstants.TASK_CATEGORY_PREVIEW) {
				calls += entry.getValue();
			}
		}
		return calls;
	}

	public long getAvgPreviewTime() {
		int previewCallCount = getPreviewCallCount();
		// The count is computed again here for the divisor, so the map is scanned twice per call.
		return previewCallCount == 0 ? 0 : getSumPreviewTime() / getPreviewCallCount();
	}

	public long getSumPreviewTime() {
		return sumPreviewTime;
	}

	public void setSumPreviewTime(long sumPreviewTime) {
		this.sumPreviewTime = sumPreviewTime;
	}

	public long getAvgHoldTime() {
		// Divides by answered calls, not handled calls. The truncated long quotient is then passed
		// to the inherited getRoundedValue.
		return callsAnswered == 0 ? 0 : getRoundedValue(getSumHoldTime() / callsAnswered);
	}

	public long getSumHoldTime() {
		return sumHoldTime;
	}

	public void setSumHoldTime(long sumHoldTime) {
		this.sumHoldTime = sumHoldTime;
	}

	// BREAKS PROPERTIES

	public int getNumBreaks() {
		return numBreaks;
	}

	public void setNumBreaks(int numBreaks) {
		this.numBreaks = numBreaks;
	}

	public long getAvgBreakTime() {
		int numBreaks = getNumBreaks();
		// The local variable hides the field but holds the same value taken from the getter.
		return numBreaks == 0 ? 0 : getSumBreakTime() / numBreaks;
	}

	public long getSumBreakTime() {
		return sumBreakTime;
	}

	public void setSumBreakTime(long sumBreakTime) {
		this.sumBreakTime = sumBreakTime;
	}

	public long getAvgIdleTime() {
		int totalCalls = getTotalCalls();
		// With no calls the whole idle sum is returned instead of 0, unlike most other averages
		// here.
		return totalCalls == 0 ? getSumIdleTime() : getSumIdleTime() / totalCalls;
	}

	public long getSumIdleTime() {
		return sumIdleTime;
	}

	public void setSumIdleTime(long sumIdleTime) {
		this.sumIdleTime = sumIdleTime;
	}

	public double getOccupancy() {
		// Recomputed by updateComplexStats as (session + idle) / (session + internal + idle +
		// break). Stays 0 for aggregates.
		return occupancy;
	}

	public void setOccupancy(double occupancy) {
		this.occupancy = occupancy;
	}

	public double getUtilization() {
		// Recomputed by updateComplexStats as (session + internal) / (session + internal + idle).
		return utilization;
	}

	public void setUtilization(double utilization) {
		this.utilization = utilization;
	}

	public long getLoginTime() {
		// Only summed in addStats inside the break and idle block. updateComplexStats uses a local
		// variable of the same name and never writes this field.
		return loginTime;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	/** Returns count of VM calls count (by call type). */
	public int getVMCallCount() {
		// Same scan as getPreviewCallCount, but the test is an equality on the masked category
		// bits rather than a check for one set flag.
		IntIntMap ctc = getCallTypeCounter();
		if (ctc == null) {
			return 0;
		}
		int calls = 0;

		for (Iterator<IntIntMap.Entry> i = ctc.iterator(); i.hasNext();) {
			IntIntMap.Entry entry = i.next();

			// Only the bits under the mask are compared, so a key counts when its category equals
			// voicemail, whatever its other bits are.
			if ((entry.getKey() & CallConstants.TASK_CATEGORY_MASK) == CallConstants.TASK_CATEGORY_VOICEMAIL) {
				calls += entry.getValue();
			}
		}
		return calls;
	}

	public long getAvgVmProcessingTime() {
		int vmCallCount = getVMCallCount();
		return vmCallCount == 0 ? 0 : getSumVmProcessingTime() / vmCallCount;
	}

	public long getSumVmProcessingTime() {
		return sumVmProcessingTime;
	}

	public void setSumVmProcessingTime(long sumVmProcessingTime) {
		this.sumVmProcessingTime = sumVmProcessingTime;
	}

	public long getAvgVmReadyTime() {
		int vmCallCount = getVMCallCount();
		// Returns the raw sum when there are no voicemail calls, matching getAvgIdleTime.
		return vmCallCount == 0 ? getSumVmReadyTime() : getSumVmReadyTime() / vmCallCount;
	}

	public long getSumVmReadyTime() {
		return sumVmReadyTime;
	}

	public void setSumVmReadyTime(long sumVmReadyTime) {
		this.sumVmReadyTime = sumVmReadyTime;
	}

	public long getProcessedVMsCount() {
		return processedVMsCount;
	}

	public void setProcessedVMsCount(long processedVMsCount) {
		this.processedVMsCount = processedVMsCount;
	}

	public int getCallsSkippedInPreview() {
		return callsSkippedInPreview;
	}

	public void setCallsSkippedInPreview(int callsSkippedInPreview) {
		this.callsSkippedInPreview = callsSkippedInPreview;
	}

	// MAPS FIELDS

	public IntIntMap getCallTypeCounter() {
		return callTypeCounter;
	}

	public void setCallTypeCounter(IntIntMap callTypeCounter) {
		// Stores the map itself without copying it. addStats replaces it with the merged map
		// returned by computeCounterMapSumInt.
		this.callTypeCounter = callTypeCounter;
	}

	public LongIntMap getDispositionCounter() {
		return dispositionCounter;
	}

	public void setDispositionCounter(LongIntMap dispositionCounter) {
		this.dispositionCounter = dispositionCounter;
	}

	public LongIntMap getCampaignCounter() {
		return campaignCounter;
	}

	public void setCampaignCounter(LongIntMap campaignCounter) {
		this.campaignCounter = campaignCounter;
	}

	// IDENTIFICATION FIELDS

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	// STATISTS MANIPULATION METHODS

	/**
	 * Adds values from given stats into current stats.
	 * 
	 * @param src
	 *            source stats to add from.
	 * @return true if this stats were modified, false otherwise.
	 */
	public boolean addStats(AgentStatsValue src) {
		// The three counts are read once, before anything changes, so the gates below test only
		// the source.
		int srcCalls = src.getTotalCalls();
		int srcIntCalls = src.getIntCalls();
		int srcVMCalls = src.getVMCallCount();

		boolean modified = false;
		// Call-based totals and counters are merged only if the source has any regular, internal
		// or voicemail calls. A source that only has break or idle time skips this block.
		if ((srcCalls + srcIntCalls + srcVMCalls) > 0) {
			setSumCallTime(getSumCallTime() + src.getSumCallTime());
			setSumHoldTime(getSumHoldTime() + src.getSumHoldTime());
			setSumSessionTime(getSumSessionTime() + src.getSumSessionTime());
			setSumWrapTime(getSumWrapTime() + src.getSumWrapTime());

			// The merged maps come from inherited helpers, and their results replace this object's
			// maps.
			setCallTypeCounter(computeCounterMapSumInt(getCallTypeCounter(), src
					.getCallTypeCounter()));
			setDispositionCounter(computeCounterMapSumLong(getDispositionCounter(), src.getDispositionCounter()));
			setCampaignCounter(computeCounterMapSumLong(getCampaignCounter(), src.getCampaignCounter()));

			// Only regular calls are added to totalCalls. Internal and voicemail calls stay
			// visible only through the call type map.
			setTotalCalls(getTotalCalls() + srcCalls);
			setCallsSkippedInPreview(getCallsSkippedInPreview() + src.getCallsSkippedInPreview());

			setTotalCallCharges(getTotalCallCharges() + src.getTotalCallCharges());

			setCallsAnswered(getCallsAnswered() + src.getCallsAnswered());
			setCallsHandled(getCallsHandled() + src.getCallsHandled());
			setHoldCounter(getHoldCounter() + src.getHoldCounter());
			setAcwCounter(getAcwCounter() + src.getAcwCounter());

			modified = true;
		}

		// preview is ommited out of call count but added every time we do have
		// it (it is very similar to breaks)
		if (src.getPreviewCallCount() > 0) {
			setSumPreviewTime(getSumPreviewTime() + src.getSumPreviewTime());
			modified = true;
		}

		// internal calls are ommited out of call count but added every time we
		// do have it (it is very similar to breaks)
		if (srcIntCalls > 0) {
			// If the source has internal calls but the merge left no call type map, an empty map
			// is installed so later reads by type find a map.
			setSumInternalCallTime(getSumInternalCallTime() + src.getSumInternalCallTime());
			if (getCallTypeCounter() == null) {
				setCallTypeCounter(new IntIntMap());
			}
			modified = true;
		}

		// VMs are ommited out of call count but added every time we do have it
		// (it is very similar to breaks)
		if (srcVMCalls > 0) {
			setSumVmProcessingTime(getSumVmProcessingTime() + src.getSumVmProcessingTime());
			modified = true;
		}
		long newSumVmReadyTime = getSumVmReadyTime() + src.getSumVmReadyTime();
		// Ready time is merged when the source processed voicemails or brought a non-zero ready
		// time. The comparison with the old sum detects a non-zero source value.
		if ((src.getProcessedVMsCount() > 0) || newSumVmReadyTime != (getSumVmReadyTime())) {
			setSumVmReadyTime(newSumVmReadyTime);
			// Both counts are narrowed to int before adding, and the sum is widened back to long.
			setProcessedVMsCount(((int)getProcessedVMsCount()) + ((int)src.getProcessedVMsCount()));
			modified = true;
		}

		// breaks are ommited out of call count but added every time we do have
		// it
		int dstBreaks = getNumBreaks();
		int srcBreaks = src.getNumBreaks();
		long newSumBreakTime = getSumBreakTime() + src.getSumBreakTime();
		long newSumIdleTime = getSumIdleTime() + src.getSumIdleTime();
		long newLoginTime = getLoginTime() + src.getLoginTime();
		// Break count, break time, idle time and login time are merged together, triggered by any
		// source breaks or any non-zero break or idle time. Login time alone does not trigger this
		// block.
		if ((srcBreaks > 0) || (newSumBreakTime != getSumBreakTime()) || (newSumIdleTime != getSumIdleTime())) {
			setSumBreakTime(newSumBreakTime);
			setNumBreaks(dstBreaks + srcBreaks);
			setSumIdleTime(newSumIdleTime);
			setLoginTime(newLoginTime);
			modified = true;
		}

		// Runs after every sum above is merged, so the ratios reflect the combined totals.
		if (updateComplexStats()) {
			modified = true;
		}

		// we have to copy ID from src to dst if not set
		long srcType = src.getWindowType();
		long dstType = getWindowType();
		// The source's id is taken only when this id is null or 0, the window types match, and the
		// source id is itself set and non-zero.
		if ((getId() == null || getId().longValue() == 0) && (srcType == dstType)) {
			if (src.getId() != null && src.getId().longValue() != 0) {
				setId(src.getId());
				modified = true;
			}
		}

		return modified;
	}

	/**
	 * Updates utilization and occupancy.
	 * 
	 * @return true if either of those complex fields was modified, false otherwise.
	 */
	public boolean updateComplexStats() {
		// for simplicity occupancy and utilization are not defined for aggregated statistics
		if (getUserId() == 0) {
			setOccupancy(0);
			setUtilization(0);
			return false;
		}

		long breakTime = getSumBreakTime();
		long idleTime = getSumIdleTime();
		long handleTime = getSumSessionTime();
		long internalCallTime = getSumInternalCallTime();
		long offBreakTime = handleTime + internalCallTime + idleTime;
		// The login time derived here is local and does not touch the loginTime field. For
		// example, session 600, internal 100, idle 300 and break 200 give off-break time 1000 and
		// login time 1200.
		long loginTime = offBreakTime + breakTime;

		// Continuing the example, occupancy = 900 / 1200 = 0.75 and utilization = 700 / 1000 =
		// 0.7.
		double newOccupancy = safeDiv(handleTime + idleTime, loginTime);
		double newUtilization = safeDiv(handleTime + internalCallTime, offBreakTime);

		// Exact double comparison. It reports a change only when a recomputed ratio differs bit
		// for bit in value.
		if (newOccupancy != getOccupancy() || newUtilization != getUtilization()) {
			setOccupancy(newOccupancy);
			setUtilization(newUtilization);
			return true;
		}
		return false;
	}

	public static double safeDiv(long n1, long n2) {
		// A zero or negative divisor gives 0.0 instead of infinity or NaN. For example, 3 over 4
		// gives 0.75, and 5 over 0 gives 0.0.
		if (n2 <= 0) {
			return 0.0;
		}
		return (double) n1 / (double) n2;
	}

	// OBJECT METHODS

	@Override
	public String toString() {
		// Lists the inherited id, reset time and total calls, plus every own field. Window type,
		// hour offset and partition are not printed.
		StringBuilder str = new StringBuilder("{AgentStats: ");
		str.append("id=" + getId() + " resetTime=" + getResetTime() + " totalCalls=" + getTotalCalls()
				+ " totalCallCharges=" + getTotalCallCharges() + " sumCallTime=" + getSumCallTime()
				+ " sumInternalCallTime=" + getSumInternalCallTime() + " sumSessionTime="
				+ getSumSessionTime() + " sumWrapTime=" + getSumWrapTime() + " sumPreviewTime="
				+ getSumPreviewTime() + " sumHoldTime=" + getSumHoldTime() + " numBreaks="
				+ getNumBreaks() + " sumBreakTime=" + getSumBreakTime() + " sumIdleTime="
				+ getSumIdleTime() + " occupancy=" + getOccupancy() + " utilization="
				+ getUtilization() + " sumVmProcessingTime=" + getSumVmProcessingTime()
				+ " sumVmReadyTime=" + getSumVmReadyTime() + " processedVMsCount="
				+ getProcessedVMsCount() + " callsSkippedInPreview=" + getCallsSkippedInPreview()
				+ " callTypeCounter=" + getCallTypeCounter()
				+ " dispositionCounter=" + getDispositionCounter() + " campaignCounter="
				+ getCampaignCounter() + " userId=" + getUserId() + " callsAnswered=" + getCallsAnswered() 
				+ " callsHandled=" + getCallsHandled() + " holdCounter=" + getHoldCounter() + " acwCounter=" + getAcwCounter());
		str.append('}');
		return str.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the superclass hash, then mixes in every field compared in equals, each
		// multiplied by 31. Longs and double bits are folded to int by XOR of their halves.
		int result = super.hashCode();
		result = prime * result + ((callTypeCounter == null) ? 0 : callTypeCounter.hashCode());
		result = prime * result + callsAnswered;
		result = prime * result + callsHandled;
		result = prime * result + holdCounter;
		result = prime * result + acwCounter;
		result = prime * result + callsSkippedInPreview;
		result = prime * result + ((campaignCounter == null) ? 0 : campaignCounter.hashCode());
		result = prime * result + ((dispositionCounter == null) ? 0 : dispositionCounter.hashCode());
		result = prime * result + (int) (loginTime ^ (loginTime >>> 32));
		result = prime * result + numBreaks;
		long temp;
		temp = Double.doubleToLongBits(occupancy);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + (int) (processedVMsCount ^ (processedVMsCount >>> 32));
		result = prime * result + (int) (sumBreakTime ^ (sumBreakTime >>> 32));
		result = prime * result + (int) (sumCallTime ^ (sumCallTime >>> 32));
		result = prime * result + (int) (sumHoldTime ^ (sumHoldTime >>> 32));
		result = prime * result + (int) (sumIdleTime ^ (sumIdleTime >>> 32));
		result = prime * result + (int) (sumInternalCallTime ^ (sumInternalCallTime >>> 32));
		result = prime * result + (int) (sumPreviewTime ^ (sumPreviewTime >>> 32));
		result = prime * result + (int) (sumSessionTime ^ (sumSessionTime >>> 32));
		result = prime * result + (int) (sumVmProcessingTime ^ (sumVmProcessingTime >>> 32));
		result = prime * result + (int) (sumVmReadyTime ^ (sumVmReadyTime >>> 32));
		result = prime * result + (int) (sumWrapTime ^ (sumWrapTime >>> 32));
		temp = Double.doubleToLongBits(totalCallCharges);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + (int) (userId ^ (userId >>> 32));
		temp = Double.doubleToLongBits(utilization);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Inherited fields are compared by the superclass first.
		if (!super.equals(obj))
			return false;
		// Exact class match, so an instance of a subclass never equals an instance of this class.
		if (getClass() != obj.getClass())
			return false;
		AgentStatsValue other = (AgentStatsValue) obj;
		if (callTypeCounter == null) {
			if (other.callTypeCounter != null)
				return false;
		} else if (!callTypeCounter.equals(other.callTypeCounter))
			return false;
		if (callsSkippedInPreview != other.callsSkippedInPreview)
			return false;
		if (campaignCounter == null) {
			if (other.campaignCounter != null)
				return false;
		} else if (!campaignCounter.equals(other.campaignCounter))
			return false;
		if (dispositionCounter == null) {
			if (other.dispositionCounter != null)
				return false;
		} else if (!dispositionCounter.equals(other.dispositionCounter))
			return false;
		if (loginTime != other.loginTime)
			return false;
		if (numBreaks != other.numBreaks)
			return false;
		// Doubles are compared by their bits, so NaN equals NaN while 0.0 and -0.0 differ. This
		// matches how hashCode folds them.
		if (Double.doubleToLongBits(occupancy) != Double.doubleToLongBits(other.occupancy))
			return false;
		if (processedVMsCount != other.processedVMsCount)
			return false;
		if (sumBreakTime != other.sumBreakTime)
			return false;
		if (sumCallTime != other.sumCallTime)
			return false;
		if (sumHoldTime != other.sumHoldTime)
			return false;
		if (sumIdleTime != other.sumIdleTime)
			return false;
		if (sumInternalCallTime != other.sumInternalCallTime)
			return false;
		if (sumPreviewTime != other.sumPreviewTime)
			return false;
		if (sumSessionTime != other.sumSessionTime)
			return false;
		if (sumVmProcessingTime != other.sumVmProcessingTime)
			return false;
		if (sumVmReadyTime != other.sumVmReadyTime)
			return false;
		if (sumWrapTime != other.sumWrapTime)
			return false;
		if (Double.doubleToLongBits(totalCallCharges) != Double.doubleToLongBits(other.totalCallCharges))
			return false;
		if (userId != other.userId)
			return false;
		if (callsAnswered != other.callsAnswered)
			return false;
		if (callsHandled != other.callsHandled)
			return false;
		if (holdCounter != other.holdCounter)
			return false;
		if (acwCounter != other.acwCounter)
			return false;
		if (Double.doubleToLongBits(utilization) != Double.doubleToLongBits(other.utilization))
			return false;
		return true;
	}

	public int getCallsAnswered() {
		return callsAnswered;
	}

	public void setCallsAnswered(int callsAnswered) {
		this.callsAnswered = callsAnswered;
	}

	public int getCallsHandled() {
		return callsHandled;
	}

	public void setCallsHandled(int callsHandled) {
		this.callsHandled = callsHandled;
	}

	public int getHoldCounter() {
		return holdCounter;
	}

	public void setHoldCounter(int holdCounter) {
		this.holdCounter = holdCounter;
	}

	public int getAcwCounter() {
		return acwCounter;
	}

	public void setAcwCounter(int acwCounter) {
		this.acwCounter = acwCounter;
	}
}
