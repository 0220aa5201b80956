/*
 * Checks how SettingsImpl reads a domain's WFM export settings from the main database. It reads
 * the domain row's flags, queue type, code, periods, time zone and shift start, the partition's
 * feature rows, and the provider's base path. One set of rows for partition 7, domain 70 and
 * provider 3 is inserted before all tests. The second test uses ids with no rows and expects the
 * defaults.
 */
package com.syratec.inf.wfm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.db.TestDatabase;

import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A domain's WFM export settings, read from its domain row, its partition's features and its provider.
 */
class SettingsImplTest {
    private static final String MAIN = TestDatabase.MAIN_DB;

    @BeforeAll
    static void database() throws Exception {
        TestDatabase.open(7);
        // The provider's path is the base of the export paths the settings build, as checked for
        // the outbound path below.
        TestDatabase.sql(MAIN, "INSERT INTO provider (id, verint_wfm_path) VALUES (?, ?)", 3, "/data/verint");
        TestDatabase.sql(MAIN, "INSERT INTO tenant (id) VALUES (?)", 7);
        // flags: outbound (bit 0), inbound (1), list (3), scorecard (4); queue type: skill (bit 1)
        TestDatabase.sql(MAIN, "INSERT INTO domain (id, wfm_verint_flags, wfm_queue_type, wfm_verint_code,"
                + " wfm_outbound_stats_period, wfm_list_stats_period, wfm_timezone, wfm_shift_start_time)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", 70, 0b11011, 2, "V70", 30, 0, "Europe/Berlin", 1500);
        TestDatabase.sql(MAIN, "INSERT INTO partition_domains (partition_fk, domain_fk) VALUES (?, ?)", 7, 70);
        // Partition 7 gets feature rows 53 and 117. With them present WFM and scorecard are
        // reported enabled, while a partition with no rows reports both disabled.
        TestDatabase.sql(MAIN, "INSERT INTO partition_tenant_features (partition_fk, tenant_feature_fk) VALUES (?, ?), (?, ?)",
                7, 53, 7, 117);
    }

    @AfterAll
    static void close() throws Exception {
        TestDatabase.close();
    }

    @Test
    void readsTheDomainsFlagsPeriodsAndPaths() {
        SettingsImpl settings = new SettingsImpl(7, 70, 3);
        assertTrue(settings.isVerintWfmEnabled());
        assertTrue(settings.isOutboundStatsEnabled());
        assertTrue(settings.isInboundStatsEnabled());
        assertTrue(settings.isListStatsEnabled());
        assertFalse(settings.isAgentStatsEnabled());
        assertTrue(settings.isScorecardEnabled());
        assertTrue(settings.isQueueTypeSkill());
        assertFalse(settings.isQueueTypeCampaign());
        // The stored 30 is read as minutes: 30 * 60000 ms.
        assertEquals(30 * 60000, settings.getOutboundStatsTimeWindow());
        // A list period of 0 yields a 15-minute default instead of a zero window.
        assertEquals(15 * 60000, settings.getListStatsTimeWindow());
        assertEquals("Europe/Berlin", settings.getTimeZone());
        assertEquals(0, settings.getShiftStartTime());
        // The outbound path is the provider base, then D plus the domain id, an underscore and the
        // code, then OSI.
        assertEquals(Paths.get("/data/verint/D70_V70/OSI"), settings.getOutboundStatsPath());
    }

    @Test
    void aDomainWithoutRowsKeepsTheDefaults() {
        // No rows exist for tenant 1234567890123 or domain 71, so the expected code is
        // T1_234567890123. The inbound path is built under the class's default base path, and the
        // time zone is the class default.
        SettingsImpl settings = new SettingsImpl(1234567890123L, 71, 4);
        assertFalse(settings.isVerintWfmEnabled());
        assertFalse(settings.isScorecardEnabled());
        assertEquals("T1_234567890123", settings.getVerintCode());
        assertEquals(Paths.get(SettingsImpl.DEFAULT_VERINT_PATH, "D71_T1_234567890123", "CSI"), settings.getInboundStatsPath());
        assertEquals(SettingsImpl.DEFAULT_TIMEZONE, settings.getTimeZone());
    }
}
