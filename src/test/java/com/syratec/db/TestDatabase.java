package com.syratec.db;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.transaction.NotSupportedException;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;

import org.junit.jupiter.api.Assumptions;
import org.mariadb.jdbc.MariaDbDataSource;

/**
 * Test support: the MariaDB server of the database tests (server/mariadb.sh) under the JNDI names the code looks up,
 * java:/VccDS and java:/RepVccDS (main database) and java:/CustDS and java:/RepCustDS (one customer database), with
 * the JTA user transaction java:jboss/UserTransaction: while it runs on a thread, each data source hands that thread one
 * connection, which its commit or rollback ends.
 * While a test class runs it is the JNDI initial context factory (java.naming.factory.initial). A class whose server
 * does not answer is skipped. System properties: mariadb.url (default jdbc:mariadb://127.0.0.1:33306/),
 * mariadb.user and mariadb.password (default vcc).
 */
public class TestDatabase implements InitialContextFactory {
    /** Database names of this test process, so that runs side by side on one server keep apart. */
    public static final String MAIN_DB = "vcc_test_" + ProcessHandle.current().pid();
    public static final String CUSTOMER_DB = "vcc_customer_test_" + ProcessHandle.current().pid();
    /** Data source name of the customer database (tenant.ds_name); its replica is "Rep" + this. */
    public static final String CUSTOMER_DS = "CustDS";

    private static final String URL = System.getProperty("mariadb.url", "jdbc:mariadb://127.0.0.1:33306/");
    private static final String USER = System.getProperty("mariadb.user", "vcc");
    private static final String PASSWORD = System.getProperty("mariadb.password", "vcc");
    private static final Map<String, DataSource> BOUND = new HashMap<>();
    private static final ThreadLocal<Map<String, Connection>> TRANSACTION = new ThreadLocal<>();
    private static final UserTransaction USER_TRANSACTION = new UserTransaction() {
        @Override
        public void begin() throws NotSupportedException {
            if (TRANSACTION.get() != null) {
                throw new NotSupportedException("a transaction runs already");
            }
            TRANSACTION.set(new HashMap<>());
        }

        @Override
        public void commit() {
            end(true);
        }

        @Override
        public void rollback() {
            end(false);
        }

        private void end(boolean commit) {
            try {
                for (Connection conn : TRANSACTION.get().values()) {
                    if (commit) {
                        conn.commit();
                    } else {
                        conn.rollback();
                    }
                    conn.close();
                }
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            } finally {
                TRANSACTION.remove();
            }
        }

        @Override
        public void setRollbackOnly() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getStatus() {
            return TRANSACTION.get() == null ? Status.STATUS_NO_TRANSACTION : Status.STATUS_ACTIVE;
        }

        @Override
        public void setTransactionTimeout(int seconds) {
        }
    };
    private static String previousFactory;
    private static boolean open;

    /**
     * Makes both databases afresh, the main one with db/vcc.sql and the customer one with the stats tables of the
     * partition (db/stats.sql), binds their data sources and installs this factory.
     */
    public static void open(long partitionId) throws Exception {
        try (Connection conn = DriverManager.getConnection(URL, USER, PASSWORD)) {
            for (String db : new String[] { MAIN_DB, CUSTOMER_DB }) {
                conn.createStatement().execute("DROP DATABASE IF EXISTS " + db);
                conn.createStatement().execute("CREATE DATABASE " + db);
            }
        } catch (SQLException e) {
            Assumptions.abort("no MariaDB at " + URL + ": " + e.getMessage());
        }
        runScript(MAIN_DB, "db/vcc.sql", partitionId);
        runScript(CUSTOMER_DB, "db/stats.sql", partitionId);
        bind(DataSources.MAIN_DB_RW_POOL_NAME, MAIN_DB);
        bind(DataSources.MAIN_DB_REP_POOL_NAME, MAIN_DB);
        bind(CUSTOMER_DS, CUSTOMER_DB);
        bind("Rep" + CUSTOMER_DS, CUSTOMER_DB);
        previousFactory = System.setProperty(Context.INITIAL_CONTEXT_FACTORY, TestDatabase.class.getName());
        open = true;
    }

    /** Drops both databases and puts back the JNDI factory there was before open. */
    public static void close() throws SQLException {
        if (!open) {
            return;
        }
        open = false;
        try (Connection conn = DriverManager.getConnection(URL, USER, PASSWORD)) {
            conn.createStatement().execute("DROP DATABASE IF EXISTS " + MAIN_DB);
            conn.createStatement().execute("DROP DATABASE IF EXISTS " + CUSTOMER_DB);
        }
        if (previousFactory == null) {
            System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
        } else {
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, previousFactory);
        }
    }

    public static Connection connect(String db) throws SQLException {
        return DriverManager.getConnection(URL + db, USER, PASSWORD);
    }

    /** Runs one statement with its parameters; answers the first column of the first row, or the update count. */
    public static Object sql(String db, String sql, Object... params) throws SQLException {
        try (Connection conn = connect(db); PreparedStatement st = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            if (!st.execute()) {
                return st.getUpdateCount();
            }
            try (ResultSet rs = st.getResultSet()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }

    private static void runScript(String db, String resource, long partitionId) throws Exception {
        String script;
        try (InputStream in = TestDatabase.class.getClassLoader().getResourceAsStream(resource)) {
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{partition}", Long.toString(partitionId));
        }
        try (Connection conn = connect(db)) {
            for (String statement : script.split(";\\s*\n")) {
                if (!statement.isBlank()) {
                    conn.createStatement().execute(statement);
                }
            }
        }
    }

    private static void bind(String poolName, String db) throws SQLException {
        MariaDbDataSource ds = new MariaDbDataSource(URL + db);
        ds.setUser(USER);
        ds.setPassword(PASSWORD);
        String name = DataSources.getJndiName(poolName);
        BOUND.put(name, (DataSource) Proxy.newProxyInstance(DataSource.class.getClassLoader(), new Class<?>[] { DataSource.class },
                (proxy, method, args) -> {
                    Map<String, Connection> transaction = TRANSACTION.get();
                    if (!method.getName().equals("getConnection") || transaction == null) {
                        return method.invoke(ds, args);
                    }
                    if (!transaction.containsKey(name)) {
                        Connection conn = ds.getConnection();
                        conn.setAutoCommit(false);
                        transaction.put(name, conn);
                    }
                    Connection conn = transaction.get(name);
                    return Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
                            (c, m, a) -> m.getName().equals("close") ? null : m.invoke(conn, a));
                }));
    }

    @Override
    public Context getInitialContext(Hashtable<?, ?> environment) {
        return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class }, (proxy, method, args) -> {
            switch (method.getName()) {
                case "lookup":
                    if ("java:jboss/UserTransaction".equals(args[0])) {
                        return USER_TRANSACTION;
                    }
                    DataSource ds = BOUND.get(String.valueOf(args[0]));
                    if (ds == null) {
                        throw new NameNotFoundException(String.valueOf(args[0]));
                    }
                    return ds;
                case "close":
                    return null;
                default:
                    throw new OperationNotSupportedException(method.getName());
            }
        });
    }
}
