/*
 * Collects call, skill-snapshot, agent-state and list statistics into six value holders and pushes
 * each holder to its sink when its time window ends. Synchronized event handlers record each event
 * in the matching holder. They first call flushIfNecessary so that a window that has ended is
 * pushed before the new event is recorded. A single-thread scheduler runs the same flush once a
 * minute, so windows also close when no events arrive. Agent states keep queue-to-agent maps that
 * are handed to the inbound and outbound holders as staffing. getWFMState and setWFMState save the
 * holders and rebuild them.
 */
package com.syratec.inf.wfm;

import com.syratec.inf.stats.CampaignStatsOptions;
import com.syratec.inf.wfm.interfaces.QueueNameResolver;
import com.syratec.inf.wfm.interfaces.Settings;
import com.syratec.inf.wfm.interfaces.Sink;
import com.syratec.inf.wfm.interfaces.WfmIntegration;
import com.syratec.inf.wfm.verint.value.AgentScorecardStatsValueHolder;
import com.syratec.inf.wfm.verint.value.AgentStatsValue;
import com.syratec.inf.wfm.verint.value.AgentStatsValueHolder;
import com.syratec.inf.wfm.verint.value.CallValue;
import com.syratec.inf.wfm.verint.value.InboundStatsValueHolder;
import com.syratec.inf.wfm.verint.value.ListStatsValueHolder;
import com.syratec.inf.wfm.verint.value.OutboundStatsValue;
import com.syratec.inf.wfm.verint.value.OutboundStatsValueHolder;
import com.syratec.inf.wfm.verint.value.QueueType;
import com.syratec.inf.wfm.verint.value.SkillSnapshotValue;
import com.syratec.inf.wfm.verint.value.ValueHolderBase;

import java.time.ZoneId;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jboss.logging.Logger;

public class VerintWfm implements WfmIntegration {

	private final Logger log;

	private ScheduledExecutorService periodicExecutor;

	/**
	 * Both caches start with no resolver and are passed to the holders when the holders are built.
	 * The setters swap the resolver inside the same cache object, so holders built earlier, or
	 * rebuilt by setWFMState, use the new resolver. The campaign cache is shared by the inbound
	 * campaign holder and the outbound holder.
	 */
	private QueueNameResolverCache campaignNameResolver = new QueueNameResolverCache(null);
	private QueueNameResolverCache skillNameResolver = new QueueNameResolverCache(null);

	private InboundStatsValueHolder inboundStatsValueHolderCampaign;
	private InboundStatsValueHolder inboundStatsValueHolderSkill;
	private AgentStatsValueHolder agentStatsValueHolder;
	private OutboundStatsValueHolder outboundStatsValueHolder;
	private ListStatsValueHolder listStatsValueHolder;
	private AgentScorecardStatsValueHolder scorecardStatsValueHolder;

	private Sink inboundStatsSink;
	private Sink agentStatsSink;
	private Sink outboundStatsSink;
	private Sink listStatsSink;
	private Sink scorecardStatsSink;

	/**
	 * Set by close; the call, agent-state and list-stats handlers return at once when it is true.
	 */
	private boolean closed;

	private final Settings settings;
	private final ZoneId zoneId;
	private final CampaignStatsOptions campOptions;

	/**
	 * Latest state per agent id. It is replaced in onAgentStateChange and iterated by
	 * updateScorecardStaff, both while holding the map's own lock. setAgentStates must supply the
	 * map before any agent event or scorecard flush uses it.
	 */
	private Map<Long, AgentStatsValue> agentStateMap;
	/**
	 * Maps a queue id to the ids of active agents assigned to that queue, kept by updateQueues.
	 * Each of the three maps is locked on itself while it is updated or handed to a holder's
	 * updateStaffing.
	 */
	private Map<Long, Set<Long>> inboundCampaignAgents = new HashMap<>();
	private Map<Long, Set<Long>> outboundCampaignAgents = new HashMap<>();
	private Map<Long, Set<Long>> skillAgents = new HashMap<>();

	/**
	 * Epoch-millisecond boundaries at which each window ends; flushIfNecessary pushes a holder
	 * once the current time reaches its boundary.
	 */
	private long nextInbRun;
	private long nextAgentRun;
	private long nextOutboundRun;
	private long nextListRun;

	private static final long PERIODIC_TASK_INTERVAL = TimeUnit.MINUTES.toMillis(1);

