/*
 * Loads one domain's workforce-export settings from the database, caches them, and turns them into
 * feature switches, time windows, output paths and scorecard period bounds. The constructor loads
 * once right away. Most getters then call updateIfNeeded, which reloads through readFromDB when
 * the last load is more than three minutes old. readFromDB runs two queries: the domain and
 * feature join keyed by domainId, and the output path keyed by providerId. It then clamps bad
 * values and derives missing ones. getTimeZone, getShiftStartTime and the scorecard methods never
 * trigger a reload, so they return whatever the latest load left behind.
 */
package com.syratec.inf.wfm;

import com.syratec.inf.interfaces.DBCon;
import com.syratec.inf.interfaces.PropUtil;
import com.syratec.inf.wfm.interfaces.Settings;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.ZoneId;
import java.util.TimeZone;

import javax.naming.NamingException;

import org.jboss.logging.Logger;

public class SettingsImpl implements Settings {
    /**
     * Used when the provider row has no verint_wfm_path, or when no provider row has been read
     * yet.
     */
    public static final String DEFAULT_VERINT_PATH = "/tmp/verint";
    /**
     * Used when wfm_timezone is null or empty, and as the zone before the first successful load.
     */
    public static final String DEFAULT_TIMEZONE = "America/Los_Angeles";

    /**
     * The long twin below keeps the scorecard arithmetic in long, so shiftStartTime * 60000 cannot
     * be evaluated as int.
     */
    private static final int MILLIS_IN_MINUTE = 60000;
    private static final long MILLIS_IN_MINUTE_L = 60000;
    /**
     * 1440 minutes, which is the exclusive upper bound for shiftStartTime and the default
     * scorecard period.
     */
    private static final int MINUTES_IN_DAY = 24 * 60;
    private static final long MILLIS_IN_DAY = 24 * 60 * 60 * 1000L;

    private final Logger log;

    private final long partitionId;
    private final long domainId;
    private final long providerId;

    /**
     * Wall-clock millis of the last readFromDB call, stamped even when its queries failed.
     */
    private long lastUpdateTs;

    /**
     * Bit positions inside verintFlags; for example bit 3 is the value 8 and bit 4 is the value
     * 16.
     */
    private static final int WFM_OUTBOUND_STATS = 0;
    private static final int WFM_INBOUND_STATS = 1;
    private static final int WFM_AGENT_STATE = 2;
    private static final int WFM_LIST_STATS = 3;
    private static final int WFM_SCORECARD = 4;
    /**
     * Bit positions inside queueType; both bits can be set at once.
     */
    private static final int QUEUE_TYPE_CAMPAIGN = 0;
    private static final int QUEUE_TYPE_SKILL = 1;

    /**
     * 180000 ms is three minutes between reloads.
     */
    private static final int CONFIG_UPDATE_INTERVAL_MILLIS = 180000;

    /**
     * Column order must match the index++ sequence in readFromDB. The text ends in "d.id = " so
     * that domainId can be appended. Each LEFT JOIN yields NULL when the partition lacks that
     * feature row.
     */
    private static final String CONFIG_READ_SQL =
            "SELECT d.wfm_verint_flags" +
                    ", d.wfm_queue_type" +
                    ", d.wfm_verint_code" +
                    ", d.wfm_outbound_stats_period" +
                    ", d.wfm_list_stats_period" +
                    ", d.wfm_inbound_stats_period" +
                    ", d.wfm_agent_state_period" +
                    ", d.wfm_timezone" +
                    ", d.wfm_shift_start_time" +
                    ", cr.tenant_feature_fk as cr" +
                    ", wfm.tenant_feature_fk as wfm" +
                    ", pm.tenant_feature_fk as pm" +
                    " FROM tenant t" +
                    " JOIN partition_domains pd ON pd.partition_fk = t.id" +
                    " JOIN domain d ON d.id = pd.domain_fk" +
                    " LEFT JOIN partition_tenant_features AS cr  ON cr.partition_fk=t.id  AND cr.tenant_feature_fk=14" +
                    " LEFT JOIN partition_tenant_features AS wfm ON wfm.partition_fk=t.id AND wfm.tenant_feature_fk=53" +
                    " LEFT JOIN partition_tenant_features AS pm  ON pm.partition_fk=t.id  AND pm.tenant_feature_fk=117" +
                    " WHERE d.id = ";

