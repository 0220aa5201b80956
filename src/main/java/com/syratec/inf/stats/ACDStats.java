/*
 * Per-skill ACD statistics built on CommonStats, plus the latest skill group snapshot. The
 * constructor copies the domain, partition and id generator from CustomerInfo, runs init() and,
 * when asked, loads the skill's stored rows. Snapshots follow a set-then-drain cycle:
 * setSkillSnapshot stores a changed snapshot and marks it unsent, getUnsentStateValues hands it
 * out once, and forceResend re-arms it. Once removeFromDB has run, flush no longer collects
 * queries. The snapshot, flush and removal methods are synchronized on the instance.
 */
package com.syratec.inf.stats;

import com.syratec.inf.interfaces.ACDStatsUtil;
import com.syratec.inf.interfaces.ACDStatsValue;
import com.syratec.inf.interfaces.IdGen;
import com.syratec.inf.interfaces.SkillGroupSnapshotValue;
import com.syratec.inf.interfaces.StatsValue;
import com.syratec.inf.interfaces.StatsWindow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.naming.NamingException;

import org.jboss.logging.Logger;

/**
 * ACDStats stores historical statistical information of an acd queue or
 * skillgroup.
 */
class ACDStats extends CommonStats {

	private static final Logger log = Logger.getLogger(ACDStats.class);

	private Long skillId = null;
	private Long domainId = null;
	private Long partitionId = null;

	private ConnectionSupplier connSupplier = null;
	private SkillGroupSnapshotValue stateValue;
	/**
	 * Starts true so that nothing is reported before a snapshot has been stored.
	 */
	private boolean stateValueSent = true;
	private boolean removedFlag = false;
	private IdGen idFactory = null;

	ACDStats(Long id, CustomerInfo info, ConnectionSupplier connSupplier,
			boolean load) throws NamingException {
		skillId = id;
		domainId = info.getDomainId();
		partitionId = info.getPartitionId();
		this.connSupplier = connSupplier;
		idFactory = info.getIdFactory();

		init();
		if (load) {
			loadFromDB();
		}
	}

	public long getSkillId() {
		return skillId;
	}

	/**
	 * Stores the snapshot and marks it unsent unless it equals the current one.
	 */
	public synchronized void setSkillSnapshot(
			SkillGroupSnapshotValue snapshot) {

		// A snapshot equal to the stored one leaves the flag alone, so repeating an unchanged
		// snapshot causes no second send. A null snapshot is stored but never drained, because
		// getUnsentStateValues skips null.
		if (stateValue != null && stateValue.equals(snapshot)) {
			return;
		}
		stateValue = snapshot;
		stateValueSent = false;
	}

	public synchronized void getUnsentStateValues(
			Vector<SkillGroupSnapshotValue> v) {
		// Adds at most one element per call; a second call adds nothing until setSkillSnapshot
		// stores a different snapshot or forceResend runs.
		if (!stateValueSent && stateValue != null) {
			v.add(stateValue);
			stateValueSent = true;

		}
	}

	/*
	 * Synchronized method that returns statistical info for a given time
	 * window. Only the lifetime window (type 0) is supported; other
	 * window types return null.
	 */
	public synchronized ACDStatsValue getStatsForWindow(int windowType) {
		if (windowType != 0) {
			return null;
		}

		return new ACDStatsValue(((ACDStatsValueHolder) lifeTimeStats)
				.getValue());
	}

	/*
	 * Created for use by base stats class while it's creating empty stats value
	 * holders.
	 */
	@Override
	protected BaseStatsValueHolder createEmptyStatsValue(int type, long resetTime) {
		ACDStatsValue v = new ACDStatsValue();
		// Both the window type and the hour offset are decoded by StatsValue from the single type
		// code.
		v.setWindowType(StatsValue.getWindowType(type));
		v.setHourOffset(StatsValue.getHourOffset(type));
		v.setUserGroupId(skillId);
		v.setPartitionId(partitionId);

		ACDStatsValueHolder vh = new ACDStatsValueHolder(idFactory, v);
		// The holder is reset without updateDb and then setSaved runs, so flush does not collect
		// an empty holder until an update marks it unsaved.
		vh.reset(resetTime, false);
		vh.setSaved();
		return vh;
	}

	/**
	 * Collects the queries for unsaved statistics unless the stats were removed.
	 */
	@Override
	public synchronized void flush(Collection<BaseStatsValueHolder.QueryData> sqlQueries) {

		if (removedFlag) {
			log.info("StatsManager Error: Trying to save removed statistics for agent "
					+ skillId);
			return;
		}

		// Each unsaved holder adds its insert or update query to sqlQueries and is marked saved as
		// it does so.
		getUnsavedStatsValues(sqlQueries);
	}

	@Override
	public synchronized void forceResend(Set<StatsWindow> subscribers) {
		super.forceResend(subscribers);
		// Re-arms a non-null snapshot so the next getUnsentStateValues delivers it again, even if
		// it is unchanged.
		stateValueSent = false;
	}

	public synchronized boolean loadedFromDB(ACDStatsValue v) {
		ACDStatsValueHolder vh = new ACDStatsValueHolder(idFactory, v);
		// loadFromDB treats a false result as a record to delete.
		return loadedFromDB(vh);
	}

	/*
	 * Loads stored statistical information for the skill from the database.
	 */
	protected void loadFromDB() {
		if (log.isDebugEnabled()) {
			log.debug("ACDStats.loadFromDB( userId=" + skillId + " )");
		}
		try {
			// Stored rows are fetched by skill and partition, and rows the holders do not take are
			// gathered and deleted in one call. Any exception is logged rather than thrown, so the
			// constructor completes with whatever was loaded.
			Collection<ACDStatsValue> stats = ACDStatsUtil.getByUserGroupId(skillId, partitionId, connSupplier);
			log.debug("stats found: " + stats.size());

			List<ACDStatsValue> recordsToDelete = new ArrayList<ACDStatsValue>();
			for (ACDStatsValue v : stats) {
				if (!loadedFromDB(v)) {
					recordsToDelete.add(v);
				}
			}

			if (recordsToDelete.size() > 0) {
				log.warn("removing " + recordsToDelete.size()
						+ " duplicate agent statistics records");
				ACDStatsUtil.deleteValues(recordsToDelete, connSupplier);
			}
		} catch (Exception e) {
			log.error("exception while loading agent stats: ", e);
		}
	}

	@Override
	synchronized void removeFromDB() {
		// The flag is set first so that later flush calls stop collecting queries. Marking every
		// holder modified makes getUnsavedStatsValues(null) return every value as a list, and that
		// list is then deleted.
		removedFlag = true;
		setModifiedFlagForAll();
		List<ACDStatsValue> list = getUnsavedStatsValues(null);
		try {
			if (log.isDebugEnabled()) {
				log.debug("removing " + list.size()
						+ " agent statistics records for user " + skillId);
			}
			ACDStatsUtil.deleteValues(list, connSupplier);
		} catch (Exception e) {
			log.error("Exception while removing stats for campaign " + skillId,
					e);
		}
	}

	public Long getPartition() {
		return partitionId;
	}
}
