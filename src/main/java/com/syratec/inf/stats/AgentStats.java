/*
 * Keeps one agent's current state value and lifetime statistics in memory, building on CommonStats
 * for the window holders. The constructor copies identifiers from CustomerInfo, calls init, and
 * optionally loads stored rows, deleting any that loadedFromDB rejects. setStateValue stores a
 * changed state and marks it unsent; getUnsentStateValues hands it out once and sets the mark
 * again, and forceResend clears it. flush and removeFromDB share removedFlag: once removal has
 * run, every later flush only logs and returns. The state and flush methods synchronize on the
 * instance.
 */
package com.syratec.inf.stats;

import com.syratec.cc.interfaces.AgentStateValue;
import com.syratec.inf.interfaces.AgentStatsUtil;
import com.syratec.inf.interfaces.AgentStatsValue;
import com.syratec.inf.interfaces.IdGen;
import com.syratec.inf.interfaces.StatsValue;
import com.syratec.inf.interfaces.StatsWindow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.naming.NamingException;

import org.jboss.logging.Logger;

/**
 * Holds agent statistics in memory. The statistics are stored here for the while agent is
 * logged in. 
 * Set first user state using <code>setStateValue</code>
 * Replace current state with new one using <code>setStateValue</code>  
 * Obtain current statistics by calling <code>getStatsForWindow(int windowType)</code>
 */
public class AgentStats extends CommonStats {

	private static final Logger log =  Logger.getLogger(AgentStats.class);

	private Long agentId;  
    private Long domainId;
    private Long partitionId;
    private ConnectionSupplier connSupplier;
    private IdGen idFactory;
	private AgentStateValue stateValue;
	/**
	 * Starts true, so nothing is reported by getUnsentStateValues until a first state has been
	 * set.
	 */
	private boolean stateValueSent = true;
	/**
	 * Set only by removeFromDB and never cleared, so it blocks flushes for the rest of this
	 * object's life.
	 */
	private boolean removedFlag = false;

	AgentStats(Long id,
			CustomerInfo custInfo,
			ConnectionSupplier connSupplier,
			boolean loadFromDb) throws NamingException
	{
		this.agentId = id;
		this.domainId = custInfo.getDomainId();
		this.partitionId = custInfo.getPartitionId();
		this.connSupplier = connSupplier;
		this.idFactory = custInfo.getIdFactory();
		// init runs before loadFromDB so stored rows are merged into whatever init has prepared.
		init();

		if( loadFromDb ){
			loadFromDB();
		}
	}

	public long getAgentId() {
		return agentId;
	}

	public synchronized void setStateValue( AgentStateValue currentState ){
		//don't store state value if it equals the current one
		if(stateValue != null && stateValue.equals(currentState) ){
			// Returning here also leaves stateValueSent untouched, so an identical state is not
			// reported a second time.
			return;
		}

		stateValue = currentState;
		stateValueSent = false;
	}

	public synchronized AgentStateValue getStateValue(){
		return stateValue;
	}

	public synchronized Set<Long> getAssignedCampaigns(){
		if( stateValue == null ) {
			return Collections.emptySet();
		} else {
			// A new HashSet of the key set is returned, so the caller's set does not follow later
			// state changes.
			return new HashSet<Long>(stateValue.getAssignedCampaigns().keySet());
		}
	}

	public synchronized void getUnsentStateValues( Vector<AgentStateValue> v )
	{
		if( !stateValueSent && stateValue != null ){
			// A new AgentStateValue built from the stored one goes into the vector, so the caller
			// never holds the instance kept here.
			v.add( new AgentStateValue( stateValue) );
			stateValueSent = true;
		}
	}

	public synchronized AgentStatsValue getStatsForWindow( int windowType ){
		// Only window type 0, the lifetime window backed by lifeTimeStats, is served; any other
		// type gets null.
		if(windowType != 0) {
			return null;
		}

		return new AgentStatsValue(((AgentStatsValueHolder) lifeTimeStats).getValue());
	}

	protected BaseStatsValueHolder createEmptyStatsValue(int type, long resetTime )
    {
        AgentStatsValue v = new AgentStatsValue();
        v.setWindowType(StatsValue.getWindowType(type));
        v.setHourOffset(StatsValue.getHourOffset(type));
        v.setUserId(agentId);
        v.setPartitionId(partitionId);
        AgentStatsValueHolder vh = new AgentStatsValueHolder(idFactory, v);
        // Reset without a database update and then marked saved, so an empty holder is not written
        // until data is added to it.
        vh.reset( resetTime, false );
        vh.setSaved();
        return vh;
    }

	public synchronized void flush( Collection<BaseStatsValueHolder.QueryData> updateQueries ){
		if(  removedFlag ){
			log.info("StatsManager Error: Trying to save removed statistics for agent " + agentId );
			return; //no more flushes are allowed for this record
		}

		getUnsavedStatsValues( updateQueries );
	}

	public synchronized void forceResend( Set<StatsWindow> subscribers )
	{
		super.forceResend( subscribers );
		stateValueSent = false; //make sure that state is resent as well
	}

	public synchronized boolean loadedFromDB( AgentStatsValue v ){
		AgentStatsValueHolder vh = new AgentStatsValueHolder(idFactory, v);
		return loadedFromDB( vh );
	}

	protected void loadFromDB(){

		if( log.isDebugEnabled() )
			log.debug("AgentStats.loadFromDB( userId=" + agentId + " )");

		try
		{
			Collection<AgentStatsValue> stats = AgentStatsUtil.getByUserId(agentId, partitionId, connSupplier );
            log.debug("stats found: "+stats.size());

			List<AgentStatsValue> recordsToDelete = new ArrayList<AgentStatsValue>();

			for( AgentStatsValue v : stats ){
				// A row that loadedFromDB does not accept is treated as a duplicate and deleted
				// below.
				if(!loadedFromDB( v )) {
					recordsToDelete.add(v);
				}
            }
			if( !recordsToDelete.isEmpty() ) {
			    log.warn("removing "+recordsToDelete.size()+ " duplicate agent statistics records");
			    AgentStatsUtil.deleteValues(recordsToDelete, connSupplier);
			}
		}
		catch( Exception e )
		{
			// Any failure is only logged; the agent keeps whatever statistics had been merged
			// before it.
			log.error("exception while loading agent stats: ", e );
		}
	}

	synchronized void removeFromDB(){
		removedFlag = true;
		setModifiedFlagForAll();
		// With null passed for the query collection, the holders hand back their value objects
		// instead of SQL, and those values are what gets deleted.
		List<AgentStatsValue> list = getUnsavedStatsValues(null);

		try
		{
			if(log.isDebugEnabled())
				log.debug("removing "+list.size()+ " agent statistics records for user "+agentId);

			AgentStatsUtil.deleteValues(list, connSupplier);
		}
		catch( Exception e )
		{
			log.error("Exception while removing stats for campaign "+agentId,e);
		}
	}
}
