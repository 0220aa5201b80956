/*
 * Wraps one AgentStatsValue as a statistics window holder. The update methods add call, state and
 * voicemail-state figures to it, clipped to the holder's interval unless its window type is 0, and
 * call setModified when something changed. getUnsavedStatsValues turns an unsaved holder into the
 * raw value or an INSERT or UPDATE, with the three counter maps bound as byte-array parameters,
 * and then marks it saved. reset zeroes every figure and moves the interval start. vmStartTime
 * carries the start of an open voicemail processing span from one state event to the next on the
 * same holder.
 */
package com.syratec.inf.stats;

import com.syratec.cc.interfaces.AgentStateDetails;
import com.syratec.cc.interfaces.AgentStateValue;
import com.syratec.inf.interfaces.AgentStatsUtil;
import com.syratec.inf.interfaces.AgentStatsValue;
import com.syratec.inf.interfaces.CallConstants;
import com.syratec.inf.interfaces.IdGen;
import com.syratec.inf.interfaces.StatsValue;
import com.syratec.util.IntIntMap;
import com.syratec.util.LongIntMap;

import java.io.Serializable;
import java.util.Collection;

import org.jboss.logging.Logger;

class AgentStatsValueHolder extends BaseStatsValueHolder {

	private static final Logger log =  Logger.getLogger(AgentStatsValueHolder.class);

	/**
	 * 0 means no voicemail processing span is open; it is set when a new voicemail starts and
	 * cleared when the span is measured.
	 */
	long vmStartTime = 0;

	protected AgentStatsValue getValue(){
		return (AgentStatsValue)value;
	}

	AgentStatsValueHolder( IdGen idFactory, AgentStatsValue value )
	{
		super(idFactory);
		this.value = value;
		if(isNew()){
			setModified();
		}
		setSaved();
	}

	public BaseStatsValueHolder clone(){
		AgentStatsValue v = new AgentStatsValue( getValue());
		AgentStatsValueHolder vh = new AgentStatsValueHolder( idFactory, v);
		// vmStartTime is not carried over, so a clone starts with no open voicemail span.
		vh.nextResetTime = nextResetTime;
		vh.saved = saved;
		vh.sent = sent;
		return vh;
	}

	public void getUnsavedStatsValues( Collection list, Collection<QueryData> sqlQueries ){
		if( !saved ){
			// A null query collection asks for the value objects themselves, as
			// AgentStats.removeFromDB does before deleting them.
			if( sqlQueries == null ) {
				list.add( getValue() );
			} else {
				// isNew picks an INSERT with a fresh id; otherwise the existing row is updated by
				// its id.
				if(isNew()) {
					sqlQueries.add(getInsertSQL());
				} else {
					sqlQueries.add(getUpdateSQL());
				}
			}
			// Set once the value or query has been handed over, so a second call adds nothing
			// until the flag is cleared again.
			saved = true;
		}
	}

	public QueryData getUpdateSQL(){
		// Numeric fields are written into the text directly; the three ? placeholders take the
		// call type, disposition and campaign counters in that order, and a null map binds a null
		// parameter.
		return new QueryData(
				"UPDATE "+AgentStatsUtil.getAgentTableName(getValue().getPartitionId())+
				" SET reset_time="+getValue().getResetTime()+
				", total_calls=" + getValue().getTotalCalls() +
				", total_call_charges=" + getValue().getTotalCallCharges() +
				", sum_call_time=" + getValue().getSumCallTime() +
				", sum_session_time=" + getValue().getSumSessionTime() +
				", sum_wrap_time=" + getValue().getSumWrapTime() +
				", num_breaks=" + getValue().getNumBreaks() +
				", sum_break_time=" + getValue().getSumBreakTime() +
				", call_type_counter=?" +
				", disposition_counter=?" +
				", campaign_counter=?" +
				", calls_answered=" + getValue().getCallsAnswered() +
				", calls_handled=" + getValue().getCallsHandled() +
				", hold_counter=" + getValue().getHoldCounter() +
				", acw_counter=" + getValue().getAcwCounter() +
				", sum_idle_time=" + getValue().getSumIdleTime() +
				", occupancy=" + getValue().getOccupancy() +
				", utilization=" + getValue().getUtilization() +
				", login_time=" + getValue().getLoginTime() +
				", sum_internal_call_time=" + getValue().getSumInternalCallTime() +
				", sum_vm_processing_time="+getValue().getSumVmProcessingTime() +
				", sum_vm_ready_time="+getValue().getSumVmReadyTime() +
				", processed_vms_count="+getValue().getProcessedVMsCount() +
				", sum_hold_time="+getValue().getSumHoldTime() +
				", sum_preview_time="+getValue().getSumPreviewTime() +
				", calls_skipped_in_preview="+getValue().getCallsSkippedInPreview() +
				" WHERE id=" + getValue().getId(),
				  new byte[][]{
						  getValue().getCallTypeCounter()==null?null:getValue().getCallTypeCounter().toByteArray(),
						  getValue().getDispositionCounter()==null?null:getValue().getDispositionCounter().toByteArray(),
						  getValue().getCampaignCounter()==null?null:getValue().getCampaignCounter().toByteArray(),
				  }
				);

	}