    private long verintFlags;
    private long queueType;

    /**
     * Periods are in minutes. These initial values stand until a row is read, and readFromDB
     * restores them whenever the database gives a value below 1.
     */
    private int outboundStatsPeriod = 15;
    private int inboundStatsPeriod = 15;
    private int agentStatePeriod = 2;
    private int listStatsPeriod = 15;
    /**
     * Read once from a system property, defaulting to 1440 minutes, and never reloaded from the
     * database.
     */
    private int scorecardStatsPeriod = PropUtil.getSystemPropertyInt("five9.wfm.verint.scorecard.intervalMinutes", MINUTES_IN_DAY);

    private String timeZone = DEFAULT_TIMEZONE;
    private ZoneId zoneId = ZoneId.of(DEFAULT_TIMEZONE);

    /**
     * Minutes after local midnight, kept in 0..1439.
     */
    private int shiftStartTime = 0;

    private String verintCode;
    private String verintPath = DEFAULT_VERINT_PATH;

    private boolean isCr;
    private boolean isWfm;
    private boolean isPm;

    /**
     * The logger is created before readFromDB because that method logs failures. toString calls
     * the is...Enabled methods, but lastUpdateTs was just stamped, so they do not reload again.
     */
    public SettingsImpl(long partitionId, long domainId, long providerId) {
        this.partitionId = partitionId;
        this.domainId = domainId;
        this.providerId = providerId;
        this.log = Utils.getLogger(this.getClass(), partitionId);
        readFromDB();
        log.info("WFM Settings: " + this.toString());
    }

    @Override
    public long getTenantId() {
        return partitionId;
    }

    @Override
    public long getDomainId() {
        return domainId;
    }

    @Override
    public boolean isVerintWfmEnabled() {
        updateIfNeeded();
        // The mask is bits 0..2, which is 7. For example, flags 8 (only the list bit) gives false
        // even when isWfm is true.
        return (isWfm && (verintFlags & (1L << WFM_OUTBOUND_STATS | 1L << WFM_INBOUND_STATS | 1L << WFM_AGENT_STATE)) != 0L);
    }

    @Override
    public boolean isOutboundStatsEnabled() {
        return isVerintWfmEnabled() && (verintFlags & (1L << WFM_OUTBOUND_STATS)) != 0L;
    }

    @Override
    public boolean isListStatsEnabled() {
        // List stats also need outbound: flags 9 (bits 0 and 3) gives true, while flags 8 gives
        // false.
        return isOutboundStatsEnabled() && (verintFlags & (1L << WFM_LIST_STATS)) != 0L;
    }

    @Override
    public boolean isScorecardEnabled() {
        updateIfNeeded();
        // Unlike the other switches, this does not depend on the bits 0..2. It needs bit 4 (16),
        // the pm feature, and either the cr or the wfm feature.
        return (isCr || isWfm) && isPm && (verintFlags & (1L << WFM_SCORECARD)) != 0L;
    }

    @Override
    public boolean isInboundStatsEnabled() {
        return isVerintWfmEnabled() && (verintFlags & (1L << WFM_INBOUND_STATS)) != 0L;
    }

    @Override
    public boolean isAgentStatsEnabled() {
        return isVerintWfmEnabled() && (verintFlags & (1L << WFM_AGENT_STATE)) != 0L;
    }

    @Override
    public boolean isQueueTypeCampaign() {
        updateIfNeeded();
        return (queueType & (1L << QUEUE_TYPE_CAMPAIGN)) != 0L;
    }

    @Override
    public boolean isQueueTypeSkill() {
        updateIfNeeded();
        return (queueType & (1L << QUEUE_TYPE_SKILL)) != 0L;
    }

    @Override
    public String getVerintCode() {
        updateIfNeeded();
        return verintCode;
    }

    public long getQueueType() {
        updateIfNeeded();
        return queueType;
    }

