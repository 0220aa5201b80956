/*
 * Reads and deletes campaign performance rows in a table chosen by partition, using plain JDBC
 * Statements on connections from a ConnectionSupplier. Both read methods go through
 * readStatsValues, which builds one SELECT, filters it by campaign only when one is given, orders
 * it by campaign, window type and hour offset, and maps each row to a
 * CampaignPerformanceStatsValue. Deletes handle one row per call, each on its own connection.
 * Every table name comes from getTableName. No state is kept between calls.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.CampaignPerformanceStatsValue;
import com.syratec.inf.stats.ConnectionSupplier;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

import org.jboss.logging.Logger;

public class CampaignPerformanceStatsUtil {

    /**
     * Raw offset in milliseconds of the zone ID "PST", without daylight saving; it is computed
     * once when the class loads.
     */
    public static final int PST_OFFSET = TimeZone.getTimeZone("PST").getRawOffset();
    private static final Logger log = Logger.getLogger(CampaignPerformanceStatsUtil.class);

    /**
     * Query failures are logged inside readStatsValues and passed on to the caller as an SQLException.
     */
    public static List<CampaignPerformanceStatsValue> getByCampaignId(
            Long campaignId, Long partitionId, ConnectionSupplier connSupplier) throws SQLException {
        return readStatsValues(campaignId, partitionId, connSupplier);
    }

    /**
     * Returns all the campaign performance stats of the partition.
     * 
     * @param partitionId
     * @return 
     */
    public static List<CampaignPerformanceStatsValue> getByPartitionId(
            Long partitionId, ConnectionSupplier connSupplier) throws SQLException {
        // A null campaignId makes readStatsValues omit the WHERE clause, so the rows of every
        // campaign in the partition come back.
        return readStatsValues(null, partitionId, connSupplier);
    }


    /**
     * Skips items whose id is null or 0. The null test must come first, because comparing the id
     * with 0L unboxes it. Failed deletes are logged inside deleteStatsValueFromDB and do not stop
     * the loop; a null list throws when iterated.
     */
    public static void deleteValues(List<CampaignPerformanceStatsValue> vals, ConnectionSupplier connSupplier) throws NamingException, FinderException, RemoveException {
        for (CampaignPerformanceStatsValue item : vals){
            if (item.getId() != null && item.getId() != 0L){
                deleteStatsValueFromDB(item, connSupplier);
            }
        }
    }

    /**
     * Deletes the row of the given stats value; errors are logged.
     * @param value 
     */
    private static void deleteStatsValueFromDB(CampaignPerformanceStatsValue value, ConnectionSupplier connSupplier){
        // Each delete opens and closes its own connection. Try-with-resources closes the statement
        // and then the connection, even when execute fails.
        try(Connection conn = connSupplier.get()) {
                try(Statement stmt = conn.createStatement()){
                if (log.isDebugEnabled()) {
                    log.debug("deleteStatsValueFromDB(): id=" + value.getId() + ", partitionId=" + value.getPartitionId());
                }
                // The numeric id is concatenated into the SQL, and the table is chosen from the
                // value's own partition ID.
                String sql = "DELETE FROM " + getTableName(value.getPartitionId()) + " WHERE id=" + value.getId();
                stmt.execute(sql);
                if (log.isDebugEnabled()) {
                    log.debug("deleteStatsValueFromDB(): successfully delete");
                }

            }
        } catch(Exception e){
            log.error("Exception in deleteStatsValueFromDB() ", e);
        }
    }


    private static List<CampaignPerformanceStatsValue> readStatsValues(Long campaignId, Long partitionId, ConnectionSupplier connSupplier) throws SQLException {
        List<CampaignPerformanceStatsValue> performanceStatistics = new ArrayList<>();

        // Declared outside the try so that the catch block can log the query as far as it was
        // built.
        StringBuilder strBuff = new StringBuilder(512);

        try (Connection conn = connSupplier.get()) {
                try (Statement stmt = conn.createStatement()){
                if (log.isDebugEnabled()) {
                    log.debug("readStatsValues(): campaignId=" + campaignId + ", partitionId=" + partitionId);
                }

                strBuff.append("SELECT id, window_type, hour_offset,");
                strBuff.append(" reset_time, total_calls, calls_abandoned, calls_connected, pd_campaign_fk");
                // A null partitionId fails when unboxed here. The catch logs it and throws an
                // SQLException.
                strBuff.append(" FROM " + getTableName(partitionId));

                if (campaignId != null) {
                    // The campaign ID is appended as a number, which limits the result to that
                    // campaign's rows.
                    strBuff.append(" WHERE pd_campaign_fk = ").append(campaignId);
                }

                // The ordering keeps each campaign's rows together, sorted by window type and then
                // hour offset.
                strBuff.append(" ORDER BY pd_campaign_fk, window_type, hour_offset ");
                // The ResultSet is not in its own try block; it closes when the enclosing
                // Statement closes.
                ResultSet rs = stmt.executeQuery(strBuff.toString());

                while (rs.next()) {
                    // The partition ID comes from the argument, not from a column, and
                    // pd_campaign_fk supplies the campaign ID of each value.
                    performanceStatistics.add(new CampaignPerformanceStatsValue(
                            rs.getLong("id"),
                            rs.getInt("window_type"),
                            rs.getInt("hour_offset"),
                            rs.getLong("reset_time"),
                            rs.getInt("total_calls"),
                            partitionId,
                            rs.getInt("calls_abandoned"),
                            rs.getInt("calls_connected"),
                            rs.getLong("pd_campaign_fk")));
                }

                if (log.isDebugEnabled()) {
                    log.debug("Read " + performanceStatistics.size() + " rows.");
                }

            }
        } catch (Exception e) {
            log.error("Error in readStatsValues() query=" + strBuff.toString(), e);
            // A non-SQL failure, such as the unboxing error, is wrapped with the original
            // exception kept as its cause, so callers only need to handle SQLException.
            throw e instanceof SQLException ? (SQLException) e : new SQLException(e);
        }
        // An empty list, not null, is returned when no rows match.
        return performanceStatistics;
    }


    public static String getTableName(long partitionId) {
        // Passes the partition ID and the base name "campaign_performance" to
        // StatsValue.getTableName. Every read and delete in this class gets its table from here.
        return StatsValue.getTableName(partitionId, "campaign_performance");
    }

}
