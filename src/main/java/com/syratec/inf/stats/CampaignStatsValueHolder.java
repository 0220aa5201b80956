/*
 * Holds the CampaignStatsValue of one campaign for one stats window and keeps it in step with the
 * database. updateStatsForCall folds each finished call into the counters and service-level
 * averages, with thresholds taken from the campaign options; reset swaps in an empty value that
 * keeps the row's identity fields. getUnsavedStatsValues hands out pending state once per save
 * cycle, either as the value itself or as an INSERT or UPDATE query. Both queries take the counter
 * values from getCounterValues and bind the two serialized counter maps to its two ? placeholders.
 */
package com.syratec.inf.stats;

import com.syratec.cc.interfaces.CampaignStatsValue;
import com.syratec.inf.interfaces.CampaignStatsUtil;
import com.syratec.inf.interfaces.IdGen;
import com.syratec.util.LongIntMap;

import java.io.Serializable;
import java.util.Collection;

import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;

/**
 * Wraps one CampaignStatsValue for one window: counts the calls of the campaign into it and turns
 * its changes into INSERT or UPDATE queries. The service levels follow the campaign's options.
 */
class CampaignStatsValueHolder extends BaseStatsValueHolder {
	private static final Logger log = Logger.getLogger(CampaignStatsValueHolder.class);

	/**
	 * Supplies the per-skill speed of answer and minimum time, the talk speed of answer, and
	 * whether finished queue-callback calls count their whole queue time.
	 */
	private final CampaignStatsOptions options;

	CampaignStatsValueHolder(IdGen idFactory, CampaignStatsValue value, CampaignStatsOptions options) {
		super(idFactory);
		this.value = value;
		this.options = options;
		// A value the base class reports as new is marked modified before setSaved runs.
		if (isNew()) {
			setModified();
		}
		setSaved();
	}

	@Override
	protected CampaignStatsValue getValue() {
		return (CampaignStatsValue) value;
	}

	@Override
	public BaseStatsValueHolder clone() {
		// The constructor sets its own save flags, so saved, sent and nextResetTime are copied
		// afterwards to give the clone the original's save and send state.
		CampaignStatsValueHolder vh = new CampaignStatsValueHolder(idFactory, new CampaignStatsValue(getValue()), options);
		vh.nextResetTime = nextResetTime;
		vh.saved = saved;
		vh.sent = sent;
		return vh;
	}

	@Override
	public void getUnsavedStatsValues(Collection list, Collection<QueryData> sqlQueries) {
		// Each unsaved holder contributes once: the value itself when sqlQueries is null, else an
		// INSERT for a new row or an UPDATE for a stored one; setting saved afterwards makes later
		// calls add nothing until saved is cleared again.
		if (!saved) {
			if (sqlQueries == null) {
				list.add(getValue());
			} else if (isNew()) {
				sqlQueries.add(getInsertSQL());
			} else {
				sqlQueries.add(getUpdateSQL());
			}
			saved = true;
		}
	}

	/** The two counter maps, bound to the ? placeholders in disposition, skill order. */
	private byte[][] getCounterParams() {
		LongIntMap dispositions = getValue().getDispositionCounter();
		LongIntMap skills = getValue().getSkillCounter();
		// A map that was never created is bound as null.
		return new byte[][] { dispositions == null ? null : dispositions.toByteArray(),
				skills == null ? null : skills.toByteArray() };
	}

	/** Values of CampaignStatsUtil.COLUMNS after reset_time, in that order. */
	private Object[] getCounterValues() {
		CampaignStatsValue v = getValue();
		// The 27 entries must match CampaignStatsUtil.COUNTER_COLUMNS in count and order; the two
		// "?" entries become placeholders in the SQL text and take the two arrays of
		// getCounterParams, in order.
		return new Object[] { v.getTotalCalls(), v.getTotalCallCharges(), v.getSumCallTime(), v.getSumSessionTime(),
				v.getSumWrapTime(), v.getCallsConnected(), v.getFccCallsConnected(), v.getCallsAbandoned(),
				v.getCallsRejected(), "?", "?", v.getSumAvailableTime(), v.getCallsHandled(), v.getCallsNoPartyContact(),
				v.getCallsSkipped(), v.getLongestHoldTime(), v.getTotalLongestHoldTime(),
				v.getTotalCallsAssociatedWithAgents(), v.getServiceLevelForQueueTime(), v.getServiceLevelForTalkTime(),
				v.getSumSpeedOfAnswer(), v.getCountSpeedOfAnswer(), v.getCallsTalked(), v.getAcwCounter(),
				v.getCallsSkippedInPreview(), v.getCallsFinishedInIVRSuccess(), v.getCallsFinishedInIVRError() };
	}