    @Override
    public synchronized int getOutboundStatsTimeWindow() {
        updateIfNeeded();
        // Minutes become int milliseconds; for example, 15 becomes 900000.
        return outboundStatsPeriod * MILLIS_IN_MINUTE;
    }

    @Override
    public synchronized int getInboundStatsTimeWindow() {
        updateIfNeeded();
        return inboundStatsPeriod * MILLIS_IN_MINUTE;
    }

    @Override
    public synchronized int getAgentStatsTimeWindow() {
        updateIfNeeded();
        return agentStatePeriod * MILLIS_IN_MINUTE;
    }

    @Override
    public synchronized int getListStatsTimeWindow() {
        updateIfNeeded();
        return listStatsPeriod * MILLIS_IN_MINUTE;
    }

    private synchronized Path makePath(String suffix) {
        updateIfNeeded();
        // Layout is verintPath/D<domainId>_<verintCode>/suffix. For example, domain 42 with code
        // T7 gives /tmp/verint/D42_T7/OSI.
        return Paths.get(verintPath, "D" + domainId + "_" + verintCode, suffix);
    }

    @Override
    public Path getOutboundStatsPath() {
        return makePath("OSI");
    }

    @Override
    public Path getInboundStatsPath() {
        return makePath("CSI");
    }

    @Override
    public Path getAgentStatePath() {
        return makePath("FTCI");
    }

    @Override
    public Path getListStatsPath() {
        return makePath("QHI");
    }

    @Override
    public Path getScorecardStatsPath() {
        return makePath("ASCM");
    }

    @Override
    public Path getVerintDomainBackup() {
        return makePath("backup.txt");
    }

    @Override
    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public int getShiftStartTime() {
        return shiftStartTime;
    }

    /**
     * Uses zoneId and shiftStartTime from the latest load. Example with shift 360 (06:00), a 1440
     * period and now at 03:00 local: today 06:00 is after now, so the start steps back to
     * yesterday 06:00. Yesterday 06:00 plus 24h is not before now, so that is the result. With a
     * 480 period and now at 15:00, the start moves 06:00 to 14:00 and stops there. Because the
     * test is strict, a now exactly on a boundary returns the previous start.
     */
    @Override
    public long getCurrentScorecardPeriodStart() {
        long now = System.currentTimeMillis();

        long res = Utils.dayStart(now, zoneId);
        res += shiftStartTime * MILLIS_IN_MINUTE_L;

        // Move to the past if required
        if (res > now) {
            res -= MILLIS_IN_DAY;
        }

        // Move to the present if required
        while (res + scorecardStatsPeriod * MILLIS_IN_MINUTE_L < now) {
            res += scorecardStatsPeriod * MILLIS_IN_MINUTE_L;
        }

        return res;
    }

    @Override
    public long getScorecardPeriod() {
        return this.scorecardStatsPeriod * MILLIS_IN_MINUTE_L;
    }

    @Override
    public String toString() {
        return "SettingsImpl [partitionId=" + partitionId + ", queueType=" + queueType + ", outboundStatsPeriod=" + outboundStatsPeriod + ", inboundStatsPeriod=" + inboundStatsPeriod + ", agentStatePeriod=" + agentStatePeriod + ", listStatsPeriod=" + listStatsPeriod + ", scorecardStatsPeriod=" + scorecardStatsPeriod + ", timeZone=" + timeZone + ", shiftStartTime=" + shiftStartTime + ", verintCode=" + verintCode + ", verintPath=" + verintPath + ", isVerintWfmEnabled()=" + isVerintWfmEnabled() + ", isOutboundStatsEnabled()=" + isOutboundStatsEnabled() + ", isListStatsEnabled()=" + isListStatsEnabled() + ", isScorecardEnabled()=" + isScorecardEnabled() + ", isInboundStatsEnabled()=" + isInboundStatsEnabled() + ", isAgentStatsEnabled()=" + isAgentStatsEnabled() + "]";
    }

