/*
 * Wraps a CampaignPerformanceStatsValue, which holds total, abandoned and connected call counters,
 * together with the saved and sent flags inherited from the base holder. updateStatsForCall counts
 * in-range calls into the counters and flags the holder modified, and reset zeroes the counters.
 * getUnsavedStatsValues turns an unsaved holder into an INSERT (when new) or an UPDATE, or into
 * the raw value when no query collection is given, and then marks it saved.
 */
package com.syratec.inf.stats;

import com.syratec.cc.interfaces.CampaignPerformanceStatsValue;
import com.syratec.inf.interfaces.CampaignPerformanceStatsUtil;
import com.syratec.inf.interfaces.IdGen;

import java.io.Serializable;
import java.util.Collection;

import org.jboss.logging.Logger;

class CampaignPerformanceStatsValueHolder extends BaseStatsValueHolder {
	private static final Logger log = Logger.getLogger(CampaignPerformanceStatsValueHolder.class);

	/**
	 * The constructor always finishes by marking the holder saved, so a freshly loaded or created
	 * holder emits nothing until a later change clears that flag.
	 */
	public CampaignPerformanceStatsValueHolder(IdGen idFactory, CampaignPerformanceStatsValue value) {
		super(idFactory);
		this.value = value;
		if ( isNew() ) {
			setModified();
		}
		setSaved();
	}

	@Override
	public boolean addStats(BaseStatsValueHolder stats) {
		CampaignPerformanceStatsValueHolder campPerformanceStats = (CampaignPerformanceStatsValueHolder)stats;
		// The holder is flagged modified only when the value's addStats reports a change.
		if (getValue().addStats(campPerformanceStats.getValue())) {
			setModified();
			return true;
		}
		return false;
	}

	@Override
	public BaseStatsValueHolder clone() {
		CampaignPerformanceStatsValue v = new CampaignPerformanceStatsValue(getValue());
		CampaignPerformanceStatsValueHolder vh = new CampaignPerformanceStatsValueHolder(idFactory, v);
		// Flags are copied after construction, which overrides the saved state the constructor
		// sets, so the clone mirrors the source holder.
		vh.nextResetTime = this.nextResetTime;
		vh.saved = this.saved;
		vh.sent = this.sent;
		return vh;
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
		CampaignPerformanceStatsValueHolder other = (CampaignPerformanceStatsValueHolder)obj;

		// Only the three counters are compared; id, window type, reset time and campaign are
		// ignored. For example, two holders with 5 total, 1 abandoned and 3 connected calls are
		// equal even when their windows differ, and two holders with null values are also equal.
		if (value != null) {
			if ( value != other.value) { 
				if (other.value == null) {
					return false;
				} else if(this.getValue().getCallsAbandoned() !=  other.getValue().getCallsAbandoned() || 
						this.getValue().getCallsConnected() !=  other.getValue().getCallsConnected() ||
						this.getValue().getTotalCalls() !=  other.getValue().getTotalCalls()) {
					return false;
				}
			}
		} else if (other.value != null) {
			return false;
		} 

		return true;
	}

	@Override
	public long getEventCount() {
		return getValue().getTotalCalls();
	}

	@Override
	public InsertQueryData getInsertSQL() {
		// The id comes from idFactory for the partition's table. The appended values must stay in
		// the same order as the column list above.
		String tableName = CampaignPerformanceStatsUtil.getTableName(getValue().getPartitionId());
		Long id = idFactory.getIdFor(tableName, 0L);

		StringBuilder insertQueryData = new StringBuilder();
		insertQueryData.append("INSERT INTO ")
		.append(tableName).append(" (")
		.append("id, window_type, hour_offset, reset_time, total_calls,")
		.append(" calls_abandoned, calls_connected, pd_campaign_fk)")
		.append(" VALUES(")       
		.append(id).append(",")
		.append(getValue().getWindowType()).append(",")
		.append(getValue().getHourOffset()).append(",")
		.append(getValue().getResetTime()).append(",")

		.append(getValue().getTotalCalls()).append(",")
		.append(getValue().getCallsAbandoned()).append(",")
		.append(getValue().getCallsConnected()).append(",")
		.append(getValue().getCampaignId()).append(")");

		// The value and the new id travel with the statement alongside the SQL text.
		return new InsertQueryData(insertQueryData.toString(), (byte[][])null, getValue(), id);  
	}