	@Override
	public QueryData getUpdateSQL() {
		// Every value but the two counter maps is written into the SQL text itself, as in "SET
		// reset_time=..., <column>=<value>, ... WHERE id=<id>".
		StringBuilder sql = new StringBuilder("UPDATE ").append(CampaignStatsUtil.getTableName(getValue().getPartitionId()))
				.append(" SET reset_time=").append(getValue().getResetTime());
		Object[] values = getCounterValues();
		// Values are paired with column names by index, so a shorter COUNTER_COLUMNS array throws
		// ArrayIndexOutOfBoundsException and a reordered one writes values into the wrong columns.
		for (int i = 0; i < values.length; i++) {
			sql.append(", ").append(CampaignStatsUtil.COUNTER_COLUMNS[i]).append('=').append(values[i]);
		}
		sql.append(" WHERE id=").append(getValue().getId());
		return new QueryData(sql.toString(), getCounterParams());
	}

	@Override
	public InsertQueryData getInsertSQL() {
		String tableName = CampaignStatsUtil.getTableName(getValue().getPartitionId());
		// The id from getIdFor goes into the row text and also into the InsertQueryData, together
		// with the value.
		Long id = getIdFor(tableName, "CampaignStats");
		return new InsertQueryData("INSERT INTO " + tableName + " (id, window_type, hour_offset, reset_time, "
				+ String.join(", ", CampaignStatsUtil.COUNTER_COLUMNS) + ", pd_campaign_fk) VALUES(" + id + ","
				+ getValue().getWindowType() + "," + getValue().getHourOffset() + "," + getValue().getResetTime() + ","
				+ StringUtils.join(getCounterValues(), ",") + "," + getValue().getCampaignId() + ")", getCounterParams(), getValue(), id);
	}

	@Override
	public long getEventCount() {
		return getValue().getTotalCalls();
	}

	/**
	 * Counts a finished call of the campaign, when it was created in this window. The service
	 * levels count answered calls, and unanswered ones that waited longer than the minimum time;
	 * a call is a hit when it was answered within the speed of answer.
	 */
	@Override
	public void updateStatsForCall(CallProps call) {
		// Calls created outside this window, and calls flagged to be left out of general
		// statistics, change nothing.
		if (!isEventInRange(call.createTime) || call.ignoreForGeneralStatistics) {
			return;
		}
		if (log.isTraceEnabled()) {
			log.trace("updateStats( campaignId=" + getValue().getCampaignId() + ", call=" + call + " )");
		}
		CampaignStatsValue v = getValue();
		v.setTotalCalls(v.getTotalCalls() + 1);
		v.setTotalCallCharges(v.getTotalCallCharges() + call.amount);
		v.setSumCallTime(v.getSumCallTime() + call.talkDuration);
		v.setSumSessionTime(v.getSumSessionTime() + call.sessionDuration);
		v.setSumWrapTime(v.getSumWrapTime() + call.wrapDuration);
		if (call.abandoned) {
			v.setCallsAbandoned(v.getCallsAbandoned() + 1);
		}
		if (call.liveConnect) {
			v.setCallsConnected(v.getCallsConnected() + 1);
		}
		if (call.answeredByAgent) {
			v.setCallsHandled(v.getCallsHandled() + 1);
		}
		if (call.talkDuration > 0) {
			v.setCallsTalked(v.getCallsTalked() + 1);
		}
		if (call.wrapDuration > 0) {
			v.setAcwCounter(v.getAcwCounter() + 1);
		}
		if (call.noPartyContactFlag) {
			v.setCallsNoPartyContact(v.getCallsNoPartyContact() + 1);
		}
		if (call.skippedInPreview) {
			v.setCallsSkippedInPreview(v.getCallsSkippedInPreview() + 1);
		}
		if (call.finishedInIVRSuccess) {
			v.setCallsFinishedInIVRSuccess(v.getCallsFinishedInIVRSuccess() + 1);
		}
		if (call.finishedInIVRError) {
			v.setCallsFinishedInIVRError(v.getCallsFinishedInIVRError() + 1);
		}
		v.setLongestHoldTime(Math.max(v.getLongestHoldTime(), call.timeOnHold));
		// totalHoldTime is used when present, otherwise timeOnHold; both hold figures keep the
		// maximum seen, not a sum.
		v.setTotalLongestHoldTime(Math.max(v.getTotalLongestHoldTime(),
				call.totalHoldTime != null ? call.totalHoldTime : call.timeOnHold));
		if (call.dispositionId != null) {
			// The map is created on the first disposition and set back on the value, so a new map
			// is stored.
			LongIntMap dc = v.getDispositionCounter() == null ? new LongIntMap() : v.getDispositionCounter();
			dc.addValue(call.dispositionId, 1);
			v.setDispositionCounter(dc);
		}
		if (call.skillId != null) {
			LongIntMap sc = v.getSkillCounter() == null ? new LongIntMap() : v.getSkillCounter();
			sc.addValue(call.skillId, 1);
			v.setSkillCounter(sc);
		}

		// For a finished queue-callback call the time counted is timeInQueueQCBAssigned, unless
		// the options ask for the total queue time.
		long queueTime = call.isQueueCallbackFinished && !options.isQcbTotalQueueTime()
				? call.timeInQueueQCBAssigned : call.timeInQueue;
		// Both service levels are running averages over the calls counted here: new = (old × n +
		// hit) / (n + 1). For example, 0.5 over 2 calls followed by a hit gives (1 + 1) / 3 ≈
		// 0.667. An unanswered call that waited no longer than the minimum time is left out; a hit
		// needs queue time strictly below the speed of answer.
		if (call.answeredByAgent || queueTime > options.getMinimumTimeForSkill(call.skillId)) {
			int counted = v.getTotalCallsAssociatedWithAgents();
			double queueHit = call.answeredByAgent && queueTime < options.getSpeedOfAnswerForQueueForSkill(call.skillId) ? 1 : 0;
			double talkHit = call.answeredByAgent && queueTime < options.getSpeedOfAnswerForTalk() ? 1 : 0;
			v.setServiceLevelForQueueTime((v.getServiceLevelForQueueTime() * counted + queueHit) / (counted + 1));
			v.setServiceLevelForTalkTime((v.getServiceLevelForTalkTime() * counted + talkHit) / (counted + 1));
			v.setTotalCallsAssociatedWithAgents(counted + 1);
		}
		if (call.answeredByAgent) {
			// The sum and count give the average speed of answer of answered calls, using the same
			// queue time as the service levels.
			v.setSumSpeedOfAnswer(v.getSumSpeedOfAnswer() + queueTime);
			v.setCountSpeedOfAnswer(v.getCountSpeedOfAnswer() + 1);
		}
		setModified();
	}

