/*
 * Helpers for running SQL on JDBC connections taken from DBCon, for escaping and quoting values
 * into SQL text, and for closing resources while logging any failure instead of throwing. The
 * execute overloads funnel into one loop that runs each query on a single application connection,
 * while runDBOp and runDBQuery open a customer connection and one Statement per call, hand them to
 * a callback, then close statement and connection. Escaping follows MySQL string-literal rules,
 * and the table and log-variable helpers issue MySQL SHOW and SET GLOBAL statements.
 */
package com.syratec.inf;

import com.syratec.inf.interfaces.DBCon;
import com.syratec.util.Pair;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.naming.NamingException;

import org.jboss.logging.Logger;

public class SqlUtil {

    private static final Logger log = Logger.getLogger(SqlUtil.class);

    public static int execute(String query) throws NamingException, SQLException {
        return execute(query, true, null);
    }

    public static int execute(String query, boolean useReadWriteConn, ResultSetHandler rsh) throws NamingException, SQLException {
        return execute(Arrays.asList(query), useReadWriteConn, rsh);
    }

    /**
     * Runs every query on one connection and closes the connection even if a query fails. A result
     * set from a query goes to rsh, which must read it before the statement closes. The returned
     * value is the update count of the last statement that produced no result set, so for an
     * UPDATE followed by a SELECT the UPDATE's count is returned, and a list holding only queries
     * returns 0.
     */
    public static int execute(Collection<String> queries, boolean useReadWriteConn, ResultSetHandler rsh) throws NamingException, SQLException {
        Connection conn = DBCon.getAppConnection(useReadWriteConn);
        int result = 0;
        //noinspection TryFinallyCanBeTryWithResources
        try {
            for (String query : queries) {
                log.debug("execute() query = " + query);
                PreparedStatement stmt = conn.prepareStatement(query);
                try {
                    if (stmt.execute()) {
                        if (rsh != null)
                            rsh.HandleResultSet(stmt.getResultSet());
                    } else {
                        // Only non-query statements overwrite result; a later SELECT leaves the
                        // earlier count in place.
                        result = stmt.getUpdateCount();
                    }
                } finally {
                    stmt.close();
                }
            }
        } finally {
            conn.close();
        }
        return result;
    }

    /**
     * Callback that reads a result set inside execute before its statement is closed.
     */
    public interface ResultSetHandler {
        public void HandleResultSet(ResultSet rs) throws SQLException;
    }

    /**
     * A null mask lists every table; otherwise the mask is placed in a SHOW TABLES LIKE pattern,
     * so % and _ in it act as wildcards.
     */
    public static final ArrayList<String> getTableNames(String mask, boolean useReadWriteConn) throws Exception {
        final ArrayList<String> result = new ArrayList<>();

        String query = mask == null ? "show tables" : String.format("show tables like '%1$s'", mask);

        execute(query, useReadWriteConn, new ResultSetHandler() {
            public void HandleResultSet(ResultSet rs) throws SQLException {
                // The first column of SHOW TABLES holds the table name.
                while (rs.next())
                    result.add(rs.getString(1));
            }
        });

        return result;
    }

    /**
     * True when at least one table matches tableName taken as a LIKE pattern.
     */
    public static boolean tableExists(String tableName, boolean useReadWriteConn) throws Exception {
        return getTableNames(tableName, useReadWriteConn).size() > 0;
    }

    public static void deleteTable(String tableName) throws Exception {
        execute(String.format("DROP TABLE %1$s", tableName), true, null);
    }

    public static void renameTable(String oldTableName, String newTableName) throws Exception {
        execute(String.format("RENAME TABLE %1$s TO %2$s", oldTableName, newTableName), true, null);
    }