	@Override
	public Serializable getMessageObject() {
		return getValue();
	}

	@Override
	public void getUnsavedStatsValues(Collection list, Collection<QueryData> sqlQueries) {
		if ( !saved ) {
			// A null query collection means the caller wants the value objects themselves, as
			// removal does. In either branch the holder is then marked saved.
			if ( sqlQueries == null  ) {
				list.add( getValue() );
			} else {
				if ( isNew() ) {
					sqlQueries.add( getInsertSQL() );
				} else {
					sqlQueries.add( getUpdateSQL() );
				}
			}
			saved = true;
		}
	}

	@Override
	public QueryData getUpdateSQL() {
	
		StringBuilder updateQueryData = new StringBuilder();
		// Only reset time and the counters are written, matched by the row id; window type, hour
		// offset and campaign stay unchanged.
		updateQueryData.append("UPDATE ")
		.append( CampaignPerformanceStatsUtil.getTableName(getValue().getPartitionId()) ).append( " SET")
		.append(" reset_time=").append(getValue().getResetTime()).append(",")
		.append(" total_calls=").append(getValue().getTotalCalls()).append(",")
		.append(" calls_abandoned=").append(getValue().getCallsAbandoned()).append(",")
		.append(" calls_connected=").append(getValue().getCallsConnected())
		.append(" WHERE id=").append(getValue().getId());
		
		return new QueryData(updateQueryData.toString(), (byte[][])null); 
	}

	protected CampaignPerformanceStatsValue getValue() {
		return (CampaignPerformanceStatsValue)value;
	}

	@Override
	public boolean reset(long resetTime, boolean updateDb) {
		// The result is true only if calls had been counted. For example, with 4 total calls reset
		// returns true and the counters become 0; with 0 total calls it returns false.
		boolean changeFlag = getValue().getTotalCalls() > 0;

		getValue().setTotalCalls(0);
		getValue().setCallsAbandoned(0);
		getValue().setCallsConnected(0);
		setResetTime(resetTime);

		// Only holders that are not new and are reset with updateDb true are marked unsaved here,
		// while sent is cleared in every case.
		if (!isNew() && updateDb ) {
			this.saved = false;
		}
		this.sent = false;
		return changeFlag;
	}

	@Override
	public void updateStatsForCall(CallProps call) {
		CampaignPerformanceStatsValue stats = getValue();
		if (stats == null) {
			log.warn("null call sent to onCallHandled");
			return;
		}

		// The event time is shifted by the PST offset before the range check.
		if(!isEventInRange(call.createTime + CampaignPerformanceStatsUtil.PST_OFFSET)) {
			return;
		}

		if (log.isTraceEnabled()) {
			log.trace("updateStats( stats=" + stats + ", call=" + call + ")");
		}

		// A non-positive duration is only traced; the call is still counted below.
		if (call.sessionDuration <= 0L) {
			if (log.isTraceEnabled()) {
				log.trace("session duration is " + call.sessionDuration + " for " + call);
			}
		}
		
		// Calls of type 1 or 7 with disposition -24 are the second part of a call
		// transferred to a third party and are not counted
		if( ( 1 == call.callType.intValue() ||
			  7 == call.callType.intValue() ) &&
			-24L == call.dispositionId.longValue() ) {
			if (log.isTraceEnabled()) {
				log.trace("Don't count second part of transferred to third party call " + call);
			}
		}
		else
		{
			// One call can raise both the abandoned and the connected counts. For example, a call
			// with abandoned and liveConnect both true adds 1 to each and 1 to the total.
			int totalCalls = stats.getTotalCalls();
			if (call.abandoned) {
				int callsAbandoned = stats.getCallsAbandoned();
				callsAbandoned++;
				stats.setCallsAbandoned(callsAbandoned);
			}
			
			if (call.liveConnect) {
				int callsConnected = stats.getCallsConnected();
				callsConnected++;
				stats.setCallsConnected(callsConnected);
			}
			totalCalls++;
			stats.setTotalCalls(totalCalls);

			// Skipped transfer legs never reach this line, so they leave the holder's modified
			// state unchanged.
			setModified();
		}

	}
}
