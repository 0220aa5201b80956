/*
 * Database test of the spool table's static methods. Setup links domain host dh-1 to domain 20,
 * domain 20 to partition 6, and partition 6 to tenant 6, whose customer database holds the spool
 * table. Inserts, listings, counts and erasures are resolved through that chain, and an unlinked
 * domain shows the not-found results. All tests share one database opened in @BeforeAll, so rows
 * that one test doesn't erase stay for the others.
 */
package com.syratec.verint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.db.TestDatabase;
import com.syratec.inf.DBInfo;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The spool of WFM files that could not be delivered, kept in the customer database of the domain's partition.
 */
class VerintSpoolTableImplTest {
    private static final String MAIN = TestDatabase.MAIN_DB;

    @BeforeAll
    static void database() throws Exception {
        TestDatabase.open(6);
        TestDatabase.sql(MAIN, "INSERT INTO domain_host (id, name) VALUES (?, ?)", 1, "dh-1");
        TestDatabase.sql(MAIN, "INSERT INTO domain (id, domain_host_fk) VALUES (?, ?)", 20, 1);
        TestDatabase.sql(MAIN, "INSERT INTO tenant (id, ds_name, db_name) VALUES (?, ?, ?)",
                6, TestDatabase.CUSTOMER_DS, TestDatabase.CUSTOMER_DB);
        TestDatabase.sql(MAIN, "INSERT INTO partition_domains (partition_fk, domain_fk) VALUES (?, ?)", 6, 20);
        TestDatabase.sql(MAIN, "INSERT INTO partition_tenant_features (partition_fk, tenant_feature_fk) VALUES (?, ?)", 6, 53);
        // The spool table is created in the customer database named in the tenant row, not in
        // MAIN.
        VerintSpoolTableImpl.createTable(new DBInfo(TestDatabase.CUSTOMER_DS, TestDatabase.CUSTOMER_DB));
    }

    @AfterAll
    static void close() throws Exception {
        TestDatabase.close();
    }

    @Test
    void undeliveredFilesAreSpooledCountedListedAndErased() {
        // insert returns the new row id, and the second id being larger shows that ids increase.
        long id = VerintSpoolTableImpl.insert(20, "node-a", "/verint/D20_T6/OSI/a.csv", 10, 1000, "/tmp/-verint-D20_T6-OSI-a.csv", 1000);
        assertTrue(id > 0);
        assertTrue(VerintSpoolTableImpl.insert(20, "node-a", "/verint/D20_T6/CSI/b.csv", 20, 2000, "/tmp/b", 2000) > id);

        // The pattern uses LIKE wildcards and here matches only the OSI file. Each matching row is
        // printed as node:path, then the local file in parentheses, then a newline.
        assertEquals("node-a:/verint/D20_T6/OSI/a.csv ( /tmp/-verint-D20_T6-OSI-a.csv ) \n",
                VerintSpoolTableImpl.getErrors(20, "%/OSI/%"));
        // Both rows count for dh-1 through domain 20. Erasing the row that matches %a.csv removes
        // one row and drops the count to 1, and a host name that is in no table counts 0.
        assertEquals(2, VerintSpoolTableImpl.getErrorCountPerDomainHost("dh-1"));
        assertEquals(1, VerintSpoolTableImpl.eraseErrors(20, "%a.csv"));
        assertEquals(1, VerintSpoolTableImpl.getErrorCountPerDomainHost("dh-1"));
        assertEquals(0, VerintSpoolTableImpl.getErrorCountPerDomainHost("dh-2"));
    }

    @Test
    void aDomainWithoutPartitionIsReportedNotFound() {
        // Domain 99 has no partition row, so insert returns 0, eraseErrors returns -1 and
        // getErrors returns a message instead of rows.
        assertEquals(0, VerintSpoolTableImpl.insert(99, "node-a", "/verint/x.csv", 1, 1, "/tmp/x", 1));
        assertEquals(-1, VerintSpoolTableImpl.eraseErrors(99, "%"));
        assertEquals("DBInfo not found for domain 99", VerintSpoolTableImpl.getErrors(99, "%"));
    }

    @Test
    void aTenantMatchedByPrimaryAndBackupHostIsCountedOnce() throws Exception {
        TestDatabase.sql(MAIN, "INSERT INTO domain_host (id, name) VALUES (?, ?)", 3, "dh-3");
        // dh-3 is both the primary and the backup host of domain 21.
        TestDatabase.sql(MAIN, "INSERT INTO domain (id, domain_host_fk, bkp_domain_host_fk) VALUES (?, ?, ?)", 21, 3, 3);
        TestDatabase.sql(MAIN, "INSERT INTO partition_domains (partition_fk, domain_fk) VALUES (?, ?)", 6, 21);
        assertTrue(VerintSpoolTableImpl.insert(21, "node-a", "/verint/D21_T6/QHI/c.csv", 30, 3000, "/tmp/c", 3000) > 0);

        // Both hosts reach the same tenant table through partition 6, so equal counts show that
        // dh-3 is not counted twice. The comparison holds whatever rows the other tests left
        // behind.
        assertEquals(VerintSpoolTableImpl.getErrorCountPerDomainHost("dh-1"), VerintSpoolTableImpl.getErrorCountPerDomainHost("dh-3"));
        // The test erases its own row, leaving no extra row for the others.
        assertEquals(1, VerintSpoolTableImpl.eraseErrors(21, "%c.csv"));
    }
}
