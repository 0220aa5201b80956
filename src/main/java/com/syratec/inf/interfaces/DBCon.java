package com.syratec.inf.interfaces;

import com.syratec.db.DataSources;
import com.syratec.inf.DBInfo;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Connections from the application server's JNDI data sources: the main database (read-write pool
 * or replica) and the customer databases that a {@link DBInfo} names.
 */
public final class DBCon {
    private DBCon() {
    }

    /** A connection to the main database: the read-write pool, or the replica when readWrite is false. */
    public static Connection getAppConnection(boolean readWrite) throws NamingException, SQLException {
        return getConnection(readWrite ? DataSources.MAIN_DB_RW_POOL_NAME : DataSources.MAIN_DB_REP_POOL_NAME);
    }

    /** A connection to the customer database of dbInfo; the main database for null or {@link DBInfo#MAIN}. */
    public static Connection getCustomerConnection(DBInfo dbInfo) throws NamingException, SQLException {
        DBInfo info = DBInfo.subst(dbInfo);
        return info.dsName == null ? getAppConnection(true) : getConnection(info.dsName);
    }

    /** A connection to the replica of the customer database of dbInfo; the main replica for null or MAIN. */
    public static Connection getRepCustomerConnection(DBInfo dbInfo) throws NamingException, SQLException {
        DBInfo info = DBInfo.subst(dbInfo);
        return info.repDsName == null ? getAppConnection(false) : getConnection(info.repDsName);
    }

    private static Connection getConnection(String poolName) throws NamingException, SQLException {
        InitialContext ctx = new InitialContext();
        try {
            return ((DataSource) ctx.lookup(DataSources.getJndiName(poolName))).getConnection();
        } finally {
            ctx.close();
        }
    }
}