	public VerintWfm(Settings settings, CampaignStatsOptions campOptions, ZoneId zoneId, WFMStateDTO dto) {
		this.log = Utils.getLogger(this.getClass(), settings.getTenantId());
		log.info("Created VerintWfm, settings=" + settings);
		this.settings = settings;
		this.zoneId = zoneId;
		this.campOptions = campOptions;
		// The same dto is handed to every holder constructor; setWFMState goes through this path
		// again with a deserialized dto.
		createValueHolders(dto);
	}

	private void createValueHolders(WFMStateDTO dto) {

		long currentTs = System.currentTimeMillis();
		// Boundaries are computed before the holders exist so that updateStartTimestamps, run
		// after them, can stamp each holder with the start of its current window.
		updateNextRun(currentTs);

		inboundStatsValueHolderCampaign = new InboundStatsValueHolder(campOptions, zoneId, settings, QueueType.CAMPAIGN,
				campaignNameResolver, dto);
		inboundStatsValueHolderSkill = new InboundStatsValueHolder(campOptions, zoneId, settings, QueueType.SKILL,
				skillNameResolver, dto);
		agentStatsValueHolder = new AgentStatsValueHolder(zoneId, settings, dto);
		outboundStatsValueHolder = new OutboundStatsValueHolder(zoneId, settings, campaignNameResolver, dto);
		listStatsValueHolder = new ListStatsValueHolder(zoneId, settings, dto);
		scorecardStatsValueHolder = new AgentScorecardStatsValueHolder(zoneId, settings, dto);

		updateStartTimestamps();
	}

	/**
	 * Each holder's start is its next run minus its window; for example, a next run of 180000 with
	 * a 60000 window gives 120000. The scorecard holder gets no timestamp because it flushes on
	 * its own needFlush test.
	 */
	synchronized void updateStartTimestamps() {
		inboundStatsValueHolderCampaign.setTimestamp(nextInbRun - settings.getInboundStatsTimeWindow());
		inboundStatsValueHolderSkill.setTimestamp(nextInbRun - settings.getInboundStatsTimeWindow());
		agentStatsValueHolder.setTimestamp(nextAgentRun - settings.getAgentStatsTimeWindow());
		outboundStatsValueHolder.setTimestamp(nextOutboundRun - settings.getOutboundStatsTimeWindow());
		listStatsValueHolder.setTimestamp(nextListRun - settings.getListStatsTimeWindow());
	}

	/**
	 * Within an unfinished window the boundaries come out unchanged, because nextRun rounds to the
	 * same multiple.
	 */
	synchronized void updateNextRun(long currentTs) {
		nextInbRun = nextRun(currentTs, settings.getInboundStatsTimeWindow());
		nextOutboundRun = nextRun(currentTs, settings.getOutboundStatsTimeWindow());
		nextAgentRun = nextRun(currentTs, settings.getAgentStatsTimeWindow());
		nextListRun = nextRun(currentTs, settings.getListStatsTimeWindow());
	}

	@Override
	public void start() {
		log.info("Starting Verint WFM");
		long currentTs = System.currentTimeMillis();
		// The first run is delayed to the next whole-minute boundary in epoch time. After that,
		// scheduleWithFixedDelay waits a full minute after each run ends, so later runs slip by
		// the flush duration.
		long nextPeriodicRun = nextRun(currentTs, PERIODIC_TASK_INTERVAL);

		periodicExecutor = Executors.newSingleThreadScheduledExecutor();

		periodicExecutor.scheduleWithFixedDelay(new PeriodicTask(), nextPeriodicRun - currentTs, PERIODIC_TASK_INTERVAL,
				TimeUnit.MILLISECONDS);
	}

	@Override
	public void stop() {
		log.info("Stopping Verint WFM");
		// Unlike close, stop leaves closed false, so handlers keep recording events and flushing
		// on them.
		if (periodicExecutor != null) {
			periodicExecutor.shutdown();
			periodicExecutor = null;
		}

	}

	private void flushIfNecessary() {
		flushIfNecessary(System.currentTimeMillis());
	}

