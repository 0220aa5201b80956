/*
 * Exercises DomainPropertiesUtils against a test main database. It checks that setProperty updates
 * rather than duplicates a name within a domain, that null deletes, that domains stay apart, and
 * that LIKE lookups return only one domain's rows. The table is created once for the whole class.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syratec.db.TestDatabase;

import java.sql.Connection;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Per-domain properties kept in the main database's domain_properties table.
 */
class DomainPropertiesUtilsTest {

    @BeforeAll
    static void database() throws Exception {
        // Opens the test databases that every test in this class shares; close releases them after
        // the last test.
        TestDatabase.open(1);
        try (Connection conn = TestDatabase.connect(TestDatabase.MAIN_DB)) {
            // The table is created once; try-with-resources closes this setup connection
            // afterwards.
            DomainPropertiesUtils.createTable(conn);
        }
    }

    @AfterAll
    static void close() throws Exception {
        TestDatabase.close();
    }

    @Test
    void setUpdatesOrInsertsAndNullRemoves() throws Exception {
        DomainPropertiesUtils.setProperty(10, "crm.lookup", "phone");
        // Same domain and name a second time: the stored value becomes "email".
        DomainPropertiesUtils.setProperty(10, "crm.lookup", "email");
        DomainPropertiesUtils.setProperty(10, "crm.limit", "50");
        DomainPropertiesUtils.setProperty(11, "crm.lookup", "other domain");

        // A count of 1 proves the second set updated the row instead of inserting another.
        assertEquals(1L, TestDatabase.sql(TestDatabase.MAIN_DB,
                "SELECT COUNT(*) FROM domain_properties WHERE domain_fk = ? AND name = ?", 10, "crm.lookup"));
        assertEquals("email", DomainPropertiesUtils.getProperty(10, "crm.lookup", null));
        // The pattern uses SQL LIKE wildcards. Domain 10 has crm.lookup and crm.limit, so 2, while
        // domain 11's row is left out.
        Properties crm = DomainPropertiesUtils.findProperties(10, "crm.%");
        assertEquals(2, crm.size());
        assertEquals("50", crm.getProperty("crm.limit"));

        // Setting null removes the row, so the lookup falls back to the given default. The same
        // name in domain 11 is untouched.
        DomainPropertiesUtils.setProperty(10, "crm.lookup", null);
        assertEquals("default", DomainPropertiesUtils.getProperty(10, "crm.lookup", "default"));
        assertEquals("other domain", DomainPropertiesUtils.getProperty(11, "crm.lookup", null));
    }
}
