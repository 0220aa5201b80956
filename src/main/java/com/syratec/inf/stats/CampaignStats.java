/*
 * Keeps one campaign's statistics: the windowed stats inherited from CommonStats, a live value
 * holder, list stats, a manager state value and, for outbound campaigns, performance stats.
 * Update, modify, reset and forceResend pass through to the performance stats when they exist, and
 * clear "sent" flags so the getUnsent* methods hand out fresh data once per change. Agent state
 * events feed a map of agents that yields the available-agent count stored in the list stats.
 * Campaign id 0 starts and stays marked as sent for runtime, list and state values, and list
 * updates are ignored for it. Once removeFromDB has run, flush no longer collects anything.
 */
package com.syratec.inf.stats;

import com.syratec.cc.interfaces.AgentStateDetails;
import com.syratec.cc.interfaces.CampaignListStatsValue;
import com.syratec.cc.interfaces.CampaignManagerStateValue;
import com.syratec.cc.interfaces.CampaignPerformanceStatsPeriod;
import com.syratec.cc.interfaces.CampaignPerformanceStatsProps;
import com.syratec.cc.interfaces.CampaignPerformanceStatsValue;
import com.syratec.cc.interfaces.CampaignStatsValue;
import com.syratec.inf.interfaces.CampaignStatsListener;
import com.syratec.inf.interfaces.CampaignStatsUtil;
import com.syratec.inf.interfaces.IdGen;
import com.syratec.inf.interfaces.StatsValue;
import com.syratec.inf.interfaces.StatsWindow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.naming.NamingException;

import org.jboss.logging.Logger;

/**
 * Almost every public method is synchronized on this instance, so listener callbacks and delegated
 * calls run while its lock is held.
 */
class CampaignStats extends CommonStats {
    private final static Logger log = Logger.getLogger(CampaignStats.class);

    /** should be set by a constructor */
    private Long campaignId = null;
    private Long domainId = null;
    private Long partitionId = null;
    private ConnectionSupplier connSupplier = null;

    /** caches */
    private boolean listStatsSent = false;
    private CampaignListStats listStats = null ;

    /**
     * Null unless the constructor was given isOutbound true; every method that delegates to it
     * checks for null first.
     */
    private final CampaignPerformanceStats campaignPerformanceStats;

    /**
     * Combined with the inherited sent flag in isSent; it is true from the start when the campaign
     * id is 0.
     */
    protected boolean runtimeSent = false;

    private CampaignStatsOptions options = null;
    private CampaignStatsValueHolder liveStats = null;

    /**
     * Last seen state per agent id, for agents assigned to this campaign; an agent leaves the map
     * when an event shows it is no longer assigned.
     */
    private final HashMap<Long, AgentStateDetails> agentStatus = new HashMap<Long, AgentStateDetails>();
    private CampaignManagerStateValue stateValue = null;
    private boolean stateValueSent = true;

    /**
     * Set by removeFromDB; after that, flush only logs an error.
     */
    private boolean removedFlag = false;

    public long getCampaignId() {
        return this.campaignId;
    }
    
    @Override
    public boolean isSent() {
        // Reports sent only when both the inherited windowed stats and the runtime values have
        // gone out.
        return this.sent && runtimeSent;
    }
    
    @Override
    public boolean isSaved() {
        return this.saved;
    }
    
    @Override
    public synchronized void forceResend( Set<StatsWindow> subscribers ) {
        super.forceResend(subscribers);
        if ( this.campaignPerformanceStats != null ) {
            this.campaignPerformanceStats.forceResend(subscribers);
        }
        // The base resend marks the windows unsent; campaign 0 keeps its runtime, list and state
        // values marked as sent, while any other campaign will send them again on the next
        // getUnsent* call.
        runtimeSent = campaignId == 0;
        listStatsSent = campaignId == 0;
        stateValueSent = campaignId == 0;
    }
    
