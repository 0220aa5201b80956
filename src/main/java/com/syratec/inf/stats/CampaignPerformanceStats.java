/*
 * Keeps call statistics for one campaign in a single thirty-day window, held in thirtyDaysStats.
 * Stored rows can be loaded at construction and merged into that window, and any row the window
 * does not accept is deleted. Call events go through update() into the window. flush() gathers SQL
 * for unsaved holders, and getUnsentStateValues() sums every holder into one value for sending.
 * After removeFromDB() runs, the removed flag makes later flushes log and return without emitting
 * anything.
 */
package com.syratec.inf.stats;

import com.syratec.cc.interfaces.CampaignPerformanceStatsValue;
import com.syratec.inf.interfaces.CampaignPerformanceStatsUtil;
import com.syratec.inf.interfaces.IdGen;
import com.syratec.inf.interfaces.StatsValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.jboss.logging.Logger;

class CampaignPerformanceStats extends CommonStats {

	private static final Logger log = Logger.getLogger(CampaignPerformanceStats.class);

	private final Long campaignId; 
	private final Long partitionId;
	private final ConnectionSupplier connSupplier;
	private final IdGen idFactory;
	private boolean removedFlag = false;
	
	protected TimezoneRangedStats thirtyDaysStats = null;

	/**
	 * Order matters here: loadedFromDB dereferences thirtyDaysStats, so the window must be set up
	 * before loadFromDB runs. With load false the window starts empty.
	 */
	CampaignPerformanceStats(Long campaignId,  CustomerInfo info, ConnectionSupplier connSupplier, boolean load ) 
	{
		this.campaignId = campaignId;
		this.partitionId = info.getPartitionId();
		this.connSupplier = connSupplier;
		this.idFactory = info.getIdFactory();
		init();
		if( load ) {
			loadFromDB();
		}
	}

    @Override
	public void init( long currentTime ) {
		// window type 6: thirty days
		thirtyDaysStats = new TimezoneRangedStats( 6, currentTime );
	}

    /**
     * Every stored row that loadedFromDB rejects is treated as a duplicate and deleted. Exceptions
     * are only logged, so construction completes even with partial or no data.
     */
    protected void loadFromDB() 
    {
		if (log.isDebugEnabled()) {
			log.debug("loadFromDB( campaignId=" + campaignId + " )");
		}
		try 
		{
			Collection<CampaignPerformanceStatsValue> stats = CampaignPerformanceStatsUtil.getByCampaignId(campaignId, partitionId,
					connSupplier);

			log.debug("stats found: " + stats.size());
			List<CampaignPerformanceStatsValue> recordsToDelete = new ArrayList<CampaignPerformanceStatsValue>();
			for( CampaignPerformanceStatsValue v : stats ) {
				if( !loadedFromDB( v ) ) {
					recordsToDelete.add( v );
				}
			}
			if( recordsToDelete.size() > 0 ) {
				log.warn("removing " + recordsToDelete.size() + " duplicate records");
				CampaignPerformanceStatsUtil.deleteValues(recordsToDelete, connSupplier);
			}
		} 
		catch( Exception e ) 
		{
			log.error( "exception while loading agent stats: ", e );
		}
	}

    @Override
	protected boolean loadedFromDB( BaseStatsValueHolder stats )  
		{
			// The holder's next reset time is rebuilt from its stored reset time before the window
			// decides whether to keep it.
			stats.setNextResetTimeForStartTime( stats.getResetTime() );
			int windowType = stats.getWindowType();
			switch( windowType ) {
			case 6:
				return thirtyDaysStats.loadedFromDB( stats );	
			default:
				break;
			}
			// Rows with any window type other than 6 return false, so loadFromDB deletes them.
			return false;
		}
	 
	protected synchronized boolean loadedFromDB( CampaignPerformanceStatsValue v ) 
	{
		CampaignPerformanceStatsValueHolder vh = new CampaignPerformanceStatsValueHolder(idFactory, v);
		return loadedFromDB(vh);
	}
	
