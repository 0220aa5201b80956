/*
 * Checks that VccConfigUtils reads rows of the main database's vcc_config table as strings, ints,
 * longs and booleans. An absent name or a NULL value gives the caller's default, and a LIKE
 * pattern collects matching names into Properties. Rows are inserted once before all tests.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.db.TestDatabase;

import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * System-wide settings read from the main database's vcc_config through the replica data source.
 */
class VccConfigUtilsTest {

    @BeforeAll
    static void database() throws Exception {
        // The shared test database is opened once and closed after the last test.
        TestDatabase.open(1);
        String insert = "INSERT INTO vcc_config (property_name, property_value) VALUES (?, ?)";
        // Two names start with com.syratec.web., so the prefix query below must find exactly 2;
        // the stats rows must not match it.
        TestDatabase.sql(TestDatabase.MAIN_DB, insert, "com.syratec.web.realIpHeader", "X-Real-IP");
        TestDatabase.sql(TestDatabase.MAIN_DB, insert, "com.syratec.web.realIpFrom", "10.0.0.1");
        TestDatabase.sql(TestDatabase.MAIN_DB, insert, "stats.interval", "300");
        TestDatabase.sql(TestDatabase.MAIN_DB, insert, "stats.enabled", "1");
    }

    @AfterAll
    static void close() throws Exception {
        TestDatabase.close();
    }

    @Test
    void readsTypedValuesAndFallsBackToTheDefault() {
        // The one-argument getter returns the stored text as is.
        assertEquals("X-Real-IP", VccConfigUtils.getPropertyValue("com.syratec.web.realIpHeader"));
        // The same text "300" is parsed as an int and as a long.
        assertEquals(300, VccConfigUtils.getIntValue("stats.interval", 5));
        assertEquals(300L, VccConfigUtils.getLongValue("stats.interval", 5L));
        // The stored "1" is read as true.
        assertTrue(VccConfigUtils.getBooleanValue("stats.enabled", false));
        // With no such row, each getter returns the caller's default.
        assertEquals("none", VccConfigUtils.getPropertyValue("no.such.property", "none"));
        assertEquals(7, VccConfigUtils.getIntValue("no.such.property", 7));

        // A LIKE pattern returns every matching name with its value.
        Properties web = VccConfigUtils.findProperties("com.syratec.web.%");
        assertEquals(2, web.size());
        assertEquals("10.0.0.1", web.getProperty("com.syratec.web.realIpFrom"));
    }

    @Test
    void aNullValueGivesTheDefault() throws Exception {
        // The "stats." prefix keeps this row out of the com.syratec.web.% count, whichever test
        // runs first.
        TestDatabase.sql(TestDatabase.MAIN_DB, "INSERT INTO vcc_config (property_name, property_value) VALUES (?, NULL)",
                "stats.unset");
        // A row with NULL behaves like a missing one: each typed getter returns its default,
        // including true for the boolean.
        assertEquals(5, VccConfigUtils.getIntValue("stats.unset", 5));
        assertEquals(5L, VccConfigUtils.getLongValue("stats.unset", 5L));
        assertTrue(VccConfigUtils.getBooleanValue("stats.unset", true));
    }
}