    /**
     * Uses the caller's statement and does not close it. Column 2 of SHOW FULL TABLES holds the
     * table type, which DBTableType maps to a value. Both an empty result and an SQLException give
     * ABSENT.
     */
    public static DBTableType getTableTypeIfExists(final Statement stmt, String tblName) {
        try {
            try (ResultSet rs = stmt.executeQuery(String.format("show full tables like '%1$s'", tblName))) {
                if (rs.next()) {
                    String str = rs.getString(2);
                    return DBTableType.getTypeByName(str);
                }
            }
        } catch (final SQLException e) {
            log.error("Exception while checking existence of table " + tblName, e);
            // We think that table does not exist
            // and most probably will get more errors
            // while doing required actions with the
            // table
        }
        return DBTableType.ABSENT;
    }

    /**
     * Escapes without adding quotes, so the caller must supply them; null and empty both give an
     * empty string.
     */
    public static String escapeSQL(String text) {
        if (text == null || text.length() == 0) return "";
        StringBuilder result = new StringBuilder();
        internalEscapeSQL(text, result, false);
        return result.toString();
    }

    /**
     * @param text - string to convert to literal in SQL (escape all bad chars and append quotes around the string)
     *             or just "''" when text is null or empty
     */
    public static String escapeQuoteSQL(final Object text) {
        // A null object gives an empty quoted literal rather than SQL NULL, unlike quoteSQLString.
        if (text == null) return "''";
        String string = String.valueOf(text);
        if (string.length() == 0)
            return "''";
        // Doubling the length leaves room for the worst case, where every character gains a
        // backslash.
        StringBuilder result = new StringBuilder(string.length() * 2);
        result.append('\'');
        internalEscapeSQL(string, result, false);
        result.append('\'');
        return result.toString();
    }

    /**
     * @param text - string to convert to literal in SQL (escape all bad chars and append quotes around the string)
     *             or just "null" when text is null
     */
    public static String quoteSQLString(String text) {
        return quoteSQLString(text, false);
    }
    
    /**
     * Null gives the bare keyword null, and empty gives ''. With useForLike, backslashes are
     * escaped so the literal can serve as a LIKE pattern.
     */
    public static String quoteSQLString(String text, boolean useForLike) {
        if (text == null) return "null";
        if (text.length() == 0) return "''";
        StringBuilder buf = new StringBuilder(text.length() * 2);
        buf.append("'");
        internalEscapeSQL(text, buf, useForLike);
        buf.append("'");
        return buf.toString();
    }