	/**
	 * type packs a window type and an hour offset, which StatsValue splits apart. The reset passes
	 * updateDb false, and the holder is then marked saved, so the empty row yields no query until
	 * it changes.
	 */
	BaseStatsValueHolder createEmptyStatsValue(int type, long resetTime) {
		CampaignPerformanceStatsValue v = new CampaignPerformanceStatsValue();
		v.setWindowType( StatsValue.getWindowType( type ) );
		v.setHourOffset( StatsValue.getHourOffset( type ) );
		v.setCampaignId( campaignId );
		v.setPartitionId(this.partitionId);

		CampaignPerformanceStatsValueHolder vh = new CampaignPerformanceStatsValueHolder(idFactory, v);
		vh.reset(resetTime, false);
		vh.setSaved();
		return vh;
	}
	
	public synchronized void flush( Collection<BaseStatsValueHolder.QueryData> updateQueries ) {
		if( removedFlag ) {
			log.info("StatsManager Error: Trying to save removed performance statistics for campaign " + campaignId );
			return;
		}

		// Because the collection is non-null, each unsaved holder appends insert or update SQL to
		// it instead of adding its value object to the list.
		getUnsavedStatsValues( updateQueries );	
	}
	
	protected List<CampaignPerformanceStatsValue> getUnsavedStatsValues( Collection<BaseStatsValueHolder.QueryData> sqlQueries ) 
	 {
		ArrayList<CampaignPerformanceStatsValue> list = new ArrayList<CampaignPerformanceStatsValue>();
		// This checks the object-level saved flag. Setting it afterwards makes an immediate second
		// call emit nothing.
		if( !isSaved() ) {
			thirtyDaysStats.getUnsavedStatsValues( list, sqlQueries );
			setSaved();
		}

		return list;
	}

	/**
	 * Adds at most one aggregated value per call, and only while the unsent flag is set.
	 */
	public synchronized void getUnsentStateValues(Vector<CampaignPerformanceStatsValue> v) {
		if( !isSent() ) {
			v.add( getFullCampaignPerformanceStatsValue() );
			setSent();
		}
	}

	public Long getCampaignId() {
		return campaignId;
	}

	@Override
	synchronized void removeFromDB() 
	{
		// This is set first, so any flush that runs after removal skips saving.
		removedFlag = true;

		setModifiedFlagForAll();
		// Passing null makes each unsaved holder add its value object rather than SQL, which
		// yields the rows to delete.
		List<CampaignPerformanceStatsValue> list = getUnsavedStatsValues( null );

		try {
			if( log.isDebugEnabled() ) {
				log.debug("removing " +  list.size() + " statistics records for campaign " + campaignId );
			}
			CampaignPerformanceStatsUtil.deleteValues( list,  connSupplier );
		} catch( Exception e ) {
			log.error( "Exception while removing stats for campaign " + campaignId, e );
		}
	}

	/**
	 * The modifier runs on each holder, and the whole object is then flagged as modified.
	 */
	public synchronized void modify(StatsModifier modifier) {
		for( BaseStatsValueHolder bsvh : thirtyDaysStats.getValues() ) {
			modifier.apply( bsvh );
		}
		setModified();
	}
	

	public synchronized CampaignPerformanceStatsValue getFullCampaignPerformanceStatsValue() { 
		CampaignPerformanceStatsValue totalStats = new CampaignPerformanceStatsValue();
		totalStats.setCampaignId( campaignId );

		for( BaseStatsValueHolder bsvh : thirtyDaysStats.getValues() ) {
			// The cast relies on the window holding only CampaignPerformanceStatsValueHolder
			// instances, which is what loadedFromDB and createEmptyStatsValue create.
			CampaignPerformanceStatsValueHolder holder = (CampaignPerformanceStatsValueHolder)bsvh;
			totalStats.addStats( holder.getValue() );
		}

		return totalStats;
	}

	public synchronized void update(StatsUpdateEvent event ) {
		thirtyDaysStats.update( event );
	}

	/**
	 * The window's reset is followed by setModified, so the next flush considers its holders
	 * again.
	 */
	public synchronized void reset( long timeStamp ) {
		thirtyDaysStats.reset(timeStamp);
		setModified();
	}
	
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("CampaignPerformanceStats dump (sent:" + this.sent + " saved:" + this.saved + ") \n");
		buf.append("\t");
		buf.append( thirtyDaysStats.toString() );
		buf.append("\n");
		return buf.toString();
	}
}
