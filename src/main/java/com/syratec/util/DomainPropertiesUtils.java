/*
 * Stores string properties per domain in the domain_properties table and reads them back. Each
 * public method opens a connection from DBCon.getAppConnection, passes it to the protected
 * overload of the same name and closes it through try-with-resources. Reads pass false to that
 * call and writes pass true. The protected overloads take the caller's connection so that several
 * steps can share one, and setProperty relies on removeProperty when the value is null.
 * createTable must have run on the database before the other methods are used.
 */
package com.syratec.util;

import com.syratec.inf.interfaces.DBCon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.NamingException;

public class DomainPropertiesUtils {

    private DomainPropertiesUtils() {
    }

    /**
     * The table is built only when it is missing, so this can run on every startup. Both indexes
     * are plain keys rather than unique ones, so several rows may share a domain and name. This
     * class never sets entity_version.
     */
    public static void createTable(Connection conn) throws SQLException {
        try (
                PreparedStatement st = conn.prepareStatement(
                        "create table if not exists domain_properties ( "
                                + " id bigint primary key auto_increment, "
                                + " domain_fk bigint, "
                                + " name varchar(250), "
                                + " value varchar(250), "
                                + " entity_version varchar(250), "
                                + " mtime bigint, "
                                + " key domain_name_index(domain_fk, name), "
                                + " key name_domain_index(name, domain_fk)"
                                + ")")
        ) {
            st.executeUpdate();
        }
    }

    public static Properties findProperties(long domainId, String nameLike) throws NamingException, SQLException {
        try (
                Connection conn = DBCon.getAppConnection(false)
        ) {
            return findProperties(conn, domainId, nameLike);
        }
    }

    /**
     * name is matched as a SQL LIKE pattern, so % and _ act as wildcards: with nameLike "mail.%",
     * every property of the domain whose name starts with "mail." is returned. Null values are
     * skipped because Properties rejects them. When two rows share a name, the row read last wins.
     * An empty Properties is returned when nothing matches.
     */
    protected static Properties findProperties(Connection conn, long domainId, String nameLike) throws SQLException {
        Properties properties = new Properties();
        String value = null;

        try (
                PreparedStatement st = conn.prepareStatement(
                        "SELECT name, value "
                                + "FROM domain_properties "
                                + "  WHERE domain_fk = ? AND name LIKE ?")
        ) {
            st.setLong(1, domainId);
            st.setString(2, nameLike);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    value = rs.getString("value");
                    if (value != null) {
                        properties.setProperty(rs.getString("name"), value);
                    }
                }
            }
        }

        return properties;
    }

    public static String getProperty(long domainId, String name, String defaultValue) throws NamingException, SQLException {
        try (
                Connection conn = DBCon.getAppConnection(false)
        ) {
            return getProperty(conn, domainId, name, defaultValue);
        }
    }

    /**
     * Only the first matching row is read. The default comes back both when no row exists and when
     * the stored value is null.
     */
    protected static String getProperty(Connection conn, long domainId, String name, String defaultValue) throws SQLException {
        String value = null;
        try (
                PreparedStatement st = conn.prepareStatement(
                        "SELECT value "
                                + "FROM domain_properties "
                                + "  WHERE domain_fk = ? AND name = ?")
        ) {
            st.setLong(1, domainId);
            st.setString(2, name);
            try (ResultSet rs = st.executeQuery()) {
                if (rs.next()) {
                    value = rs.getString("value");
                }
            }
        }

        return value == null ? defaultValue : value;
    }

    public static void setProperty(long domainId, String name, String value) throws NamingException, SQLException {
        // A null name is ignored before any connection is opened.
        if (name == null) {
            return;
        }

        try (
                Connection conn = DBCon.getAppConnection(true)
        ) {
            setProperty(conn, domainId, name, value);
        }

    }

    /**
     * Works as an upsert. A null value deletes the property instead. Otherwise the UPDATE rewrites
     * value and mtime on every row with this domain and name, and a new row is inserted only when
     * the UPDATE touched none. The two statements run separately on the given connection, so
     * whether they form one transaction depends on how that connection was set up.
     */
    protected static void setProperty(Connection conn, long domainId, String name, String value) throws SQLException {
        if (value == null) {
            removeProperty(conn, domainId, name);
            return;
        }

        int updatedRows = 0;
        try (
                PreparedStatement st = conn.prepareStatement(
                        "UPDATE domain_properties SET value = ?, mtime = ? "
                                + " WHERE domain_fk = ? AND name = ?")
        ) {
            st.setString(1, value);
            // mtime holds wall-clock milliseconds since the epoch.
            st.setLong(2, System.currentTimeMillis());
            st.setLong(3, domainId);
            st.setString(4, name);

            updatedRows = st.executeUpdate();
        }
        if (updatedRows == 0) {
            try (
                    PreparedStatement insertStatement = conn.prepareStatement(
                            "INSERT INTO domain_properties  (domain_fk, name, value, mtime)"
                                    + "VALUES   (?, ?, ?, ?)")
            ) {
                insertStatement.setLong(1, domainId);
                insertStatement.setString(2, name);
                insertStatement.setString(3, value);
                insertStatement.setLong(4, System.currentTimeMillis());
                insertStatement.executeUpdate();
            }
        }
    }

    public static void removeProperty(long domainId, String name) throws NamingException, SQLException {
        if (name == null) {
            return;
        }

        try (
                Connection conn = DBCon.getAppConnection(true)
        ) {
            removeProperty(conn, domainId, name);
        }

    }

    /**
     * Deletes every row with this domain and name. A missing property is not an error.
     */
    protected static void removeProperty(Connection conn, long domainId, String name) throws SQLException {
        try (
                PreparedStatement st = conn.prepareStatement(
                        "DELETE FROM domain_properties "
                                + " WHERE domain_fk = ? AND name = ?")
        ) {
            st.setLong(1, domainId);
            st.setString(2, name);

            st.executeUpdate();
        }
    }

}
