/*
 * Wraps one ACDStatsValue, holding a skill's call count and longest queue time for one statistics
 * window, and tracks whether it still needs saving (saved) or sending (sent). Queue-exit events
 * clip the call's queue period to the window, count the call when it ended and started inside the
 * window, and raise the longest queue time. getUnsavedStatsValues either returns the value or
 * turns it into an INSERT or UPDATE against the partition's ACD table. reset zeroes the counters
 * for a new window.
 */
package com.syratec.inf.stats;

import com.syratec.inf.interfaces.ACDStatsUtil;
import com.syratec.inf.interfaces.ACDStatsValue;
import com.syratec.inf.interfaces.IdGen;

import java.io.Serializable;
import java.util.Collection;

import org.jboss.logging.Logger;

class ACDStatsValueHolder extends BaseStatsValueHolder {
	/**
	 * Log output goes under the ACDStats category, not this class.
	 */
	private static final Logger log = Logger.getLogger(ACDStats.class);

	/*
	 * Holder for actual value of statistics
	 */
	@Override
	protected ACDStatsValue getValue() {
		return (ACDStatsValue) value;
	}

	ACDStatsValueHolder(IdGen idFactory, ACDStatsValue value) {
		super(idFactory);
		this.value = value;
		// Whatever isNew reports, the constructor ends with setSaved, so a freshly wrapped value
		// is not returned by getUnsavedStatsValues until something clears saved.
		if (isNew()) {
			setModified();
		}
		setSaved();
	}

	@Override
	public BaseStatsValueHolder clone() {
		ACDStatsValue v = new ACDStatsValue(getValue());
		ACDStatsValueHolder vh = new ACDStatsValueHolder(idFactory, v);
		// The flags are copied after construction, overriding what the constructor set, so the
		// clone matches this holder's save and send state.
		vh.nextResetTime = nextResetTime;
		vh.saved = saved;
		vh.sent = sent;
		return vh;
	}

	/**
	 * If the value is unsaved, adds it to list (when sqlQueries is null)
	 * or adds its insert/update query to sqlQueries, then marks it saved.
	 */
	@Override
	public void getUnsavedStatsValues(Collection list, Collection<QueryData> sqlQueries) {
		if (!saved) {
			if (sqlQueries == null) {
				list.add(getValue());
			} else {
				// isNew chooses INSERT or UPDATE; saved is set as soon as the query is collected,
				// before it runs.
				if (isNew()) {
					sqlQueries.add(getInsertSQL());
				} else {
					sqlQueries.add(getUpdateSQL());
				}
			}
			saved = true;
		}
	}

	@Override
	public QueryData getUpdateSQL() { 

		// Only reset_time, total_calls and longest_queue_time are rewritten; window type, hour
		// offset and user group are written only at insert.
		return new QueryData ("UPDATE "
				+ ACDStatsUtil.getACDTableName(getValue().getPartitionId())
				+ " SET reset_time="
				+ getValue().getResetTime()
				+ ", total_calls=" + getValue().getTotalCalls()
				+ ", longest_queue_time=" + getValue().getLongestQueueTime()
				+ " WHERE id=" + getValue().getId(), (byte[][])null);
	}

	@Override
	public InsertQueryData getInsertSQL() {
		String tableName = ACDStatsUtil.getACDTableName(getValue().getPartitionId());
		// The row id comes from getIdFor before the statement is built, and it is passed to
		// InsertQueryData along with the value.
		Long id = getIdFor(tableName, "ACDStats");

		return new InsertQueryData(
			"INSERT INTO "
			+ tableName
			+ " (id, window_type,"
			+ " hour_offset, reset_time, total_calls, longest_queue_time, user_group_fk)"
			+ " VALUES("
			+ id
			+ ","
			+ getValue().getWindowType()
			+ ","
			+ getValue().getHourOffset()
			+ ","
			+ getValue().getResetTime()
			+ ","
			+ getValue().getTotalCalls()
			+ ","
			+ getValue().getLongestQueueTime()
			+ ","
			+ getValue().getUserGroupId()
			+ ")",
			(byte[][])null,
			getValue(),
			id);
	}

	@Override
	public long getEventCount() {
		// The call count serves as this holder's event count.
		return getValue().getTotalCalls();
	}

