/*
 * Static JDBC helpers over one partition's agent stats table, named by StatsValue.getTableName
 * from the partition id and "agent_stats". getByUserId reads every stored window of one agent into
 * AgentStatsValue objects, decoding the three binary counter columns into maps. deleteValues
 * removes stored rows by id, one connection per value. Both methods take connections from the
 * given ConnectionSupplier and close them themselves.
 */
package com.syratec.inf.interfaces;

import com.syratec.inf.stats.ConnectionSupplier;
import com.syratec.util.IntIntMap;
import com.syratec.util.LongIntMap;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jboss.logging.Logger;

/**
 * Reads and deletes the stored agent stats of a partition (table agent_stats_&lt;partition&gt;).
 */
public class AgentStatsUtil {
	private static final Logger log = Logger.getLogger(AgentStatsUtil.class);

	/** All stored windows of the agent, ordered by window type and hour offset. */
	public static Collection<AgentStatsValue> getByUserId(Long userId, Long partitionId, ConnectionSupplier connSupplier) throws Exception {
		List<AgentStatsValue> result = new ArrayList<AgentStatsValue>();
		try (Connection conn = connSupplier.get();
			 PreparedStatement stmt = conn.prepareStatement("SELECT id, window_type, hour_offset, reset_time, total_calls,"
					 + " total_call_charges, sum_call_time, sum_session_time, sum_wrap_time, num_breaks, sum_break_time,"
					 + " call_type_counter, disposition_counter, campaign_counter, calls_answered, calls_handled,"
					 + " hold_counter, acw_counter, sum_idle_time, occupancy, utilization, login_time,"
					 + " sum_internal_call_time, sum_vm_processing_time, sum_vm_ready_time, processed_vms_count,"
					 + " sum_hold_time, sum_preview_time, calls_skipped_in_preview FROM " + getAgentTableName(partitionId)
					 + " WHERE user_fk = ? ORDER BY window_type, hour_offset")) {
			stmt.setLong(1, userId);
			try (ResultSet rs = stmt.executeQuery()) {
				while (rs.next()) {
					// The counter columns hold serialized maps. A SQL NULL becomes a null map,
					// which getIntCalls, getPreviewCallCount and getVMCallCount count as 0.
					byte[] callTypes = rs.getBytes("call_type_counter");
					byte[] dispositions = rs.getBytes("disposition_counter");
					byte[] campaigns = rs.getBytes("campaign_counter");
					// The arguments must follow the order of the AgentStatsValue constructor
					// exactly. Swapping two longs or two ints would still compile but put values
					// in the wrong fields. userId and partitionId come from this method's
					// arguments, because the query does not select them.
					result.add(new AgentStatsValue(rs.getLong("id"), rs.getInt("window_type"), rs.getInt("hour_offset"),
							rs.getLong("reset_time"), rs.getInt("total_calls"), rs.getDouble("total_call_charges"),
							rs.getLong("sum_call_time"), rs.getLong("sum_session_time"), rs.getLong("sum_wrap_time"),
							rs.getInt("num_breaks"), rs.getLong("sum_break_time"),
							callTypes == null ? null : IntIntMap.fromByteArray(callTypes),
							dispositions == null ? null : LongIntMap.fromByteArray(dispositions),
							campaigns == null ? null : LongIntMap.fromByteArray(campaigns),
							rs.getInt("calls_answered"), rs.getInt("calls_handled"), rs.getInt("hold_counter"),
							rs.getInt("acw_counter"), userId, rs.getLong("sum_idle_time"), rs.getDouble("occupancy"),
							rs.getDouble("utilization"), rs.getLong("login_time"), rs.getLong("sum_internal_call_time"),
							rs.getLong("sum_vm_processing_time"), rs.getLong("sum_vm_ready_time"),
							rs.getLong("processed_vms_count"), rs.getLong("sum_hold_time"), rs.getLong("sum_preview_time"),
							rs.getInt("calls_skipped_in_preview"), partitionId));
				}
			}
		}
		// An agent with no stored rows gives an empty list, never null.
		return result;
	}

	/** Deletes the stored rows of the values; values never stored are skipped. */
	public static void deleteValues(List<AgentStatsValue> values, ConnectionSupplier connSupplier) throws Exception {
		for (AgentStatsValue v : values) {
			// A null or 0 id marks a value never stored, so it is skipped.
			if (v.getId() == null || v.getId() == 0L) {
				continue;
			}
			// Each value opens its own connection. The table comes from the value's own partition
			// id, so one list may span partitions. An exception stops the loop, and the values
			// after it are left in place.
			try (Connection conn = connSupplier.get();
				 PreparedStatement stmt = conn.prepareStatement("DELETE FROM " + getAgentTableName(v.getPartitionId()) + " WHERE id = ?")) {
				stmt.setLong(1, v.getId());
				stmt.executeUpdate();
			}
			if (log.isDebugEnabled()) {
				log.debug("deleted agent stats id=" + v.getId());
			}
		}
	}

	public static String getAgentTableName(Long partitionId) {
		return StatsValue.getTableName(partitionId, "agent_stats");
	}
}
