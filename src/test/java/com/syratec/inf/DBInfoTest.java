/*
 * Checks DBInfo's lookup, in the main database, of the partition database that an account,
 * partition or domain belongs to. The lookup reads the tenant row, and it uses the alternative
 * data source only when the host named in a system property belongs to the tenant's alternative
 * data center. It also checks that SqlUtil runs updates, operations and queries against the
 * database a DBInfo names.
 */
package com.syratec.inf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.db.TestDatabase;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.FinderException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A partition's customer database found from the main database (DBInfo), and SQL run on it (SqlUtil).
 */
class DBInfoTest {
    /**
     * DBInfo reads this property to learn the current host; close clears it so that other tests do
     * not see it.
     */
    private static final String HOST_PROPERTY = "five9.domainhost";
    /**
     * The main database name, which the TestDatabase helper uses as a target.
     */
    private static final String MAIN = TestDatabase.MAIN_DB;

    @BeforeAll
    static void database() throws Exception {
        // Opens the test databases before any rows are inserted; the argument is passed as
        // TestDatabase expects.
        TestDatabase.open(5);
        // Provider 1 is in data center 100 and provider 2 in data center 200, so the hosts
        // inserted next belong to different centers.
        TestDatabase.sql(MAIN, "INSERT INTO provider (id, data_center_fk) VALUES (?, ?), (?, ?)", 1, 100, 2, 200);
        TestDatabase.sql(MAIN, "INSERT INTO host (name, provider_fk) VALUES (?, ?), (?, ?)", "node-a", 1, "node-b", 2);
        // Tenant 5 belongs to account 500, and its alternative data source "AltDS" is bound to
        // data center 200.
        TestDatabase.sql(MAIN, "INSERT INTO tenant (id, account_fk, ds_name, db_name, alternative_ds_dc_fk, alternative_ds_name)"
                + " VALUES (?, ?, ?, ?, ?, ?)", 5, 500, TestDatabase.CUSTOMER_DS, TestDatabase.CUSTOMER_DB, 200, "AltDS");
        // Links domain 50 to partition 5, so a domain lookup reaches the same tenant.
        TestDatabase.sql(MAIN, "INSERT INTO partition_domains (partition_fk, domain_fk) VALUES (?, ?)", 5, 50);
    }

    @AfterAll
    static void close() throws Exception {
        System.clearProperty(HOST_PROPERTY);
        TestDatabase.close();
    }

    @Test
    void partitionDatabaseIsFoundByAccountPartitionOrDomainAndSwitchesOnlyInItsDataCenter() throws Exception {
        // node-a belongs to provider 1, in data center 100, which is not the tenant's alternative
        // center, so the tenant's own data source is expected.
        System.setProperty(HOST_PROPERTY, "node-a");
        DBInfo info = DBInfo.getByAccountId(500);
        // The expected DBInfo gives the tenant's data source and database, and "RepCustDS" as both
        // further names.
        assertEquals(new DBInfo(TestDatabase.CUSTOMER_DS, TestDatabase.CUSTOMER_DB, "RepCustDS", "RepCustDS"), info);
        // The lookups by partition 5 and by domain 50 reach the same tenant and give an equal
        // DBInfo.
        assertEquals(info, DBInfo.getByPartitionId(5));
        assertEquals(info, DBInfo.getByDomainId(50));

        // node-b belongs to data center 200, the tenant's alternative center, so "AltDS" replaces
        // the data source and the database name stays the same.
        System.setProperty(HOST_PROPERTY, "node-b");
        assertEquals(new DBInfo("AltDS", TestDatabase.CUSTOMER_DB, "RepAltDS", "RepAltDS"), DBInfo.getByAccountId(500));

        // No tenant row has account 501.
        assertThrows(FinderException.class, () -> DBInfo.getByAccountId(501));
        System.clearProperty(HOST_PROPERTY);
        // Without the host property, even the known account 500 fails with FinderException.
        assertThrows(FinderException.class, () -> DBInfo.getByAccountId(500));
    }

    @Test
    void operationsRunOnThePartitionsDatabase() throws Exception {
        // The two-argument constructor names only the data source and the database.
        DBInfo info = new DBInfo(TestDatabase.CUSTOMER_DS, TestDatabase.CUSTOMER_DB);
        SqlUtil.runDBUpdate(info, "CREATE TABLE notes (id INT PRIMARY KEY, text VARCHAR(20))");
        // runDBOp hands the callback a connection and a statement, and returns what the callback
        // returns: here, the 2 inserted rows.
        int inserted = SqlUtil.runDBOp(info, (conn, stmt) -> stmt.executeUpdate("INSERT INTO notes VALUES (1, 'a'), (2, 'b')"));
        assertEquals(2, inserted);

        List<String> texts = new ArrayList<>();
        // The callback receives the ResultSet and walks it itself.
        SqlUtil.runDBQueryOnRepCustomerConnection(info, "SELECT text FROM notes ORDER BY id", rs -> {
            while (rs.next()) {
                texts.add(rs.getString(1));
            }
        });
        assertEquals(List.of("a", "b"), texts);
        // Counting straight in the customer database shows that the rows landed there.
        assertEquals(2L, TestDatabase.sql(TestDatabase.CUSTOMER_DB, "SELECT COUNT(*) FROM notes"));

        // The main database is another one: the table is not there.
        assertTrue(SqlUtil.tableExists("tenant", false));
        // The notes table exists only in the customer database.
        assertFalse(SqlUtil.tableExists("notes", true));
    }
}
