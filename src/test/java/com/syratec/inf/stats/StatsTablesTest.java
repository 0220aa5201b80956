/*
 * Writes skill, agent and campaign stats into the stats tables of partition 8 through their flush
 * queries, then reads them back by constructing new stats objects. Each test builds a stats object
 * with its load flag false, feeds it events, and runs the flushed queries on one customer
 * connection. It then builds a second object with the flag true and checks the window with index
 * 0, which the SQL below treats as the lifetime window. The database is opened once for the class
 * and closed after all tests, and row ids come from one counter shared by every test.
 */
package com.syratec.inf.stats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syratec.cc.interfaces.CampaignStatsValue;
import com.syratec.db.TestDatabase;
import com.syratec.inf.DBInfo;
import com.syratec.inf.interfaces.ACDStatsValue;
import com.syratec.inf.interfaces.AgentStatsValue;
import com.syratec.inf.interfaces.DBCon;
import com.syratec.inf.interfaces.IdGen;
import com.syratec.inf.interfaces.IdHolder;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Stats of skills, agents and campaigns flushed into the partition's stats tables and loaded back from them.
 */
class StatsTablesTest {
    /**
     * Partition 8 picks the acd_stats_8 table queried below and is the partition TestDatabase
     * opens.
     */
    private static final long PARTITION = 8;
    private static final DBInfo CUSTOMER = new DBInfo(TestDatabase.CUSTOMER_DS, TestDatabase.CUSTOMER_DB);
    /**
     * Each call opens a fresh customer connection, and save closes it with try-with-resources.
     */
    private static final ConnectionSupplier CONNECTIONS = () -> DBCon.getCustomerConnection(CUSTOMER);
    /**
     * Customer 80 of partition 8, with the Ids generator below. Every stats object in the class
     * shares it, so ids keep rising across tests.
     */
    private static final CustomerInfo INFO = new CustomerInfo(80L, PARTITION, new Ids());

    @BeforeAll
    static void database() throws Exception {
        TestDatabase.open(PARTITION);
    }

    @AfterAll
    static void close() throws Exception {
        TestDatabase.close();
    }

    /** Runs the queries a flush gives, as the stats writer does. */
    private static void save(CommonStats stats) throws Exception {
        // flush collects the queries into the list, and they are executed in order on a single
        // connection.
        List<BaseStatsValueHolder.QueryData> queries = new ArrayList<>();
        stats.flush(queries);
        try (Connection conn = CONNECTIONS.get()) {
            for (BaseStatsValueHolder.QueryData query : queries) {
                query.execute(conn);
            }
        }
    }

    /**
     * Builds an answered one-minute call with 50 seconds of talk, for campaign 9 and disposition
     * 5. The end time is now and the create time is 60000 ms earlier.
     */
    private static CallProps call(long userId) {
        CallProps call = new CallProps();
        call.endTime = System.currentTimeMillis();
        call.createTime = call.endTime - 60000;
        call.sessionDuration = 60000;
        call.talkDuration = 50000;
        call.callType = 1;
        call.userId = userId;
        call.campaignId = 9L;
        call.dispositionId = 5L;
        call.answeredByAgent = true;
        return call;
    }

    @Test
    void skillStatsAreStoredAndLoaded() throws Exception {
        // Skill group 30 is used by no other test in the class, so the loaded totals hold only
        // this one event.
        ACDStats stats = new ACDStats(30L, INFO, CONNECTIONS, false);
        // One queue event for group 30 with 4000 ms in queue. The loaded lifetime window must show
        // one call, and that 4000 as the longest queue time.
        stats.update(new ACDQueueUpdateEvent(System.currentTimeMillis(), 30, 4000, true));
        save(stats);

        ACDStatsValue loaded = new ACDStats(30L, INFO, CONNECTIONS, true).getStatsForWindow(0);
        assertEquals(1, loaded.getTotalCalls());
        assertEquals(4000, loaded.getLongestQueueTime());
    }