    /**
     * Synchronized so that concurrent getters start at most one reload at a time. The test is
     * strictly greater than 180000 ms since the last stamp.
     */
    private synchronized void updateIfNeeded() {
        long now = System.currentTimeMillis();
        if (now - lastUpdateTs > CONFIG_UPDATE_INTERVAL_MILLIS) {
            readFromDB();
            log.debug("Updated configuration from DB: " + this.toString());
        }
    }

    private void readFromDB() {

        // If no row matches, every field keeps its previous or initial value. A failure is logged,
        // and the provider query still runs.
        try (Connection conn = DBCon.getAppConnection(false);
             Statement stmt = conn.createStatement();
             ResultSet rs = stmt.executeQuery(CONFIG_READ_SQL + domainId)) {

            if (rs.next()) {
                // The index advances in the SELECT column order, so adding a column means
                // inserting a read at the same position.
                int index = 1;

                verintFlags = rs.getLong(index++);
                queueType = rs.getLong(index++);
                verintCode = rs.getString(index++);
                outboundStatsPeriod = rs.getInt(index++);
                listStatsPeriod = rs.getInt(index++);
                inboundStatsPeriod = rs.getInt(index++);
                agentStatePeriod = rs.getInt(index++);

                /* Get Verint time zone */
                timeZone = rs.getString(index++);
                if (timeZone == null || timeZone.length() == 0) {
                    timeZone = DEFAULT_TIMEZONE;
                }
                // java.util.TimeZone maps an unrecognised id to GMT rather than throwing.
                TimeZone tz = TimeZone.getTimeZone(timeZone);
                zoneId = tz.toZoneId();

                /* Get shift start time */
                shiftStartTime = rs.getInt(index++);
                // Out-of-range minutes fall back to 0, which is midnight.
                if (shiftStartTime < 0 || shiftStartTime >= MINUTES_IN_DAY) {
                    shiftStartTime = 0;
                }

                // A NULL from a LEFT JOIN reads as 0 through getLong, which makes the feature
                // false.
                isCr = rs.getLong(index++) != 0L;
                isWfm = rs.getLong(index++) != 0L;
                isPm = rs.getLong(index++) != 0L;
            }
        } catch (SQLException | NamingException ex) {
            log.error("Cannot read settings for WFM from extents table", ex);
        }

        try (Connection conn = DBCon.getAppConnection(false);
             Statement stmt = conn.createStatement();
             ResultSet rs = stmt.executeQuery("SELECT verint_wfm_path FROM provider WHERE id=" + providerId)) {

            if (rs.next()) {
                // May be null here; the null is handled after both queries.
                verintPath = rs.getString(1);
            }
        } catch (SQLException | NamingException ex) {
            log.error("Cannot read settings for WFM from provider table", ex);
        }

        // The stamp is set even after failures, so a broken database is retried only after the
        // next three-minute interval.
        lastUpdateTs = System.currentTimeMillis();
        // A SQL NULL reads as 0, so a NULL period also ends up at its default here.
        if (outboundStatsPeriod < 1) {
            outboundStatsPeriod = 15;
        }
        if (inboundStatsPeriod < 1) {
            inboundStatsPeriod = 15;
        }
        if (listStatsPeriod < 1) {
            listStatsPeriod = 15;
        }
        if (agentStatePeriod < 1) {
            agentStatePeriod = 2;
        }

        if (verintPath == null) {
            // Warns only when the same condition as isVerintWfmEnabled holds.
            if (isWfm && (verintFlags & (1L << WFM_OUTBOUND_STATS | 1L << WFM_INBOUND_STATS | 1L << WFM_AGENT_STATE)) != 0L) {
                log.warn("Verint WFM Path is not set for provider " + providerId);
            }
            verintPath = DEFAULT_VERINT_PATH;
        }

        if (verintCode == null) {
            // Example: partitionId 1234567890123 gives "T1" + "_" + 234567890123, which is
            // T1_234567890123. A partitionId of 42 gives T42. A reload that reads a null code
            // derives it again here.
            if (partitionId >= 1000000000000L) {
                verintCode = ("T" + partitionId).substring(0, 2) + "_" + (partitionId % 1000000000000L);

            } else {
                verintCode = "T" + partitionId;
            }
        }
    }
}