	public InsertQueryData getInsertSQL(){
	    String tableName = AgentStatsUtil.getAgentTableName(getValue().getPartitionId());
		// The id drawn here is used both in the VALUES list and in the InsertQueryData, together
		// with the value.
		Long id = getIdFor(tableName, "AgentStats");
		return new InsertQueryData(
				"INSERT INTO "+tableName+
				" (id, window_type, hour_offset, reset_time, total_calls, total_call_charges, " +
				"sum_call_time, sum_session_time, sum_wrap_time, num_breaks, sum_break_time, " +
				"call_type_counter, disposition_counter, campaign_counter, " +
				"calls_answered, calls_handled, hold_counter, acw_counter, " +
				"sum_idle_time, occupancy, utilization, " +
				"login_time, sum_internal_call_time, sum_vm_processing_time, sum_vm_ready_time, processed_vms_count," +
				" sum_hold_time, sum_preview_time, calls_skipped_in_preview," +
				" user_fk) VALUES(" +
				id+
				","+getValue().getWindowType()+
				","+getValue().getHourOffset()+
				","+getValue().getResetTime()+
				","+getValue().getTotalCalls()+
				","+getValue().getTotalCallCharges()+
				","+getValue().getSumCallTime()+
				","+getValue().getSumSessionTime()+
				","+getValue().getSumWrapTime()+
				","+getValue().getNumBreaks()+
				","+getValue().getSumBreakTime()+
				",?,?,?," +
				getValue().getCallsAnswered() +","+
				getValue().getCallsHandled() +","+
				getValue().getHoldCounter() +","+
				getValue().getAcwCounter() +","+
				getValue().getSumIdleTime() +","+
				getValue().getOccupancy()  +","+
				getValue().getUtilization()  +","+
				getValue().getLoginTime() +","+
				getValue().getSumInternalCallTime() +","+
				getValue().getSumVmProcessingTime() +","+
				getValue().getSumVmReadyTime() +","+
				getValue().getProcessedVMsCount() +","+
				getValue().getSumHoldTime()+","+
				getValue().getSumPreviewTime()+","+
				getValue().getCallsSkippedInPreview()+","+
				getValue().getUserId() +
				")",
				  new byte[][]{
						  getValue().getCallTypeCounter()==null?null:getValue().getCallTypeCounter().toByteArray(),
						  getValue().getDispositionCounter()==null?null:getValue().getDispositionCounter().toByteArray(),
						  getValue().getCampaignCounter()==null?null:getValue().getCampaignCounter().toByteArray(),
				  },
				getValue(), id
				);

	}

	public long getEventCount(){
		return getValue().getTotalCalls();
	}

