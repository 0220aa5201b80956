/*
 * Loads every stored stats window of one campaign from a partition's campaign_stats table into
 * CampaignStatsValue objects, and deletes such rows by id. Both methods build the table name
 * through getTableName. Each opens connections from the given ConnectionSupplier and closes them
 * with their statements. Each loaded value keeps its partition id, which deleteValues uses to pick
 * the table, so loaded values can be passed straight back for deletion.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.CampaignStatsValue;
import com.syratec.inf.stats.ConnectionSupplier;
import com.syratec.util.LongIntMap;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jboss.logging.Logger;

/**
 * Reads and deletes the stored campaign stats of a partition (table campaign_stats_&lt;partition&gt;).
 */
public class CampaignStatsUtil {
	private static final Logger log = Logger.getLogger(CampaignStatsUtil.class);

	/** The counter columns, in the order the stats holder writes them. */
	public static final String[] COUNTER_COLUMNS = { "total_calls", "total_call_charges", "sum_call_time",
			"sum_session_time", "sum_wrap_time", "calls_connected", "fcc_calls_connected", "calls_abandoned",
			"calls_rejected", "disposition_counter", "skill_counter", "sum_available_time", "calls_handled",
			"calls_no_party_contact", "calls_skipped", "longest_hold_time", "total_longest_hold_time",
			"total_calls_associated_with_agents", "service_level_for_queue_time", "service_level_for_talk_time",
			"sum_speed_of_answer", "count_speed_of_answer", "calls_talked", "acw_counter", "calls_skipped_in_preview",
			"calls_finished_in_ivr_success", "calls_finished_in_ivr_error" };

	/** All stored windows of the campaign, ordered by window type and hour offset. */
	public static Collection<CampaignStatsValue> getByCampaignId(Long campaignId, Long partitionId, ConnectionSupplier connSupplier) throws Exception {
		List<CampaignStatsValue> result = new ArrayList<CampaignStatsValue>();
		// The select list is built from COUNTER_COLUMNS, so a column added there is fetched but
		// still needs its own read below. The campaign id is bound as a parameter, while the table
		// name is concatenated into the SQL.
		try (Connection conn = connSupplier.get();
			 PreparedStatement stmt = conn.prepareStatement("SELECT id, window_type, hour_offset, reset_time, "
					 + String.join(", ", COUNTER_COLUMNS) + " FROM " + getTableName(partitionId)
					 + " WHERE pd_campaign_fk = ? ORDER BY window_type, hour_offset")) {
			stmt.setLong(1, campaignId);
			try (ResultSet rs = stmt.executeQuery()) {
				while (rs.next()) {
					// Both blob columns are checked for SQL NULL before decoding, because getBytes
					// returns null then and the map stays null. Numeric columns read as 0 when
					// NULL.
					byte[] dispositions = rs.getBytes("disposition_counter");
					byte[] skills = rs.getBytes("skill_counter");
					result.add(new CampaignStatsValue(rs.getLong("id"), rs.getInt("window_type"), rs.getInt("hour_offset"),
							rs.getLong("reset_time"), rs.getInt("total_calls"), rs.getDouble("total_call_charges"),
							rs.getLong("sum_call_time"), rs.getLong("sum_session_time"), rs.getLong("sum_wrap_time"),
							rs.getInt("calls_connected"), rs.getInt("fcc_calls_connected"), rs.getInt("calls_abandoned"),
							rs.getInt("calls_rejected"),
							dispositions == null ? null : LongIntMap.fromByteArray(dispositions),
							skills == null ? null : LongIntMap.fromByteArray(skills),
							campaignId, rs.getLong("sum_available_time"), rs.getInt("calls_handled"),
							rs.getInt("calls_no_party_contact"), rs.getInt("calls_skipped"), rs.getLong("longest_hold_time"),
							rs.getLong("total_longest_hold_time"), rs.getInt("total_calls_associated_with_agents"),
							rs.getDouble("service_level_for_queue_time"), rs.getDouble("service_level_for_talk_time"),
							rs.getLong("sum_speed_of_answer"), rs.getInt("count_speed_of_answer"), rs.getInt("calls_talked"),
							rs.getInt("acw_counter"), rs.getInt("calls_skipped_in_preview"),
							rs.getInt("calls_finished_in_ivr_success"), rs.getInt("calls_finished_in_ivr_error"), partitionId));
				}
			}
		}
		return result;
	}

	/** Deletes the stored rows of the values; values never stored are skipped. */
	public static void deleteValues(List<CampaignStatsValue> values, ConnectionSupplier connSupplier) throws Exception {
		for (CampaignStatsValue v : values) {
			// An id of null or 0 marks a value that was never stored. For ids null, 0 and 42, only
			// one DELETE runs, for 42.
			if (v.getId() == null || v.getId() == 0L) {
				continue;
			}
			// Each value gets its own connection, and its table comes from its own partition id,
			// so one list may span partitions. A failing delete throws and stops the loop, so
			// later values are not deleted.
			try (Connection conn = connSupplier.get();
				 PreparedStatement stmt = conn.prepareStatement("DELETE FROM " + getTableName(v.getPartitionId()) + " WHERE id = ?")) {
				stmt.setLong(1, v.getId());
				stmt.executeUpdate();
			}
			if (log.isDebugEnabled()) {
				log.debug("deleted campaign stats id=" + v.getId());
			}
		}
	}

	/**
	 * Delegates to StatsValue with the base name campaign_stats, so reads and deletes for a
	 * partition use the same table.
	 */
	public static String getTableName(Long partitionId) {
		return StatsValue.getTableName(partitionId, "campaign_stats");
	}
}
