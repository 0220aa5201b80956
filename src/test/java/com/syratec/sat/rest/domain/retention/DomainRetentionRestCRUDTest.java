/*
 * Calls the retention resource directly on domain 31 of the test database. Before each test the
 * settings row is reset, so every test starts from version 1 with purging off.
 */
package com.syratec.sat.rest.domain.retention;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.db.TestDatabase;
import com.syratec.inf.interfaces.KnownException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DomainRetentionRestCRUDTest {

    private final DomainRetentionRestCRUD resource = new DomainRetentionRestCRUD();

    @BeforeAll
    static void database() throws Exception {
        TestDatabase.open(1);
    }

    @AfterAll
    static void close() throws Exception {
        TestDatabase.close();
    }

    @BeforeEach
    void setUp() throws Exception {
        // REPLACE INTO overwrites any row left by an earlier test with only an id and a time zone.
        TestDatabase.sql(TestDatabase.MAIN_DB, "REPLACE INTO domain_settings (id, time_zone_id) VALUES (?, ?)", 31, "UTC");
        resource.init();
    }

    @Test
    void readsAndUpdatesTheRetentionSettingsOfADomain() throws Exception {
        DomainRetentionRestItem item = resource.read(31);
        assertEquals("1", item.getEntityVersion());
        assertFalse(item.getEnableDataPurge());

        item.setEnableDataPurge(true);
        item.setLegalHoldEffectiveTime(1000L);
        item.setRetentionComments(" keep for audit ");
        item.setTimeZoneId("Europe/Paris");
        DomainRetentionRestItem updated = resource.update(31, item);

        // The result has version 2 and trimmed comments. The time zone is still UTC although
        // Europe/Paris was set, so update does not take the time zone from the item.
        assertEquals(new DomainRetentionRestItem(31L, "2", false, true, false, "UTC", 1000L, null, "keep for audit"),
                updated);
        assertEquals(updated, resource.read(31));
        // Exactly one DOMAIN_MODIFY audit row is written for item 31.
        assertEquals(1L, TestDatabase.sql(TestDatabase.MAIN_DB, "SELECT COUNT(*) FROM audit_log WHERE action = ? AND item_id = ?",
                "DOMAIN_MODIFY", "31"));
    }

    @Test
    void refusesAMissingSettingAStaleVersionAndAnUnknownDomain() throws Exception {
        DomainRetentionRestItem item = resource.read(31);
        item.setEnableDataPurge(null);
        // A null enableDataPurge is refused.
        assertThrows(KnownException.class, () -> resource.update(31, item));

        item.setEnableDataPurge(true);
        item.setEntityVersion("0");
        assertThrows(KnownException.class, () -> resource.update(31, item));
        // Neither refused update changed the version, which is still "1".
        assertEquals("1", resource.read(31).getEntityVersion());

        // Domain 32 is expected to be unknown.
        assertThrows(KnownException.class, () -> resource.read(32));
    }
}