    /**
     * NOTE: don't forget to wrap string in quotes while using internalEscapeSQL
     */
    private static void internalEscapeSQL(String text, StringBuilder buf, boolean useForLike) {
        if (text == null || text.length() == 0) return;
        //see MySQL documentation on String Literals
        // \0 - NUL, ASCII 0
        // \" A double quote character
        // \' A single quote character
        // \b A backspace character
        // \f A form feed character
        // \n A newline (linefeed) character
        // \r A carriage return character
        // \t A tab character
        // \\ A backslash character
        // \% A '%' character
        // \_ A '_' character
        // Note that \%  and \_ are used when you want to search for literal instances
        // of '%' and '_' in pattern-matching contexts; otherwise, they are interpreted
        // as wildcard characters.
        int len = text.length();
        for (int i = 0; i < len; i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case 0: {
                    buf.append('\\').append('0');
                    break;
                }
                case '\n': {
                    buf.append('\\').append('n');
                    break;
                }
                case '\r': {
                    buf.append('\\').append('r');
                    break;
                }
                case '\\': {
                    // In a plain literal one backslash becomes two, so the server reads back a
                    // single backslash.
                    if (!useForLike) {
                        buf.append('\\').append('\\');
                    } else {
                        // A backslash at the end of the text sees char 0 as its next character,
                        // which counts as neither % nor _.
                        char nextChar = (i + 1) < len ? text.charAt(i + 1) : (char)0;
                        // A backslash before % or _ is kept as one, so the pair reaches LIKE as an
                        // escaped literal % or _. For example, a\%b stays a\%b.
                        if ((nextChar == '%') || (nextChar == '_')) {
                            buf.append('\\');
                        } else {
                            // Any other backslash becomes four: the string literal reduces them to
                            // two, and LIKE reads two as one literal backslash. So a\b becomes
                            // a\\\\b.
                            buf.append("\\\\\\\\");
                        }
                    }
                    break;
                }//case '\\':
                case '\t': {
                    buf.append('\\').append('t');
                    break;
                }//case '\t':
                case '\b': {
                    buf.append('\\').append('b');
                    break;
                }//case '\b':
                case '\f': {
                    buf.append('\\').append('f');
                    break;
                }//case '\f':
                case '"': {
                    buf.append('\\').append('"');
                    break;
                }//case '"':
                case '\'': {
                    buf.append('\\').append('\'');
                    break;
                }//case '\'':
                default: {
                    buf.append(ch);
                }
            }
        }
    }

    /**
     * Close failures are logged at warn level and never rethrown, so these helpers can run in
     * finally blocks without replacing an exception already in flight.
     */
    public static void close(Connection conn) {
        if (conn != null) {
            try {
                conn.close();
            } catch (Throwable e) {
                log.warn("Exception when closing SQL connection", e);
            }
        }
    }

    public static void close(Statement stmt) {
        if (stmt != null) {
            try {
                stmt.close();
            } catch (Throwable e) {
                log.warn("Exception when closing SQL statement", e);
            }
        }
    }

    public static void close(ResultSet rs) {
        if (rs != null) {
            try {
                rs.close();
            } catch (Throwable e) {
                log.warn("Exception when closing SQL result set", e);
            }
        }
    }

    /**
     * Null is ignored and any exception is swallowed, so this can be called while another error is
     * already being handled.
     */
    public static void rollback(Connection conn) {
        try {
            if (conn != null)
                conn.rollback();
        } catch (Exception e) {
            // can't do anything with this
        }
    }

    /**
     * Restores auto-commit after a manual transaction, ignoring null and swallowing any error.
     */
    public static void setAutoCommitTrue(Connection conn) {
        try {
            if (conn != null)
                conn.setAutoCommit(true);
        } catch (Exception e) {
            // can't do anything with this
        }
    }

    /**
     * Returns the variable's name with its level on the scale of log_warnings. The default is
     * ("log_warnings", 1), kept when the query returns no row or fails. Only the first returned
     * row is read.
     */
    public static Pair<String, Long> getLogWarnings(Statement stmt) {
        long logWarnings = 1;
        Pair<String, Long> warns = Pair.make("log_warnings", logWarnings);
        String sql = "show variables where Variable_Name in ('log_error_verbosity','log_warnings')";
        try {
            try (ResultSet rs = stmt.executeQuery(sql)) {
                if (rs.next()) {
                    warns.first = rs.getString(1);
                    logWarnings = rs.getLong(2);
                    if ("log_error_verbosity".equals(warns.first)) {
                        // The log_error_verbosity level is shifted down by one to match the
                        // log_warnings scale, so a verbosity of 3 is reported as 2.
                        logWarnings -= 1;
                    }
                    warns.second = logWarnings;
                }
            }
        } catch (Exception ignored) {
            // can't do anything with this
        }
        return warns;
    }

    /**
     * Sets whichever log variable the server reports, converting logLevel back to that variable's
     * scale, and returns the level read beforehand. A failure of the SET is ignored.
     */
    public static long setLogWarnings(Statement stmt, long logLevel) {
        Pair<String, Long> warns = getLogWarnings(stmt);
        String var = "log_error_verbosity";
        long value = logLevel;
        // When log_error_verbosity was not found, including the default, log_warnings gets
        // logLevel unchanged; otherwise log_error_verbosity gets logLevel + 1, so logLevel 1 sets
        // verbosity 2.
        if (!var.equals(warns.first)) {
            var = "log_warnings";
        } else {
            value = logLevel + 1;
        }
        String sql = String.format("set global %1$s = %2$d ", var, value);
        try {
            stmt.executeUpdate(sql);
        } catch (Exception ignored) {
            // can't do anything with this
        }
        return warns.second;
    }

    /**
     * Binds params by position, starting at JDBC index 1, after checking that their count equals
     * the statement's placeholder count. Long goes through setLong and Integer, Short and Byte
     * through setInt. String goes through setString, and any other non-null object raises
     * SQLException.
     */
    public static PreparedStatement setParams(PreparedStatement stmt, Object... params) throws SQLException {
        if (stmt.getParameterMetaData().getParameterCount() != params.length) {
            throw new SQLException("Wrong number of parameters");
        }
        for (int i = 0; i < params.length; i++) {
            Object obj = params[i];
            if (obj instanceof Long) {
                stmt.setLong(i + 1, (Long)obj);
            } else if (obj instanceof Integer || obj instanceof Short || obj instanceof Byte) {
                stmt.setInt(i + 1, ((Number)obj).intValue());
            } else if (obj instanceof String) {
                stmt.setString(i + 1, (String)obj);
            } else {
                throw new SQLException("param type not supported: " + obj.getClass().getCanonicalName());
            }
        }
        return stmt;
    }

    /**
     * Reads only the first column of the first row. No row gives null, while an SQL NULL value
     * comes back as 0, because getLong returns 0 for NULL.
     */
    public static Long executeQueryReturningSingleLong(Connection conn, String sql, Object... params) throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.prepareStatement(sql);
            setParams(stmt, params);
            rs = stmt.executeQuery();
            if (!rs.next())
                return null;
            return rs.getLong(1);
        } finally {
            close(rs);
            close(stmt);
        }
    }

    /**
     * Only the first row is read. No row gives null, and each SQL NULL column becomes a null
     * element of the pair.
     */
    public static Pair<Long, Long> executeQueryReturningSingleLongPair(Connection conn, String sql, Object... params) throws SQLException {
        try (PreparedStatement stmt = conn.prepareStatement(sql)) {
            setParams(stmt, params);
            try (ResultSet rs = stmt.executeQuery()) {
                if (!rs.next())
                    return null;
                return new Pair<>(getNullableValue(rs, 1),
                        getNullableValue(rs, 2));
            }
        }
    }

    /**
     * Collects the first two columns of every row. An empty result gives an empty list, never
     * null.
     */
    public static <F, S> List<Pair<F, S>> executeQueryReturningListPair(Connection conn, String sql, Object... params) throws SQLException {
        try (PreparedStatement stmt = conn.prepareStatement(sql)) {
            setParams(stmt, params);
            try (ResultSet rs = stmt.executeQuery()) {
                List<Pair<F, S>> results = new ArrayList<>();
                while (rs.next()) {
                    results.add(new Pair<>(getNullableValue(rs, 1),
                            getNullableValue(rs, 2)));
                }
                return results;
            }
        }
    }

    /**
     * The cast is unchecked, so a type mismatch only shows up where the caller uses the value.
     * Checking wasNull turns a database NULL into Java null.
     */
    private static <T> T getNullableValue(final ResultSet rs, final int columnIndex) throws SQLException {
        T value = (T) rs.getObject(columnIndex);
        return rs.wasNull() ? null : value;
    }

    public static void executeLoggedUpdate(Statement stmt, String sql, Logger log) throws SQLException {
        // Text that is empty or only whitespace is skipped without being sent to the server.
        if (!sql.matches("\\s*")) {
            if (log.isTraceEnabled()) {
                log.trace("Going to execute: " + sql);
            }
            stmt.executeUpdate(sql);
        }
    }

    /**
     * The caller owns the returned result set and must close it together with the statement.
     */
    public static ResultSet executeLoggedQuery(Statement stmt, String sql, Logger log) throws SQLException {
        if (log.isTraceEnabled()) {
            log.trace("Going to execute: " + sql);
        }
        return stmt.executeQuery(sql);
    }

    /**
     * Backslash-escapes LIKE wildcards, so 50%_off becomes 50\%\_off. Existing backslashes are
     * left as they are, and text without wildcards is returned as the same instance.
     */
    public static String escapeLikeSymbols(String src) {
        if (src.indexOf('%') >= 0 ||
                src.indexOf('_') >= 0) {
            return src.replace("%", "\\%").replace("_", "\\_");
        } else {
            return src;
        }
    }

    /**
     * Pads the clause with spaces so it can be joined directly to other SQL text. For example, [1,
     * "a"] gives " IN (1,'a') ".
     */
    public static <T> String getInStatement(Collection<T> array) {
        StringBuilder builder = new StringBuilder(array.size() * 2 + 2);
        builder.append(' ');
        appendInStatement(builder, array);
        builder.append(' ');
        return builder.toString();
    }

    /**
     * A null or empty collection raises IllegalArgumentException, since an empty IN () list is not
     * valid SQL. Numbers are written as their toString form, and any other element is quoted
     * through quoteSQLString.
     */
    public static StringBuilder appendInStatement(StringBuilder out, Collection<?> list) {
        if ((list == null) || (list.size() == 0)) {
            throw new IllegalArgumentException();
        }

        char delim = '(';
        out.append("IN ");
        for (Object obj : list) {
            out.append(delim).append(obj instanceof Number ? obj.toString() : quoteSQLString(obj.toString()));
            // After the first element the opening parenthesis is replaced by the comma separator.
            delim = ',';
        }
        out.append(')');
        return out;
    }

    /**
     * Callback for runDBOp. Its int result is passed back to the caller, and it must not close the
     * connection or statement it is given.
     */
    public interface DBOp {
        int execute(final Connection conn, final Statement stmt) throws Exception;
    }

    /**
     * Callback for runDBQuery that reads the result set before it is closed.
     */
    public interface DBQueryOp {
        void execute(final ResultSet rs) throws Exception;
    }

    /**
     * Opens a customer connection and one statement, runs op, and always closes the statement
     * before the connection. Close errors are only logged, so an exception from op reaches the
     * caller unchanged.
     */
    public static int runDBOp(DBInfo dbInfo, DBOp op) throws Exception {
        Connection conn = null;
        Statement stmt = null;
        try {
            conn = DBCon.getCustomerConnection(dbInfo);
            stmt = conn.createStatement();
            return op.execute(conn, stmt);
        } finally {
            close(stmt);
            close(conn);
        }
    }

    /**
     * Returns the row count reported by executeUpdate.
     */
    public static int runDBUpdate(DBInfo dbInfo, final String sql) throws Exception {
        return runDBOp(dbInfo, new DBOp() {
            @Override
            public int execute(final Connection conn, final Statement stmt) throws Exception {
                return stmt.executeUpdate(sql);
            }
        });
    }

    /**
     * Resources are closed in reverse order of opening: result set, then statement, then
     * connection, whether op succeeds or throws.
     */
    public static void runDBQuery(DBInfo dbInfo, String query, DBQueryOp op) throws Exception {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            conn = DBCon.getCustomerConnection(dbInfo);
            stmt = conn.createStatement();
            rs = stmt.executeQuery(query);
            op.execute(rs);
        } finally {
            close(rs);
            close(stmt);
            close(conn);
        }
    }

    /**
     * Same flow as runDBQuery, but the connection comes from getRepCustomerConnection.
     */
    public static void runDBQueryOnRepCustomerConnection(DBInfo dbInfo, String query, DBQueryOp op) throws Exception {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            conn = DBCon.getRepCustomerConnection(dbInfo);
            stmt = conn.createStatement();
            rs = stmt.executeQuery(query);
            op.execute(rs);
        } finally {
            close(rs);
            close(stmt);
            close(conn);
        }
    }
}