    public synchronized void getUnsentListStats(
            Map<Integer, Vector<CampaignListStatsValue>> v) {
        // Sends when list stats changed since the last send, or when listStats.checkInterval()
        // returns true even though nothing changed.
        if  (!listStatsSent || listStats.checkInterval()) {
            Iterator<Map.Entry<Integer, Vector<CampaignListStatsValue>>> iter = v.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Integer, Vector<CampaignListStatsValue>> me = iter.next();
                // key is the step length in minutes
                listStats.getStats(
                        me.getValue(),
                        me.getKey() * 1000 * 60,
                        1, true, true);
            }
            listStatsSent = true;
        }
    }

    public synchronized void getListStats(List<CampaignListStatsValue> v, int step, int maxSteps,
            boolean allowAllLists, boolean allowIndividualLists) {
        listStats.getStats(v, step, maxSteps, allowAllLists, allowIndividualLists);
    }

    public synchronized void getUnsentStateValues( Vector<CampaignManagerStateValue> v ) {
        if ( !stateValueSent ) {
            // Queues one value built from the current state and marks it sent, so each change is
            // handed out once.
            v.add( new CampaignManagerStateValue( stateValue) );
            stateValueSent = true;
        }
    }
    
    @Override
    protected boolean loadedFromDB(BaseStatsValueHolder stats) {
        // A record with window type 0 also replaces liveStats with that holder's cloneForSend
        // result; every record still goes to the base class.
        if ( stats.getWindowType() == 0 ) {
            this.liveStats = (CampaignStatsValueHolder) stats.cloneForSend();
        }
        return super.loadedFromDB( stats );
    }
    
    public synchronized void onCampaignVisualIvrEvent( boolean started ) {
        // A start adds one active visual IVR and a stop subtracts one; either way the state value
        // must be sent again.
        int delta = started ? 1 : -1;
        stateValue.setActiveVisualIvrs( stateValue.getActiveVisualIvrs() + delta );
        stateValueSent = false;
    }
    
    public synchronized void updateLiveStats( StatsUpdateEvent event ) {
        event.apply( liveStats );
        // Every event changes liveStats, but only call-stats events notify listeners.
        if ( event instanceof CallStatsUpdateEvent ) {
            notifyListeners();
        }
    }
    
    private void notifyListeners() {
        // make a clone of CampaignStatsValue
        CampaignStatsValue v = new CampaignStatsValue( liveStats.getValue() );
        for( CampaignStatsListener listener : listeners ) {
            listener.onCampaignStatsChanged(v);
        }
    }
    
    public synchronized void resetLiveStats( long timeStamp ) {
        liveStats.reset(timeStamp,false);
        notifyListeners();
    }
    
    private Set<CampaignStatsListener> listeners = new HashSet<CampaignStatsListener>();

    public synchronized void addListener( CampaignStatsListener listener ) {
        listeners.add( listener );
    }
    
    public synchronized void removeListener( CampaignStatsListener listener ) {
        listeners.remove( listener );
    }
    
    public synchronized CampaignStatsValue getLiveStats() {
        return ((CampaignStatsValueHolder)liveStats.cloneForSend()).getValue();
    }

    public synchronized CampaignPerformanceStatsValue getPerformanceStatsValue(CampaignPerformanceStatsProps props) {
        // SINCE_MIDNIGHT reads the current day from a window of type 3 at the requested hour
        // offset; any other period returns the full outbound performance value, or null when there
        // are no performance stats.
        if (props.period == CampaignPerformanceStatsPeriod.SINCE_MIDNIGHT) {
            StatsWindow hourWnd = new StatsWindow(3, props.getHourOffset(), 0);

            CampaignStatsValue csv = (CampaignStatsValue) getCurrentDayStats(hourWnd).getValue();
            return new CampaignPerformanceStatsValue(null, 3, hourWnd.getHourOffset(), csv.getResetTime(),
                    csv.getTotalCalls(), partitionId, csv.getCallsAbandoned(), csv.getCallsConnected(), campaignId);
        } else {
            if (campaignPerformanceStats != null) {
                return campaignPerformanceStats.getFullCampaignPerformanceStatsValue();
            }
        }
        return null;
    }

    public synchronized CampaignPerformanceStats getPerformanceStats() {
        return campaignPerformanceStats;
    }

    CampaignStats(
        Long campaignId,
        CustomerInfo customerInfo,
        ConnectionSupplier connSupplier,
        CampaignStatsOptions options,
        boolean load,
        Boolean isOutbound
    ) throws NamingException {
        // Options are required, and the check runs before any field is assigned.
        if ( options == null ) {
            throw new NullPointerException();
        }
        this.options = options;
        this.campaignId = campaignId;
        this.domainId = customerInfo.getDomainId();
        this.partitionId = customerInfo.getPartitionId();
        this.connSupplier = connSupplier;
        this.idFactory = customerInfo.getIdFactory();

        this.stateValue = new CampaignManagerStateValue( campaignId );
        listStats = new CampaignListStats( campaignId );
        // Campaign 0 begins with runtime and state values counted as sent, so they are never
        // queued for it.
        this.runtimeSent = (campaignId == 0);
        stateValueSent = (campaignId == 0);
        
        {
            CampaignStatsValue liveStatsValue = new CampaignStatsValue();
            liveStatsValue.setCampaignId( campaignId );
            liveStats = new CampaignStatsValueHolder(this.idFactory, liveStatsValue, options); 
        }
        
        // init and loadFromDB run after campaignId, partitionId, connSupplier, idFactory, options
        // and liveStats are assigned, because loading and createEmptyStatsValue read those fields.
        init( );
        if ( load ) {
            loadFromDB( );
        }

        // A null isOutbound counts as not outbound.
        if ( isOutbound != null && isOutbound ) {
            campaignPerformanceStats = new CampaignPerformanceStats(campaignId, customerInfo, connSupplier, load);
        } else {
            campaignPerformanceStats = null;
        }
    }


    public void setOptions( CampaignStatsOptions options ) {
        if ( options == null ) {
            throw new NullPointerException();
        }
        CampaignStatsOptions oldOptions = this.options;
        // Locks the previous options object rather than this instance while the reference is
        // swapped; this method is not synchronized.
        synchronized( oldOptions ) {
            this.options = options;
        }
    }

    public synchronized void updateListStats(Collection<CampaignListStatsValue> list )  {
        // process list stats only for campaigns
        if ( campaignId != 0 && addListStats(list) ) {
            // statistics for this campaign have been changed
            // mark appropriate flags invalid
            listStatsSent = false;
            // Clearing the inherited flag too makes isSent report false until the list stats go
            // out.
            sent = false;
        }
    }

    @Override
    public synchronized void modify( StatsModifier modifier ) {
        super.modify(modifier);
        if ( this.campaignPerformanceStats != null ) {
            this.campaignPerformanceStats.modify( modifier );
        }
        // The same modifier reaches the base windows, the performance stats and the live holder.
        modifier.apply( this.liveStats );
    }

    @Override
    protected BaseStatsValueHolder createEmptyStatsValue(
        int resetType, long resetTime) {
        CampaignStatsValue v = new CampaignStatsValue();
        // resetType carries both the window type and the hour offset, which StatsValue decodes.
        v.setWindowType( StatsValue.getWindowType(resetType) );
        v.setHourOffset( StatsValue.getHourOffset(resetType) );
        v.setCampaignId( campaignId );
        v.setPartitionId( partitionId );
        CampaignStatsValueHolder vh = new CampaignStatsValueHolder(idFactory, v, options);
        // The new holder starts at resetTime and is marked saved.
        vh.reset(resetTime, false);
        vh.setSaved();
        return vh;
    }

    @Override
    public synchronized void flush(
            Collection<BaseStatsValueHolder.QueryData> updateQueries)
    {
        // After removal nothing is added to updateQueries, so stats already deleted are not
        // written again.
        if ( this.removedFlag ) {
            log.info("StatsManager Error: Trying to save removed statistics for campaign " + campaignId);
        } else {
            getUnsavedStatsValues(updateQueries);
        }
    }

    public synchronized boolean loadedFromDB( CampaignStatsValue v ) {
        // Wraps the raw database value with the current idFactory and options, then uses the
        // override that may also seed liveStats.
        CampaignStatsValueHolder vh = new CampaignStatsValueHolder( idFactory ,v, options );
        return loadedFromDB(vh);
    }

    protected boolean addListStats(Collection<CampaignListStatsValue> list) {
        listStats.add(list);
        // Always reports a change, so every list update marks the list stats and the campaign
        // unsent.
        return true;
    }

    @Override
    public synchronized void reset( long timeStamp ) {
        super.reset(timeStamp);
        if (campaignPerformanceStats != null) {
            campaignPerformanceStats.reset(timeStamp);
        }
        // The base windows and performance stats are reset first, then the list stats, and both
        // flags are cleared.
        listStats.reset();
        listStatsSent = false;
        sent = false;
    }

    protected void loadFromDB() {
        if ( log.isDebugEnabled() ) {
            log.debug("CampaignStats.loadFromDB( campaignId=" + campaignId + " )");
        }
        try {
            Collection<CampaignStatsValue> stats;
            stats = CampaignStatsUtil.getByCampaignId( campaignId, partitionId, connSupplier );
            log.debug("found " + stats.size() + " records ");
            List<CampaignStatsValue> recordsToDelete = new ArrayList<CampaignStatsValue>();
            Iterator<CampaignStatsValue> iter = stats.iterator();
            while( iter.hasNext() ) {
                CampaignStatsValue v = iter.next();
                // Records that loadedFromDB rejects are collected and deleted in one call; the log
                // calls them duplicates.
                if ( !loadedFromDB(v) ) {
                    recordsToDelete.add( v );
                }
            }
            if ( !recordsToDelete.isEmpty() ) {
                log.warn("removing " + recordsToDelete.size() + " duplicate campaign statistics records");
                CampaignStatsUtil.deleteValues(recordsToDelete, connSupplier);
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so the constructor finishes with whatever was
            // loaded.
            log.error("exception while loading campaign stats: ", e);
        }
    }

    @Override
    synchronized void removeFromDB() {
        // The flag is set before deleting so that any later flush skips this campaign; every value
        // is marked modified, and the unsaved values collected are then deleted.
        this.removedFlag = true;
        setModifiedFlagForAll();

        List<CampaignStatsValue> list = getUnsavedStatsValues(null);

        try {
            if (log.isDebugEnabled()) {
                log.debug("removing " + list.size() + " campaign statistics records for campaign " + campaignId);
            }
            CampaignStatsUtil.deleteValues(list, connSupplier);
            if (campaignPerformanceStats != null) {
                campaignPerformanceStats.removeFromDB();
            }
        } catch (Exception e) {
            log.error("Exception while removing stats for campaign " + campaignId, e);
        }
    }

    @Override
    public synchronized void update(StatsUpdateEvent event) {
        if (event instanceof AgentStateUpdateEvent) {
            AgentStateUpdateEvent e = (AgentStateUpdateEvent) event;
            // The agent counts as removed when the new state's assigned campaigns do not include
            // this campaign id; the base and performance updates still run for every event type.
            boolean removedFromCampaign = !e.newStateDetails.getAssignedCampaigns().contains(campaignId);
            updateStatsForAgentStateChange(
                    e.getAgentId(),
                    e.getOldState(),
                    e.getNewState(),
                    e.getTimestamp(),
                    removedFromCampaign
            );
        }
        super.update(event);

        if (campaignPerformanceStats != null) {
            campaignPerformanceStats.update(event);
        }
    }

    synchronized void removeAgentFromStateMap(Long agentId) {
        agentStatus.remove(agentId);
    }

    private void updateStatsForAgentStateChange(
            Long agentId,
            AgentStateDetails oldState,
            AgentStateDetails newState,
            long time,
            boolean removedFromCampaign
    ) {
        // capture only those events that really change
        // agent status in the campaign
        AgentStateDetails currState = agentStatus.get(agentId);
        // Recounts only for an agent not seen yet, a changed state, or a removal; a repeated
        // identical state is skipped.
        if (
                (currState == null) ||
                        (!currState.equals(newState)) ||
                        removedFromCampaign
                ) {

            int availableCount = 0;

            if (removedFromCampaign) {
                if (log.isDebugEnabled()) {
                    log.debug("CampaignStats: agent " + agentId + " has been removed from campaign " + campaignId);
                }

                agentStatus.remove(agentId);
            } else {
                if (log.isDebugEnabled() && agentStatus.get(agentId) == null) {
                    log.debug("CampaignStats: agent " + agentId + " has been added to campaign " + campaignId
                            + " (state=" + newState.getState() + ")");
                }

                agentStatus.put(agentId, newState);
            }

            // Counts agents in state 1 that are ready for calls: with one agent in state 1 and
            // ready, one in state 1 and not ready, and one in state 2, the count is 1.
            for (AgentStateDetails st : agentStatus.values()) {
                switch (st.getState()) {
                    case 1 :
                        if ( st.isReadyForCalls() ) {
                            availableCount++;
                        }
                }
            }

            // A true result means the count changed, so the list stats and the campaign must be
            // sent again.
            if (listStats.setAvailableAgentsCount(availableCount)) {
                // available agents count changed
                listStatsSent = false;
                sent = false;
            }
        }
    }

    public Long getPartition() {
        return partitionId;
    }

    /**
     * Assigned in the constructor before liveStats or any empty holder is built.
     */
    private IdGen idFactory = null;
}