	@Override
	public boolean reset(long resetTime, boolean updateDb) {
		CampaignStatsValue v = getValue();
		// Reports whether the window saw any activity before the reset, judged by these four
		// counters only.
		boolean changeFlag = v.getTotalCalls() > 0 || v.getCallsRejected() > 0 || v.getCallsNoPartyContact() > 0
				|| v.getCallsSkipped() > 0;
		// Only the identity fields are carried over, so a later UPDATE writes zeroes to the same
		// row.
		CampaignStatsValue empty = new CampaignStatsValue();
		empty.setId(v.getId());
		empty.setWindowType(v.getWindowType());
		empty.setHourOffset(v.getHourOffset());
		empty.setPartitionId(v.getPartitionId());
		empty.setCampaignId(v.getCampaignId());
		value = empty;
		setResetTime(resetTime);
		// Only a row already stored, and only when updateDb is set, is marked unsaved, so a new
		// holder is not written just for being reset; sent is always cleared.
		if (!isNew() && updateDb) {
			saved = false;
		}
		sent = false;
		return changeFlag;
	}

	@Override
	public boolean addStats(BaseStatsValueHolder stats) {
		// The argument must be a CampaignStatsValueHolder; the holder is marked modified only when
		// the value's addStats reports a change.
		if (getValue().addStats(((CampaignStatsValueHolder) stats).getValue())) {
			setModified();
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		// Like the other holders, two holders are equal when their counts are; window and id are
		// not compared.
		if (!(obj instanceof CampaignStatsValueHolder)) {
			return false;
		}
		// Holders that agree on these six counts are equal even when their sums, service levels or
		// counter maps differ.
		CampaignStatsValue o = ((CampaignStatsValueHolder) obj).getValue();
		CampaignStatsValue v = getValue();
		return v.getTotalCalls() == o.getTotalCalls() && v.getCallsAbandoned() == o.getCallsAbandoned()
				&& v.getCallsConnected() == o.getCallsConnected() && v.getCallsHandled() == o.getCallsHandled()
				&& v.getCallsRejected() == o.getCallsRejected() && v.getCallsNoPartyContact() == o.getCallsNoPartyContact();
	}

	@Override
	public Serializable getMessageObject() {
		// The held value itself is returned, not a copy.
		return getValue();
	}

	@Override
	public String toString() {
		return "{campaignStats: campaignId=" + getValue().getCampaignId() + ", w=" + getWindowType() + ", t=" + getHourOffset()
				+ ", start=" + formatTimeStamp(getResetTime()) + ", end=" + formatTimeStamp(getNextResetTime())
				+ ", totalCalls=" + getValue().getTotalCalls() + ", id=" + getValue().getId() + "}";
	}
}