	private void flushIfNecessary(long currentTs) {

		// Each stat is checked against its own boundary, so windows of different lengths close
		// independently.
		if (currentTs >= nextInbRun) {
			if (settings.isInboundStatsEnabled()) {
				// When both queue types are enabled, both holders are pushed to the same
				// inboundStatsSink. Staffing is refreshed from the queue-to-agent maps both before
				// and after each push.
				if (settings.isQueueTypeCampaign()) {
					this.updateStaffingInbound();
					pushSink(inboundStatsSink, inboundStatsValueHolderCampaign);
					this.updateStaffingInbound();
				}
				if (settings.isQueueTypeSkill()) {
					this.updateStaffingInbound();
					pushSink(inboundStatsSink, inboundStatsValueHolderSkill);
					this.updateStaffingInbound();
				}

			} else {
				// With the stat disabled, each holder is still read through getValue and the
				// result is ignored instead of pushed.
				inboundStatsValueHolderCampaign.getValue();
				inboundStatsValueHolderSkill.getValue();
			}
		}

		if (currentTs >= nextOutboundRun) {
			if (settings.isOutboundStatsEnabled()) {
				this.updateStaffingOutbound();
				pushSink(outboundStatsSink, outboundStatsValueHolder);
				this.updateStaffingOutbound();
			} else {
				outboundStatsValueHolder.getValue();
			}
		}

		if (currentTs >= nextAgentRun) {
			if (settings.isAgentStatsEnabled()) {
				pushSink(agentStatsSink, agentStatsValueHolder);
			} else {
				agentStatsValueHolder.getValue();
			}
		}

		if (currentTs >= nextListRun) {
			if (settings.isListStatsEnabled()) {
				pushSink(listStatsSink, listStatsValueHolder);
			} else {
				listStatsValueHolder.getValue();
			}
		}

		// The scorecard holder is not tied to a window: it is pushed whenever needFlush is true.
		// After a push, or while it is empty, it is refilled with every logged-in agent's current
		// state.
		if (settings.isScorecardEnabled()) {
			if (scorecardStatsValueHolder.needFlush()) {
				pushSink(scorecardStatsSink, scorecardStatsValueHolder);
				updateScorecardStaff();
			} else if (scorecardStatsValueHolder.isEmpty()) {
				updateScorecardStaff();
			}
		} else {
			scorecardStatsValueHolder.disabled();
		}

		// Runs on every call, even when nothing was due. The boundaries move only after currentTs
		// has passed them.
		updateNextRun(currentTs);
		updateStartTimestamps();
	}

	class PeriodicTask implements Runnable {
		@Override
		public void run() {
			// Throwable is caught because a scheduled executor runs no further repeats of a task
			// that throws.
			try {
				if (log.isTraceEnabled()) {
					log.trace("WFM Periodic task");
				}

				// Locking the outer instance stops a scheduled flush from interleaving with a
				// synchronized event handler.
				synchronized (VerintWfm.this) {
					long currentTs = System.currentTimeMillis();
					flushIfNecessary(currentTs);
					long duration = System.currentTimeMillis() - currentTs;
					if (duration > 100) {
						log.debug("WFM Periodic task took " + duration + " ms");
					}
				}
			} catch (Throwable e) {
				log.error("Exception while running Verint WFM periodic task", e);
			}
		}
	}

	/**
	 * Sink exceptions are logged and swallowed, so one failing sink does not stop the remaining
	 * pushes in flushIfNecessary. A null sink only logs a warning, and the holder is not pushed.
	 */
	private void pushSink(Sink sink, ValueHolderBase<?> valueHolder) {
		log.trace("pushSink " + valueHolder.getStatName());

		try {
			if (sink != null) {
				sink.push(valueHolder);
			} else {
				log.warn(valueHolder.getStatName() + " stats sink is not set");
			}
		} catch (Exception e) {
			log.error("", e);
		}
	}

	/**
	 * Each map is passed while holding its own lock, the same lock updateAgentStateQueues holds
	 * while changing it.
	 */
	private void updateStaffingInbound() {
		if (this.settings.isInboundStatsEnabled()) {
			if (settings.isQueueTypeCampaign()) {
				synchronized (inboundCampaignAgents) {
					inboundStatsValueHolderCampaign.updateStaffing(inboundCampaignAgents);
				}
			}
			if (settings.isQueueTypeSkill()) {
				synchronized (skillAgents) {
					inboundStatsValueHolderSkill.updateStaffing(skillAgents);
				}
			}
		}
	}

	private void updateStaffingOutbound() {
		if (this.settings.isOutboundStatsEnabled()) {
			synchronized (outboundCampaignAgents) {
				outboundStatsValueHolder.updateStaffing(outboundCampaignAgents);
			}
		}
	}

