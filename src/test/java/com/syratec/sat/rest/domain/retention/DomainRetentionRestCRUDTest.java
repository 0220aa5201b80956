package com.syratec.sat.rest.domain.retention;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.inf.interfaces.KnownException;
import com.syratec.logging.Action;
import com.syratec.sat.crud.DataStore;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DomainRetentionRestCRUDTest {

    private final DomainRetentionRestCRUD resource = new DomainRetentionRestCRUD();

    @BeforeEach
    void setUp() {
        Map<String, Object> domain = new HashMap<>();
        domain.put("version", 1L);
        domain.put("timeZoneId", "UTC");
        DataStore.getInstance().put("domain_settings", 31L, domain);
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

        assertEquals(new DomainRetentionRestItem(31L, "2", false, true, false, "UTC", 1000L, null, "keep for audit"),
                updated);
        assertEquals(updated, resource.read(31));
        assertTrue(DataStore.getInstance().select("audit_log").stream()
                .anyMatch(row -> row.get("action") == Action.DOMAIN_MODIFY && Long.valueOf(31).equals(row.get("id"))));
    }

    @Test
    void refusesAMissingSettingAStaleVersionAndAnUnknownDomain() throws Exception {
        DomainRetentionRestItem item = resource.read(31);
        item.setEnableDataPurge(null);
        assertThrows(KnownException.class, () -> resource.update(31, item));

        item.setEnableDataPurge(true);
        item.setEntityVersion("0");
        assertThrows(KnownException.class, () -> resource.update(31, item));
        assertEquals("1", resource.read(31).getEntityVersion());

        assertThrows(KnownException.class, () -> resource.read(32));
    }
}