	public boolean reset( long resetTime, boolean updateDb ){
		// Reports whether any calls had been counted before clearing: with 3 calls the result is
		// true, with 0 calls it is false even if break or idle time was non-zero.
		boolean changeFlag = (getValue().getTotalCalls() > 0);

		getValue().setTotalCalls(0);
		getValue().setTotalCallCharges(0.0);
		getValue().setSumCallTime(0);
		getValue().setSumHoldTime(0);
		getValue().setSumSessionTime(0);
		getValue().setSumWrapTime(0);
		getValue().setNumBreaks(0);
		getValue().setSumBreakTime(0);

		// The maps are set to null rather than emptied; updateStatsForCall creates new ones on the
		// next call.
		getValue().setCallTypeCounter(null);
		getValue().setDispositionCounter(null);
		getValue().setCampaignCounter(null);

		getValue().setCallsAnswered(0);
		getValue().setCallsHandled(0);
		getValue().setHoldCounter(0);
		getValue().setAcwCounter(0);
		getValue().setSumIdleTime(0);
		getValue().setUtilization(0);
		getValue().setOccupancy(0);
		getValue().setLoginTime(0);
		getValue().setSumInternalCallTime(0);
		getValue().setSumVmProcessingTime(0);
		getValue().setSumVmReadyTime(0);
		getValue().setProcessedVMsCount(0);
		getValue().setCallsSkippedInPreview(0);
		getValue().setSumPreviewTime(0);

		setResetTime( resetTime );
		if(!isNew()) {
		    // if value was already created we need to clear the saved flag to make sure that it gets saved to DB
		    // even if new values are not added to it for a while.
            if(updateDb) {
                saved = false;
            }
        }
		// Cleared in every case, so the zeroed value counts as unsent.
		sent = false;
		return changeFlag;
	}