	@Override
	public void setCampaignNameResolver(QueueNameResolver resolver) {
		this.campaignNameResolver.setResolver(resolver);
	}

	@Override
	public void setSkillNameResolver(QueueNameResolver resolver) {
		this.skillNameResolver.setResolver(resolver);
	}

	@Override
	public Settings getSettings() {
		return settings;
	}

	@Override
	public void setInboundStatsSink(Sink inboundStatsSink) {
		this.inboundStatsSink = inboundStatsSink;
	}

	@Override
	public void setAgentStatsSink(Sink agentStatsSink) {
		this.agentStatsSink = agentStatsSink;
	}

	@Override
	public void setOutboundStatsSink(Sink outboundStatsSink) {
		this.outboundStatsSink = outboundStatsSink;
	}

	@Override
	public void setListStatsSink(Sink listStatsSink) {
		this.listStatsSink = listStatsSink;
	}

	@Override
	public void setScorecardStatsSink(Sink scorecardStatsSink) {
		this.scorecardStatsSink = scorecardStatsSink;
	}

	@Override
	public synchronized void setAgentStates(Map<Long, AgentStatsValue> agentStateMap) {
		this.agentStateMap = agentStateMap;
	}

	/**
	 * Returns the first multiple of timeWindow strictly after currentTs, counted from the epoch.
	 * For example, 125000 with a 60000 window gives 185000/60000 = 3, times 60000 = 180000, and
	 * exactly 120000 also gives 180000. A zero window throws ArithmeticException.
	 */
	long nextRun(long currentTs, long timeWindow) {
		return (currentTs + timeWindow) / timeWindow * timeWindow;
	}

	@Override
	public synchronized void onSkillCall(CallValue call) {
		if (closed)
			return;

		log.debugv("onSkillCall {0}", call);

		// Calls passing Utils.isVMCall are accepted here along with inbound ones, while
		// onSkillCallStarted accepts inbound calls only.
		if ((Utils.isInboundCall(call) || Utils.isVMCall(call)) && call.getQueueType() == QueueType.SKILL) {
			if (settings.isInboundStatsEnabled()) {
				// Flushing first means a call arriving after a boundary is counted in the new
				// window rather than pushed with the old one.
				flushIfNecessary(System.currentTimeMillis());
				inboundStatsValueHolderSkill.onInboundCall(call);
			}
		}

	}

	@Override
	public synchronized void onSkillCallStarted(CallValue call) {
		if (closed)
			return;

		log.debugv("onSkillCallStarted {0}", call);

		if (Utils.isInboundCall(call) && call.getQueueType() == QueueType.SKILL) {
			if (settings.isInboundStatsEnabled()) {
				flushIfNecessary(System.currentTimeMillis());
				inboundStatsValueHolderSkill.onInboundCallStarted(call);
			}
		}

	}

	@Override
	public synchronized void onCampaignCall(CallValue call) {
		if (closed)
			return;

		log.debug("onCampaignCall " + call.toString());

		// AGENT-queue calls go only to the scorecard holder. An AGENT call that is neither inbound
		// nor outbound is dropped without the unknown-type warning.
		if (call.getQueueType() == QueueType.AGENT) {
			if (Utils.isInboundCall(call) || Utils.isOutboundCall(call)) {
				if (settings.isScorecardEnabled()) {
					flushIfNecessary();
					scorecardStatsValueHolder.onCampaignCall(call);
				}
			}
		} else if (Utils.isInboundCall(call)) {
			// Inbound calls with any other queue type, such as SKILL, are ignored here.
			if (call.getQueueType() == QueueType.CAMPAIGN) {
				if (settings.isInboundStatsEnabled()) {
					flushIfNecessary();
					inboundStatsValueHolderCampaign.onInboundCall(call);
				}
			}
		} else if (Utils.isOutboundCall(call)) {
			if (call.getQueueType() == QueueType.CAMPAIGN) {
				if (settings.isOutboundStatsEnabled()) {
					flushIfNecessary();
					outboundStatsValueHolder.onOutboundCall(call);
				}
			}
		} else {
			log.warn("Unknown call type: " + call.getCallType());
		}
	}

