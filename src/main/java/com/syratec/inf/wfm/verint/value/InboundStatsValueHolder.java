/*
 * Accumulates per-queue inbound call statistics for one reporting interval, keyed by queue id.
 * Call-start events raise arrival counts. Finished calls update abandons, handled calls, handle
 * time, answer time and a running service-level ratio. Skill snapshots set backlog and staff, and
 * staffing updates merge agent ids. getValue drains the map as one interval's results, getRecord
 * turns each result into a row in HEADER order, and toJSONString saves the map so the constructor
 * can restore it from WFMStateDTO. Every access to the map is synchronized on the map itself.
 */
package com.syratec.inf.wfm.verint.value;

import com.syratec.inf.stats.CampaignStatsOptions;
import com.syratec.inf.wfm.Utils;
import com.syratec.inf.wfm.WFMStateDTO;
import com.syratec.inf.wfm.interfaces.QueueNameResolver;
import com.syratec.inf.wfm.interfaces.Settings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InboundStatsValueHolder extends ValueHolderBase<InboundStatsValue> {

	/**
	 * Per-queue accumulators keyed by queue id (skill id for snapshots); this map is also the
	 * monitor each method locks before touching it.
	 */
	final Map<Long, InboundStatsValue> value;

	private final CampaignStatsOptions campOptions;

	private final QueueNameResolver queueNameResolver;

	/**
	 * Column order of exported rows; getRecord must add exactly these thirteen values in this
	 * order.
	 */
	private static final Collection<String> HEADER = Collections.unmodifiableCollection(Arrays.asList(
		"GROUPID", "Date", "Time", "CALLS", "VOLUMEHANDLED", "AHT", "ABANDONS", "BACKLOG", "SL", "ASA",
		"AGENTS", "OCCUPANCY", "ORGANIZATION"
	));

	public InboundStatsValueHolder(CampaignStatsOptions campOptions, ZoneId zoneId, Settings settings, QueueType queueType, QueueNameResolver queueNameResolver, WFMStateDTO state) {
		// Skill and campaign holders get distinct names in the base class; queueType also picks
		// which saved JSON is restored below.
		super(queueType == QueueType.SKILL ? "inbound_skill" : "inbound_campaign", zoneId, settings);
		this.campOptions = campOptions;
		this.queueNameResolver = queueNameResolver;
		// With no saved state the holder starts empty; otherwise the map is rebuilt from JSON
		// written earlier by toJSONString for the same queue type.
		if (state == null) {
			this.value = new HashMap<>();
		} else {
			String json;
			if (queueType == QueueType.SKILL) {
				json = state.getInboundStatsSkill();
			} else {
				json = state.getInboundStatsCampaign();
			}
			// The anonymous TypeToken keeps the generic type, so Gson yields Long keys and
			// InboundStatsValue values instead of untyped maps.
			Type typeToken = new TypeToken<Map<Long, InboundStatsValue>>() {}.getType();
			this.value = initMap(json, typeToken);
		}
	}

	@Override
	public Collection<InboundStatsValue> getValue() {
		// The interval duration is now minus the base timestamp: a base of 10:00:00 read at
		// 10:15:00 gives 900000 ms. The returned objects are removed from the map, so the next
		// interval starts from fresh stats.
		long currentTimestamp = System.currentTimeMillis();
		Collection<InboundStatsValue> result;
		synchronized (value) {
			result = new LinkedList<>(value.values());
			for (InboundStatsValue stat : result) {
				stat.setIntervalDuration(currentTimestamp - getTimestamp());
			}
			value.clear();
		}
		return result;
	}


	/**
	 * New Call arrived to the queue
	 */
	public void onInboundCallStarted(CallValue call) {
		// Non-inbound calls are ignored so they do not add to CALLS.
		if (!Utils.isInboundCall(call)) {
			return;
		}

		long queueId = call.getQueueId();
		synchronized (value) {
			InboundStatsValue stat = value.get(queueId);
			// The first event for a queue in an interval creates its stats, named from the call.
			if (stat == null) {
				stat = new InboundStatsValue(getVerintCode());
				stat.setQueue(call.getQueueName());
			}

			if (call.getQueueType() == QueueType.SKILL) {
				handleInboundCallArrivedSkill(stat, call);
			} else {
				handleInboundCallArrivedCampaign(stat, call);
			}

			// The put matters only for a newly created stat; an existing one is stored again as
			// the same object.
			value.put(queueId, stat);

		}
	}
	
	/**
	 * Records a finished call for its queue; unlike onInboundCallStarted, there is no inbound
	 * check here.
	 */
	public void onInboundCall(CallValue call) {
		long queueId = call.getQueueId();
		synchronized (value) {
			InboundStatsValue stat = value.get(queueId);
			if (stat == null) {
				stat = new InboundStatsValue(getVerintCode());
				stat.setQueue(call.getQueueName());
			}
			if (call.getQueueType() == QueueType.SKILL) {
				handleInboundCallFinishedSkill(stat, call);
			} else {
				handleInboundCallFinishedCampaign(stat, call);
			}

			value.put(queueId, stat);
		}
	}

	/**
	 * The caller must already hold the lock on value. The name comes from the resolver because
	 * only an id is known, and the new stat is inserted at once.
	 */
	private InboundStatsValue getOrCreateStats(Long queueId) {
		InboundStatsValue currentStat = value.get(queueId);
		if (currentStat == null) {
			currentStat = new InboundStatsValue(getVerintCode());
			currentStat.setQueue(queueNameResolver.getName(queueId));
			value.put(queueId, currentStat);
		}
		return currentStat;
	}
	
	public void onAgentStateChange(AgentStatsValue statsValue) {
		// nothing to do
	}

	/**
	 * Agent ids are unioned into each queue's set, so an agent reported many times in one interval
	 * counts once in AGENTS.
	 */
	public void updateStaffing(Map<Long, Set<Long>> queueAgents) {
		synchronized (value) {
			for (Map.Entry<Long, Set<Long>> entry : queueAgents.entrySet()) {
				InboundStatsValue currentStat = getOrCreateStats(entry.getKey());
				currentStat.getUniqueAgents().addAll(entry.getValue());
			}
		}
	}

	private static void handleInboundCallArrivedSkill(InboundStatsValue stat, CallValue call) {
		long callsArrived = stat.getCallsArrived();
		stat.setCallsArrived(callsArrived + 1);
	}

	private static void handleInboundCallArrivedCampaign(InboundStatsValue stat, CallValue call) {
		stat.setCallsArrived(stat.getCallsArrived() + 1);
	}



	/**
	 * Keyed by skill id; backlog and staff are overwritten with the latest snapshot, not summed.
	 */
	public void onSkillSnapshot(SkillSnapshotValue snapshot) {
		synchronized (value) {
			InboundStatsValue stat = value.get(snapshot.getSkillId());
			if (stat == null) {
				stat = new InboundStatsValue(getVerintCode());
				stat.setQueue(snapshot.getSkillName());
			}
			handleSkillSnapshot(stat, snapshot);
			value.put(snapshot.getSkillId(), stat);
		}
	}

	private static void handleSkillSnapshot(InboundStatsValue stat, SkillSnapshotValue snapshot) {
		stat.setBacklog(snapshot.getInQueueCallbackCount());
		stat.setStaff(snapshot.getActiveAgentCount());
	}

	private void handleInboundCallFinishedSkill(InboundStatsValue stat, CallValue call) {
		long totalCalls = stat.getTotalCalls();

		// For queue-callback calls, unless the option counts total queue time, waiting is measured
		// from the moment the callback was assigned.
		long timeInQueue = call.getTimeInQueue();
		if (!campOptions.isQcbTotalQueueTime() && call.isQueueCallbackFinished()) {
			timeInQueue = call.getTimeInQueueQCBAssigned();
		}

		// A call meets the target only if it was answered strictly under the threshold; abandoned
		// or slow calls score 0.
		double saQueue = (timeInQueue < campOptions.getSpeedOfAnswerForQueueForSkill(call.getQueueId()))
			&& call.isAnsweredByAgent() ? 1.0 : 0;
		// Running average over all finished calls: a ratio of 0.5 over 2 calls, plus one call that
		// meets the target, gives (0.5*2+1)/3 ≈ 0.667.
		stat.setServiceLevel((stat.getServiceLevel() * totalCalls + saQueue) / (totalCalls + 1));
		stat.setTotalCalls(totalCalls + 1);

		if (call.isAbandoned()) {
			stat.setAbandons(stat.getAbandons() + 1);
		}

		// Handle and answer times are added only for handled calls, which is why getRecord divides
		// them by callsHandled.
		if (call.isAnsweredByAgent()) {
			stat.setCallsHandled(stat.getCallsHandled() + 1);
			stat.setHandleTime(stat.getHandleTime() + call.getSessionDuration());
			stat.setSpeedOfAnswer(stat.getSpeedOfAnswer() + timeInQueue);
		}
	}

	/**
	 * A call with the backlog disposition is never also counted as an abandon.
	 */
	private void handleInboundCallFinishedCampaign(InboundStatsValue stat, CallValue call) {
		// calls with disposition -40 count towards the backlog
		if (call.getDispositionId() == -40L) {
			stat.setBacklog(stat.getBacklog() + 1);
		} else if (call.isAbandoned()) {
			stat.setAbandons(stat.getAbandons() + 1);
		}
		boolean isAnswered = call.isAnsweredByAgent();

		long timeInQueue = call.getTimeInQueue();
		if (!campOptions.isQcbTotalQueueTime() && call.isQueueCallbackFinished()) {
			timeInQueue = call.getTimeInQueueQCBAssigned();
		}
			
		if (isAnswered) {
			stat.setCallsHandled(stat.getCallsHandled() + 1);
			stat.setHandleTime(stat.getHandleTime() + call.getSessionDuration());
		}

		// Only answered calls, or calls that waited longer than the minimum time, enter the
		// service-level average. They are counted in totalCallsAssociatedWithAgents, so short
		// unanswered calls leave the ratio unchanged.
		if (isAnswered || (timeInQueue > campOptions.getMinimumTimeForSkill(call.getQueueId()))) {
			long totalCallsAssociatedWithAgents = stat.getTotalCallsAssociatedWithAgents();
			double saQueue;
				
			saQueue = isAnswered
				&& (timeInQueue < campOptions.getSpeedOfAnswerForQueueForSkill(call.getQueueId())) ? 1.0 : 0;
			stat.setServiceLevel((stat.getServiceLevel() * totalCallsAssociatedWithAgents + saQueue) / (totalCallsAssociatedWithAgents + 1));
			stat.setTotalCallsAssociatedWithAgents(totalCallsAssociatedWithAgents + 1);
		}

		if (isAnswered) {
			stat.setSpeedOfAnswer(stat.getSpeedOfAnswer() + timeInQueue);
		}
	}



	@Override
	public List<String> getRecord(InboundStatsValue stat) {
		// Date and Time come from the base timestamp formatted in UTC, so they are the same for
		// every row of the interval.
		List<String> record = new LinkedList<>();
		record.add(Utils.convertEntityName(stat.getQueue(), getVerintCode()));
		record.add(Utils.formatTimestampUTC(getTimestamp(), "MM/dd/yyyy"));
		record.add(Utils.formatTimestampUTC(getTimestamp(), "HH:mm"));
		record.add(String.valueOf(stat.getCallsArrived()));
		record.add(String.valueOf(stat.getCallsHandled()));

		long callsHandled = stat.getCallsHandled();
		// The average is blank when no call was handled, which avoids a division by zero. For
		// example, a handleTime of 90000 over 3 handled calls gives 90000/3000 = 30, and integer
		// division truncates.
		if (callsHandled == 0) {
			record.add(BLANK_VALUE);
		} else {
			record.add(String.valueOf(stat.getHandleTime() / (1000L * callsHandled)));
		}
		record.add(String.valueOf(stat.getAbandons()));
		record.add(String.valueOf(stat.getBacklog()));
		// The ratio becomes a rounded percentage: 0.876 gives 88.
		long serviceLevel = Math.round(stat.getServiceLevel() * 100.0);
		record.add(String.valueOf(serviceLevel));
		if (callsHandled == 0) {
			record.add(BLANK_VALUE);
		} else {
			record.add(String.valueOf(stat.getSpeedOfAnswer() / (1000L * callsHandled)));
		}
		// AGENTS is blank rather than 0 when no staffing arrived; the following OCCUPANCY column
		// is always written blank.
		if (stat.getUniqueAgents().isEmpty()) {
			record.add(BLANK_VALUE);
		} else {
			record.add(String.valueOf(stat.getUniqueAgents().size()));
		}
		record.add(BLANK_VALUE);
		record.add(stat.getOrganization());
		return record;
	}

	@Override
	public Collection<String> getHeader() {
		return HEADER;
	}

	@Override
	public String toJSONString() {
		// Long values are written as JSON strings. The lock keeps the map from changing
		// mid-serialization.
		Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
		String s;
		synchronized (value) {
			s = gson.toJson(value);
		}
		return s;
	}
}
