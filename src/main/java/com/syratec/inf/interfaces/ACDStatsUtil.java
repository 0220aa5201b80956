/*
 * Static JDBC helpers over one partition's ACD stats table, whose name StatsValue.getTableName
 * builds from the partition id and "acd_stats". getByUserGroupId reads one skill's rows into
 * ACDStatsValue objects, and deleteValues removes rows by id. Each method takes its connections
 * from the given ConnectionSupplier and closes them itself.
 */
package com.syratec.inf.interfaces;

import com.syratec.inf.stats.ConnectionSupplier;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jboss.logging.Logger;

/**
 * Reads and deletes the stored ACD queue stats of a partition (table acd_stats_&lt;partition&gt;).
 */
public class ACDStatsUtil {
	private static final Logger log = Logger.getLogger(ACDStatsUtil.class);

	/** All stored windows of the skill, ordered by window type and hour offset. */
	public static Collection<ACDStatsValue> getByUserGroupId(Long skillId, Long partitionId, ConnectionSupplier connSupplier) throws Exception {
		List<ACDStatsValue> result = new ArrayList<ACDStatsValue>();
		// Connection, statement and result set are closed by try-with-resources even when the
		// query throws. The exception then reaches the caller, and the rows read so far are not
		// returned.
		try (Connection conn = connSupplier.get();
			 PreparedStatement stmt = conn.prepareStatement("SELECT id, window_type, hour_offset, reset_time, total_calls,"
					 + " longest_queue_time FROM " + getACDTableName(partitionId)
					 + " WHERE user_group_fk = ? ORDER BY window_type, hour_offset")) {
			stmt.setLong(1, skillId);
			try (ResultSet rs = stmt.executeQuery()) {
				while (rs.next()) {
					ACDStatsValue v = new ACDStatsValue();
					v.setId(rs.getLong("id"));
					v.setWindowType(rs.getInt("window_type"));
					v.setHourOffset(rs.getInt("hour_offset"));
					v.setResetTime(rs.getLong("reset_time"));
					v.setTotalCalls(rs.getInt("total_calls"));
					v.setLongestQueueTime(rs.getLong("longest_queue_time"));
					// Skill and partition come from the arguments, since the query does not select
					// them.
					v.setUserGroupId(skillId);
					v.setPartitionId(partitionId);
					result.add(v);
				}
			}
		}
		return result;
	}

	/** Deletes the stored rows of the values; values never stored are skipped. */
	public static void deleteValues(List<ACDStatsValue> values, ConnectionSupplier connSupplier) throws Exception {
		for (ACDStatsValue v : values) {
			// A null or 0 id marks a value with no stored row, so nothing is deleted for it.
			if (v.getId() == null || v.getId() == 0L) {
				continue;
			}
			// Each value gets its own connection and statement. The table is taken from that
			// value's partition, so one list may span partitions. An exception stops the loop, and
			// the values after it are left in place.
			try (Connection conn = connSupplier.get();
				 PreparedStatement stmt = conn.prepareStatement("DELETE FROM " + getACDTableName(v.getPartitionId()) + " WHERE id = ?")) {
				stmt.setLong(1, v.getId());
				stmt.executeUpdate();
			}
			if (log.isDebugEnabled()) {
				log.debug("deleted ACD stats id=" + v.getId());
			}
		}
	}

	public static String getACDTableName(Long partitionId) {
		return StatsValue.getTableName(partitionId, "acd_stats");
	}
}