	@Override
	public synchronized void onCampaignCallStarted(CallValue call) {
		if (closed)
			return;

		if (Utils.isInboundCall(call)) {
			// Here the flush runs before the enabled checks, so it happens on every inbound or
			// outbound start. Inbound starts with any queue type except SKILL, AGENT included, go
			// to the campaign holder.
			flushIfNecessary();
			if (call.getQueueType() != QueueType.SKILL) {
				if (settings.isInboundStatsEnabled()) {
					inboundStatsValueHolderCampaign.onInboundCallStarted(call);
				}
			}
		} else if (Utils.isOutboundCall(call)) {
			flushIfNecessary();
			if (call.getQueueType() == QueueType.CAMPAIGN) {
				if (settings.isOutboundStatsEnabled()) {
					outboundStatsValueHolder.onOutboundCallStarted(call);
				}
			}
		} else {
			log.warn("Unknown call type: " + call.getCallType());
		}
	}

	@Override
	public synchronized void onSkillSnapshot(SkillSnapshotValue snapshot) {
		if (settings.isInboundStatsEnabled()) {
			flushIfNecessary(System.currentTimeMillis());
			inboundStatsValueHolderSkill.onSkillSnapshot(snapshot);
		}
	}

	/**
	 * Adds the agent to every active queue's set, creating missing sets, then removes it from
	 * every queue not listed. For example, agent 7 in queues {1,2} with new active {2,3} ends in 2
	 * and 3 and leaves 1. A null set removes the agent everywhere.
	 */
	private static void updateQueues(Map<Long, Set<Long>> queueAgents, Long agentId, Set<Long> activeQueues) {
		if (activeQueues != null) {
			for (Long queueId : activeQueues) {
				Set<Long> agents = queueAgents.get(queueId);
				if (agents == null) {
					agents = new HashSet<>();
					queueAgents.put(queueId, agents);
				}

				agents.add(agentId);
			}
		}

		for (Map.Entry<Long, Set<Long>> entry : queueAgents.entrySet()) {
			// Map entries are never removed, so a queue keeps an empty set after its last agent
			// leaves. Changing a value set while walking the entry set does not alter the map, so
			// the loop does not throw.
			if (entry.getValue().contains(agentId) && (activeQueues == null || !activeQueues.contains(entry.getKey()))) {
				entry.getValue().remove(agentId);
			}
		}

	}

	/**
	 * An inactive agent is passed as null active queues, which takes it out of every queue in all
	 * three maps.
	 */
	private void updateAgentStateQueues(AgentStatsValue newValue) {

		Long agentId = newValue.getAgentId();

		synchronized (inboundCampaignAgents) {
			updateQueues(inboundCampaignAgents, agentId,
					!newValue.isActiveState() ? null : newValue.getAssignedCampaignsInbound());
		}
		synchronized (outboundCampaignAgents) {
			updateQueues(outboundCampaignAgents, agentId,
					!newValue.isActiveState() ? null : newValue.getAssignedCampaignsOutbound());
		}
		synchronized (skillAgents) {
			updateQueues(skillAgents, agentId, !newValue.isActiveState() ? null : newValue.getAssignedSkills());
		}
	}

	/**
	 * True only when a previous state exists, both states carry event id 2 and their reasons match
	 * by Objects.equals, where two null reasons count as equal.
	 */
	private static boolean isSameNotReadyState(AgentStatsValue oldState, AgentStatsValue newState) {
		return oldState != null && oldState.getEventId() == 2 && newState.getEventId() == 2
				&& Objects.equals(oldState.getReason(), newState.getReason());
	}

	@Override
	public synchronized void onAgentStateChange(AgentStatsValue statsValue) {
		if (closed)
			return;

		// Flushing before recording places the event in the window it belongs to.
		flushIfNecessary();

		long agentId = statsValue.getAgentId();

		AgentStatsValue statValue = agentStateMap.get(agentId);
		if (settings.isAgentStatsEnabled()) {
			// statValue is the stored state from before this event, because the map is replaced
			// only further down.
			if (statValue != null && !statValue.isActiveState() && statsValue.getEventId() == 2) {
				// previous state was inactive: report a synthetic Login
				// at the new event's time first

				AgentStatsValue tmpStatsValue = new AgentStatsValue();
				tmpStatsValue.setAgentId(agentId);
				tmpStatsValue.setEventName("Login");
				tmpStatsValue.setTimestamp(statsValue.getTimestamp());

				agentStatsValueHolder.onAgentStateChange(tmpStatsValue);
			}

			// A repeated event matching isSameNotReadyState is kept from the agent stats holder.
			// The scorecard holder below still gets every event.
			if (!isSameNotReadyState(statValue, statsValue)) {
				agentStatsValueHolder.onAgentStateChange(statsValue);
			}

		}
		if (settings.isScorecardEnabled()) {
			scorecardStatsValueHolder.onAgentStateChange(statsValue);
		}

		reportStaff(statsValue);

		AgentStatsValue prev;
		// prev is returned by remove before the new state is stored, and it is passed to
		// handleAgentStateChange.
		synchronized (agentStateMap) {
			prev = agentStateMap.remove(agentId);
			agentStateMap.put(agentId, statsValue);
		}

		updateAgentStateQueues(statsValue);

		handleAgentStateChange(prev, statsValue);

		// Staffing is refreshed after the queue maps change, so the holders see this agent's new
		// assignments.
		this.updateStaffingInbound();
		this.updateStaffingOutbound();
	}

