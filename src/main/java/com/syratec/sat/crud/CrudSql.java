package com.syratec.sat.crud;

import com.syratec.inf.interfaces.DBCon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.naming.NamingException;

/**
 * Runs the SAT CRUD's SQL, with its values as parameters, on the main database (java:/VccDS). A call made while a
 * transaction runs on the thread (TransactionUtils) takes part in it.
 */
public final class CrudSql {

    private CrudSql() {
    }

    /** Runs an INSERT, UPDATE or DELETE; answers the number of rows it changed. */
    public static int update(String sql, Object... params) {
        try (Connection conn = DBCon.getAppConnection(true); PreparedStatement st = prepare(conn, sql, params)) {
            return st.executeUpdate();
        } catch (NamingException | SQLException e) {
            throw new IllegalStateException("Cannot run " + sql, e);
        }
    }

    /** Runs a SELECT; answers its rows, each as the values of its columns. */
    public static List<Object[]> query(String sql, Object... params) {
        try (Connection conn = DBCon.getAppConnection(true); PreparedStatement st = prepare(conn, sql, params);
             ResultSet rs = st.executeQuery()) {
            List<Object[]> rows = new ArrayList<>();
            while (rs.next()) {
                Object[] row = new Object[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rs.getObject(i + 1);
                }
                rows.add(row);
            }
            return rows;
        } catch (NamingException | SQLException e) {
            throw new IllegalStateException("Cannot run " + sql, e);
        }
    }

    private static PreparedStatement prepare(Connection conn, String sql, Object... params) throws SQLException {
        PreparedStatement st = conn.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            Object param = params[i] instanceof Date ? new Timestamp(((Date) params[i]).getTime()) : params[i];
            st.setObject(i + 1, param);
        }
        return st;
    }
}