	public boolean addStats( BaseStatsValueHolder stats ){
		// The holder is marked modified only when the value's addStats reports a change.
		AgentStatsValueHolder agentStats = (AgentStatsValueHolder)stats;
		if( getValue().addStats( agentStats.getValue() )){
			setModified();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Adds login, idle and break time for the state being left, which lasted duration ms from
	 * eventTime; it returns true only when some figure changed.
	 */
	public boolean updateStatsForAgentStateChange( Long agentId, AgentStateDetails oldState, AgentStateDetails newState, long eventTime, long duration){

		boolean changed = false; 
		
		int currentState = oldState.getState();
		
		long stateStart = eventTime;
		long stateEnd = stateStart + duration;
		
		long intStart = getResetTime();
		long intEnd = getNextResetTime();

        long wrappedDuration = duration;

        // lifetime stats are not clipped to interval boundaries
        boolean isLifetime = (getWindowType() == 0);
        // A break counts as one break only in the interval where it began: for interval
        // [1000,2000) and a break from 1500 lasting 1000 ms, this holder adds 1 break and 500 ms,
        // while the holder for [2000,3000) adds 500 ms and no break.
        boolean startedHere = isLifetime || (stateStart >= intStart && stateStart < intEnd);
		
		// A state that ends at or before the interval start, or starts at or after its end, does
		// not overlap this interval.
		if (!isLifetime && (intStart >= stateEnd || intEnd <= stateStart)){
			//not our state
			return false;
		}
		
		// Clipping to the interval: a state from 500 to 1500 in [1000,2000) keeps 1000 to 1500, so
		// 500 ms.
		if(!isLifetime && (stateStart < intStart) ){
			stateStart = intStart;
			wrappedDuration = stateEnd - stateStart;
		}
		
		if(!isLifetime && (stateEnd > intEnd )){
			stateEnd = intEnd;
			wrappedDuration = stateEnd - stateStart;
		}

        // Nothing is added for zero-length or negative spans.
        if( wrappedDuration <= 0 ){
            return false;
        }
		
		// Any state above 0 counts as logged in.
		if( currentState > 0 ){ //logged in
			getValue().setLoginTime( getValue().getLoginTime() + wrappedDuration );
		}
		
		if(currentState == AgentStateValue.READY){ //idle
			if(log.isTraceEnabled()) log.trace("leaving idle state( after " + duration + " msecs)");
			int totalCalls = getValue().getTotalCalls();
			// Idle time is rounded by StatsValue.getRoundedValue, so a span that rounds to nothing
			// is not a change; break time below is added unrounded.
			long newSumIdleTime = getValue().getSumIdleTime() + StatsValue.getRoundedValue(wrappedDuration);
			if(getValue().getSumIdleTime() != newSumIdleTime) {
				if(log.isTraceEnabled())
					log.trace("IDLE: " + getValue().getSumIdleTime() + ", " + totalCalls + ", " + wrappedDuration + ", " + startedHere + " => " + newSumIdleTime);
				getValue().setSumIdleTime(newSumIdleTime);
				changed = true;
			}
		}
		
		if(currentState == AgentStateValue.NOT_READY) { //break
			if (startedHere) {
				getValue().setNumBreaks(getValue().getNumBreaks() + 1);
			}
			getValue().setSumBreakTime(getValue().getSumBreakTime() + wrappedDuration);

			changed = true;
		}
		// A change reported by updateComplexStats also marks the holder modified.
		if(getValue().updateComplexStats()) {
			changed = true;
		}

		if(changed){
			setModified();
		}
		
		return changed;
	}

	public int getProcessedVMCount() {
        // Reads the value's VM call count, not the processedVMsCount figure that
        // updateStatsForCall increases.
        return getValue().getVMCallCount();
    }

	/**
	 * Adds voicemail ready time for a state the agent left; duration is the length of that state
	 * from eventTime.
	 */
	public boolean updateStatsForAgentVMStateChange( Long agentId, AgentStateDetails oldState, AgentStateDetails newState, long eventTime, long duration){
		boolean changed = false;
		
		long stateStart = eventTime;
		long stateEnd = stateStart + duration;
		long intStart = getResetTime();
		long intEnd = getNextResetTime();

        long wrappedDuration = duration;

		// With a span open, a new state that is not a ready voicemail state closes it and measures
		// from the span start: vmStartTime 5000, eventTime 8000, duration 1000 gives 4000 ms.
		if( vmStartTime != 0 ) {
			// we get here if we're getting an event marking when agent finished processing VM or changed state in the middle
			// of processing.
			if( !newState.getVMState() || newState.getState() != AgentStateValue.READY){
				// state changed in the middle of VM processing; measure from the VM start
				stateStart = vmStartTime;
				vmStartTime = 0;
				wrappedDuration = stateEnd - stateStart;
			}
		}
		// The overlap and clipping checks below match those in updateStatsForAgentStateChange.
		boolean isLifetime = (getWindowType() == 0);

		if (!isLifetime && (intStart >= stateEnd || intEnd <= stateStart)){
			//not our state
			return false;
		}

		if(!isLifetime && (stateStart < intStart)){
			stateStart = intStart;
            wrappedDuration = stateEnd - stateStart;
        }

		if(!isLifetime && (stateEnd > intEnd )){
			stateEnd = intEnd;
            wrappedDuration = stateEnd - stateStart;
        }

        if( wrappedDuration <= 0 ){
            return false;
        }

		// Leaving READY while handling voicemail adds the clipped span to the voicemail ready
		// time.
		if( oldState.getVMState() && oldState.getState() == AgentStateValue.READY
				&& newState.getState() != AgentStateValue.READY) {
			// this event indicates that agent finished processing VM or changed state. Event start and end times should be put into current interval.
            getValue().setSumVmReadyTime(getValue().getSumVmReadyTime() + wrappedDuration);
			changed = true;
		}

		// A move from a non-ready voicemail state into READY voicemail opens a new span at the end
		// of the reported state.
		if( oldState.getVMState() && newState.getVMState() && newState.getState() == AgentStateValue.READY
				&& oldState.getState() != AgentStateValue.READY) {
			// this indicates that agent finished processing previous VM and started processing new one. Now we will
			// keep track of time starting from this point of time
			vmStartTime = eventTime + duration;
		}
		
		if(changed){
			setModified();
		}
		
		return changed;

	}
	
	public void updateStatsForCall( CallProps call ){

		if(getValue() == null) {
			log.error("updateStats : null parameter specified" );
			return;
		}

		// Calls whose createTime falls outside this holder's interval are ignored.
		if( !(isEventInRange( call.createTime ))){
			return;
		}

		if(log.isTraceEnabled())
			log.trace("updateStats( type=" + getValue().getWindowType() + ", agentId=" + getValue().getUserId() + " )");
		
		AgentStatsValue stats = getValue();


		if( call.sessionDuration <= 0 && log.isTraceEnabled() ) {
			log.trace("session duration is " + call.sessionDuration + " for " + call);
		}
		
		IntIntMap ctc = stats.getCallTypeCounter();
		int totalCalls = stats.getTotalCalls();

		// Each call falls into exactly one branch below: internal, voicemail (its category bits
		// under TASK_CATEGORY_MASK), or a normal call.
		boolean isInternal = (call.callType == CallConstants.CALL_TYPE_INTERNAL); // internal call type
		boolean isVoicemail = ((call.callType & CallConstants.TASK_CATEGORY_MASK) == CallConstants.TASK_CATEGORY_VOICEMAIL); // voicemail call types
		boolean isDest = (isInternal && call.destUserId != null && call.destUserId.equals( getValue().getUserId()));

		if(isInternal) {
			// The receiving agent of an internal call is credited with talk time, the originating
			// agent with the whole call duration.
			long intCallTime = isDest ? call.talkDuration : call.callDuration;
			stats.setSumInternalCallTime( stats.getSumInternalCallTime() + intCallTime );
		}
		else if(isVoicemail) {
			// Processing time is call duration minus queue time plus wrap time: 120000 - 30000 +
			// 10000 gives 100000.
			stats.setSumVmProcessingTime( stats.getSumVmProcessingTime() + call.callDuration - call.timeInQueue + call.wrapDuration); /* basically the processing time */
			stats.setProcessedVMsCount(stats.getProcessedVMsCount() + 1);
		}
		else{
			stats.setSumHoldTime( stats.getSumHoldTime() + call.timeOnHold);
			stats.setSumCallTime( stats.getSumCallTime() + call.talkDuration );
			stats.setSumSessionTime( stats.getSumSessionTime() + call.sessionDuration );
			stats.setSumWrapTime( stats.getSumWrapTime() + call.wrapDuration );
		}

		if(call.isPreviewCall) {
			stats.setSumPreviewTime(stats.getSumPreviewTime() + call.previewDuration);
		}

        if( ctc == null){
			ctc = new IntIntMap();
		}
		// The call type is counted for every call in range, including voicemail returned calls
		// that skip the counters below.
		ctc.addValue(call.callType, 1);
		stats.setCallTypeCounter(ctc);

		// Calls flagged as returned from voicemail processing change no disposition, campaign,
		// total, ACW or charge figure.
		if(!call.voicemailProcessingReturnedCall) {
			LongIntMap dc = stats.getDispositionCounter();
			if(dc == null) {
				dc = new LongIntMap();
			}

			if(call.dispositionId != null) {
				dc.addValue(call.dispositionId, 1);
			}
			stats.setDispositionCounter(dc);

			LongIntMap cc = stats.getCampaignCounter();
			if(cc == null) {
				cc = new LongIntMap();
			}
			cc.addValue(call.campaignId, 1);
			stats.setCampaignCounter(cc);

			if(call.skippedInPreview) {
				stats.setCallsSkippedInPreview(stats.getCallsSkippedInPreview()+1);
			}
			else if(!isInternal && !isVoicemail && (!call.isPreviewCall || call.answeredByAgent)) {
				totalCalls++;
				stats.setTotalCalls(totalCalls);
				if(call.answeredByAgent) {
					stats.setCallsHandled(stats.getCallsHandled()+1);
					if(call.talkDuration > 0) {
						stats.setCallsAnswered(stats.getCallsAnswered()+1);
					}
					if(call.timeOnHold > 0) {
						stats.setHoldCounter(stats.getHoldCounter()+1);
					}
				}
			}
			// Any call with a disposition counts toward ACW unless it is voicemail, internal calls
			// included.
			if((call.dispositionId != null) && (!isVoicemail)) {
				stats.setAcwCounter(stats.getAcwCounter() + 1);
			}

			// Negative amounts are logged and left out of the charge total.
			if( call.amount >= 0 ){
				stats.setTotalCallCharges( stats.getTotalCallCharges() + call.amount );
			} else {
				log.warn("bad amount in logged call value when updating agent stats: " + call.amount);
			}
		}
		// The holder is marked modified for every call in range, even when only the call type
		// counter changed.
		setModified();
	}

	/**
	 * Compares the statistic values; used to check if aggregation has produced correct results.
	 */
	public boolean equals( Object obj ){
		// Only the figures are compared; ids, window type, interval times, login time, preview
		// time and skipped preview calls are not.
		AgentStatsValueHolder vh = (AgentStatsValueHolder)obj;

		if( vh == null ) return false;

		return (
				vh.getValue().getTotalCalls() == getValue().getTotalCalls() &&
				vh.getValue().getNumBreaks() == getValue().getNumBreaks() &&
				vh.getValue().getTotalCallCharges() == getValue().getTotalCallCharges() &&
				vh.getValue().getSumCallTime() == getValue().getSumCallTime() &&
				vh.getValue().getSumHoldTime() == getValue().getSumHoldTime() &&

				vh.getValue().getSumSessionTime() == getValue().getSumSessionTime() &&
				vh.getValue().getSumWrapTime() == getValue().getSumWrapTime() &&
				vh.getValue().getSumBreakTime() == getValue().getSumBreakTime() &&
				vh.getValue().getSumIdleTime() == getValue().getSumIdleTime() &&

				vh.getValue().getUtilization() == getValue().getUtilization() &&
				vh.getValue().getOccupancy() == getValue().getOccupancy() &&

				vh.getValue().getCallsAnswered() == getValue().getCallsAnswered() &&
				vh.getValue().getCallsHandled() == getValue().getCallsHandled() &&
				vh.getValue().getHoldCounter() == getValue().getHoldCounter() &&
				vh.getValue().getAcwCounter() == getValue().getAcwCounter() &&
				vh.getValue().getSumInternalCallTime() == getValue().getSumInternalCallTime() &&
				vh.getValue().getSumVmProcessingTime() == getValue().getSumVmProcessingTime() &&
				vh.getValue().getSumVmReadyTime() == getValue().getSumVmReadyTime() &&
                vh.getValue().getProcessedVMsCount() == getValue().getProcessedVMsCount() &&
				mapEquals(vh.getValue().getCallTypeCounter(), getValue().getCallTypeCounter()) &&
				mapEquals(vh.getValue().getCampaignCounter(), getValue().getCampaignCounter()) &&
				mapEquals(vh.getValue().getDispositionCounter(), getValue().getDispositionCounter()) );
	}

	/**
	 * Lists the interval, main counters and the saved and sent flags for logging.
	 */
	public String toString(){
		StringBuilder buf = new StringBuilder();
		buf.append("{agentStats: ");
		buf.append("userId="); buf.append(getValue().getUserId());
		buf.append(", w="); buf.append(getWindowType());
		buf.append(", t="); buf.append(getHourOffset());
		buf.append(", start="); buf.append(formatTimeStamp( getResetTime() ));
		buf.append(", end="); buf.append(formatTimeStamp( getNextResetTime() ));
		buf.append(", totalCalls="); buf.append(getValue().getTotalCalls());
		buf.append(", callsAnswered="); buf.append(getValue().getCallsAnswered());
		buf.append(", callsHandled="); buf.append(getValue().getCallsHandled());
		buf.append(", holdCounter="); buf.append(getValue().getHoldCounter());
		buf.append(", acwCounter="); buf.append(getValue().getAcwCounter());
		buf.append(", numBreaks="); buf.append(getValue().getNumBreaks() );
		buf.append(", sumCallTime="); buf.append(getValue().getSumCallTime() );
		buf.append(", sumHoldTime="); buf.append(getValue().getSumHoldTime() );
		buf.append(", sumWrapTime="); buf.append(getValue().getSumWrapTime() );
		buf.append(", sumBreakTime="); buf.append(getValue().getSumBreakTime() );
		buf.append(", sumIdleTime="); buf.append(getValue().getSumIdleTime() );
		buf.append(", sav=");
		buf.append(isSaved());
		buf.append(", snt=");
		buf.append(isSent());
		buf.append(", id="); buf.append(getValue().getId());
		buf.append("}");

		return buf.toString();
	}

	public Serializable getMessageObject() {
		// Hands out the held value object itself, not a copy.
		return getValue();
	}
}