	/**
	 * Empty here; it receives the previous and new state after each recorded change and, being
	 * public and non-final, can be overridden.
	 */
	public void handleAgentStateChange(AgentStatsValue oldState, AgentStatsValue newState) {

	}

	private void reportStaff(AgentStatsValue statsValue) {
		// Only events with id 4 and an outbound or inbound call type are forwarded. An inbound one
		// goes to both the campaign and the skill holder.
		if (Utils.isOutboundCall(statsValue.getCallType()) && statsValue.getEventId() == 4) {
			if (this.settings.isOutboundStatsEnabled()) {
				outboundStatsValueHolder.onAgentStateChange(statsValue);
			}
		}

		if (Utils.isInboundCall(statsValue.getCallType()) && statsValue.getEventId() == 4) {
			if (this.settings.isInboundStatsEnabled()) {
				inboundStatsValueHolderCampaign.onAgentStateChange(statsValue);
				inboundStatsValueHolderSkill.onAgentStateChange(statsValue);
			}
		}
	}

	private void updateScorecardStaff() {
		if (settings.isScorecardEnabled()) {
			synchronized (agentStateMap) {
				if (!agentStateMap.isEmpty()) {
					for (Map.Entry<Long, AgentStatsValue> entry : agentStateMap.entrySet()) {
						AgentStatsValue value = entry.getValue();
						if (value.isLoggedIn())
							scorecardStatsValueHolder.onAgentStateChange(value);
					}
				}

			}
		}
	}

	@Override
	public synchronized void onCampaignListStatsChange(Collection<OutboundStatsValue> outboundStatValue) {

		if (closed)
			return;

		// One flush serves both holders and is skipped when neither stat is enabled.
		if (settings.isOutboundStatsEnabled() || settings.isListStatsEnabled()) {
			flushIfNecessary(System.currentTimeMillis());
		}

		if (settings.isOutboundStatsEnabled()) {
			outboundStatsValueHolder.onCampaignStatArrived(outboundStatValue);
		}

		if (settings.isListStatsEnabled()) {
			listStatsValueHolder.onCampaignStatArrived(outboundStatValue);
		}
	}

	@Override
	public synchronized String getWFMState() {
		// Each holder serializes itself, and the six strings are then wrapped in one WFMStateDTO
		// and serialized again with Gson.
		WFMStateDTO obj = new WFMStateDTO(inboundStatsValueHolderCampaign.toJSONString(), inboundStatsValueHolderSkill.toJSONString(),
				agentStatsValueHolder.toJSONString(), outboundStatsValueHolder.toJSONString(), listStatsValueHolder.toJSONString(),
				scorecardStatsValueHolder.toJSONString());
		return WFMStateDTO.toJSONString(obj);
	}

	/**
	 * Load the state from JSON and recreate the value holders from it
	 * 
	 * @param json
	 *            serialized state
	 */
	@Override
	public synchronized void setWFMState(String json) {
		WFMStateDTO dto = WFMStateDTO.fromJSON(json);

		// Replaces all six holders and resets every window from the current time. The agent state
		// map, queue-to-agent maps, sinks and resolver caches are kept.
		createValueHolders(dto);
	}

	@Override
	public void close() {
		log.info("Stopping VerintWfm for tenant " + settings.getTenantId());
		// closed is checked and set under the instance lock, so a second close only warns, and
		// handlers entering afterwards return early.
		synchronized (this) {
			if (closed) {
				log.warn("Already closed");
				return;
			}

			if (periodicExecutor != null) {
				periodicExecutor.shutdown();
				periodicExecutor = null;
			}

			closed = true;
		}
	}

}