    @Test
    void aSecondLifetimeRecordIsDeletedOnLoad() throws Exception {
        // Two separate writers each save a lifetime row for group 31, which leaves two rows before
        // the load.
        for (int i = 0; i < 2; i++) {
            ACDStats stats = new ACDStats(31L, INFO, CONNECTIONS, false);
            stats.update(new ACDQueueUpdateEvent(System.currentTimeMillis(), 31, 1000, true));
            save(stats);
        }
        String lifetimeRows = "SELECT COUNT(*) FROM acd_stats_8 WHERE user_group_fk = ? AND window_type = 0";
        assertEquals(2L, TestDatabase.sql(TestDatabase.CUSTOMER_DB, lifetimeRows, 31));

        // Loading keeps one lifetime row with its single call and deletes the other, so the row
        // count drops from 2 to 1.
        assertEquals(1, new ACDStats(31L, INFO, CONNECTIONS, true).getStatsForWindow(0).getTotalCalls());
        assertEquals(1L, TestDatabase.sql(TestDatabase.CUSTOMER_DB, lifetimeRows, 31));
    }

    @Test
    void agentStatsAreStoredAndLoadedWithTheirCounters() throws Exception {
        // Agent 40 gets one call from the helper, and the loaded values come from a fresh object
        // in load mode.
        AgentStats stats = new AgentStats(40L, INFO, CONNECTIONS, false);
        stats.update(new CallStatsUpdateEvent(call(40L)));
        save(stats);

        AgentStatsValue loaded = new AgentStats(40L, INFO, CONNECTIONS, true).getStatsForWindow(0);
        assertEquals(1, loaded.getTotalCalls());
        assertEquals(50000, loaded.getSumCallTime());
        // The counters map the call's disposition 5 and campaign 9 to one call each.
        assertEquals(1, loaded.getDispositionCounter().get(5L));
        assertEquals(1, loaded.getCampaignCounter().get(9L));
    }

    @Test
    void outboundCampaignStatsAreStoredAndLoadedWithTheirPerformance() throws Exception {
        // The campaign stats and their performance stats are saved by two separate flushes. The
        // loader below reads both.
        CampaignStats stats = new CampaignStats(9L, INFO, CONNECTIONS, new CampaignStatsOptions(), false, true);
        stats.update(new CallStatsUpdateEvent(call(40L)));
        save(stats);
        save(stats.getPerformanceStats());

        CampaignStats loaded = new CampaignStats(9L, INFO, CONNECTIONS, new CampaignStatsOptions(), true, true);
        // lifeTimeStats is read directly and cast to CampaignStatsValue, so its campaign totals
        // and counters can be checked.
        CampaignStatsValue lifetime = (CampaignStatsValue) loaded.lifeTimeStats.getValue();
        assertEquals(1, lifetime.getTotalCalls());
        assertEquals(50000, lifetime.getSumCallTime());
        assertEquals(1, lifetime.getDispositionCounter().get(5L));
        assertEquals(1, loaded.getPerformanceStats().getFullCampaignPerformanceStatsValue().getTotalCalls());
    }

    /** Ids for new stats rows: one sequence, as the server's id generator hands them out. */
    private static class Ids implements IdGen {
        private final AtomicLong next = new AtomicLong(1);

        @Override
        public Long getIdFor(String table, String field, long from) {
            // Table, field and from are ignored, and every id comes from the same sequence.
            return next.getAndIncrement();
        }

        @Override
        public IdHolder createLongIdHolder(String idMaster, String id, long from, int cacheSize) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Long getIdFor(String idMaster, long from) {
            return next.getAndIncrement();
        }

        @Override
        public void initLongIdFromTable(String table, String field, long from) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void initShortIdFromTable(String table, String field, long from) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Long getIdFor(String idMaster) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Short getShortIdFor(String table, long from) {
            throw new UnsupportedOperationException();
        }
    }
}