	@Override
	public boolean updateStatsOnExitQueue(long timestamp, long queueTime,
			boolean callEnded) {
		// Example for a window [1000, 2000): an exit at 2300 after 500 on queue gives stateStart
		// 1800, which overlaps the window. stateEnd is clipped to 2000, so wrappedDuration becomes
		// 200. The call started here, so if it ended, totalCalls rises by one, and the full 500,
		// not 200, is compared with the longest queue time.
		long stateStart = timestamp - queueTime;
		long stateEnd = timestamp;
		long intStart = getResetTime();
		long intEnd = getNextResetTime();

		long wrappedDuration = queueTime;
		// window type 0 is the lifetime window
		boolean isLifetime = (getWindowType() == 0);
		boolean startedHere = isLifetime
				|| (stateStart >= intStart && stateStart < intEnd);

		/*
		 * Check that the calls in question were onQueue during our
		 * measured time interval.
		 * For lifetime stats, this check is unnecessary.
		 */
		if (   (!isLifetime)
		    && (   intStart >= stateEnd
					|| intEnd <= stateStart)
		   )
			return false;

		/*
		 * Clip the measured durations to just within the stated interval
		 */
		if (!isLifetime) {
			if (stateStart < intStart) {
				stateStart = intStart;
				wrappedDuration = stateEnd - stateStart;
			}
			if (stateEnd > intEnd) {
				stateEnd = intEnd;
				wrappedDuration = stateEnd - stateStart;
			}
		}
		/* We should not have a zero length duration
		 * (something serious has gone wrong)
		 */
		if (wrappedDuration <= 0)
			return false;

		/*
		 * Phone calls are counted only against the time window
		 * in which they began.
		 */
		if (startedHere && callEnded) {
			getValue().setTotalCalls(getValue().getTotalCalls() + 1);
		}
		
		// Returns false only when no call was counted and the longest time did not grow; otherwise
		// the holder is flagged unsent and unsaved.
		if (getValue().getLongestQueueTime() < queueTime) {
			getValue().setLongestQueueTime(queueTime);
		} else if (!callEnded || !startedHere)
			return false;
		
		sent = false;
		saved = false;
		return true;
	}

	@Override
	public boolean reset(long resetTime, boolean updateDb) {
		// Returns true only if calls had been counted; a nonzero longest queue time alone does not
		// count as a change. saved is cleared only for rows already stored, and only when updateDb
		// is set.
		boolean changeFlag = getValue().getTotalCalls() > 0;
		getValue().setTotalCalls(0);
		getValue().setLongestQueueTime(0);
		setResetTime(resetTime);
		if (!isNew() && updateDb) {
			saved = false;
		}
		sent = false;
		return changeFlag;
	}

	@Override
	public boolean addStats(BaseStatsValueHolder stats) {
		ACDStatsValueHolder acdStats = (ACDStatsValueHolder) stats;
		// setModified runs only when ACDStatsValue.addStats reports a change.
		if (getValue().addStats(acdStats.getValue())) {
			setModified();
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		// Compares only the two counters, ignoring window, reset time and id.
		ACDStatsValueHolder vh = (ACDStatsValueHolder) obj;
		return vh.getValue().getTotalCalls() == getValue().getTotalCalls()
				&& vh.getValue().getLongestQueueTime() == getValue()
						.getLongestQueueTime();
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("{acdStats: skillId=");
		buf.append(getValue().getUserGroupId());
		buf.append(", w=");
		buf.append(getWindowType());
		buf.append(", t=");
		buf.append(getHourOffset());
		buf.append(", start=");
		buf.append(formatTimeStamp(getResetTime()));
		buf.append(", end=");
		buf.append(formatTimeStamp(getNextResetTime()));
		buf.append(", totalCalls=");
		buf.append(getValue().getTotalCalls());
		buf.append(", longestQueueTime=");
		buf.append(getValue().getLongestQueueTime());
		buf.append(isSaved());
		buf.append(", snt=");
		buf.append(isSent());
		buf.append(", id=");
		buf.append(getValue().getId());
		buf.append("}");
		return buf.toString();
	}

	@Override
	public Serializable getMessageObject() {
		// The message object is the wrapped value itself.
		return getValue();
	}
}
