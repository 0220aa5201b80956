/*
 * Reads single settings, or groups of settings, from the vcc_config table through a DBCon
 * application connection. Each single-value getter looks up an exact property_name and uses only
 * the first row, logging a warning when a second row exists. It returns the default when no row is
 * found or when an exception is caught and logged. The getters close the result set, statement and
 * connection in finally blocks, while findProperties uses try-with-resources.
 */
package com.syratec.util;

import com.syratec.inf.SqlUtil;
import com.syratec.inf.interfaces.DBCon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.NamingException;

import org.jboss.logging.Logger;

public class VccConfigUtils {


	private VccConfigUtils() {
	}

	private static final Logger log = Logger.getLogger(VccConfigUtils.class);

	public static String getPropertyValue(String propertyName) {
		// With a null default, an absent property and a failed lookup both return null.
		return getPropertyValue(propertyName, null);
	}

	public static String getPropertyValue(String propertyName, String defaultValue) {
		String propertyValue = defaultValue;

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = DBCon.getAppConnection(false);
			stmt = conn.prepareStatement("SELECT property_value FROM vcc_config WHERE property_name=?");
			stmt.setString(1, propertyName);
			rs = stmt.executeQuery();

			if (rs.next()) {
				// A SQL NULL value yields null here rather than defaultValue, unlike the numeric
				// and boolean getters.
				propertyValue = rs.getString("property_value");
			}

			// This second next only detects duplicates; the value from the first row is kept.
			if (rs.next()) {
				log.warn("getPropertyValue(" + propertyName + ") More than one value found for property " + propertyName + ", returning fist row only: " + propertyValue);
			}
		} catch (Exception e) {
			// Failures are only logged; if one occurs after the first row was read, that row's
			// value is returned.
			log.error(e);
		} finally {
			SqlUtil.close(rs);
			SqlUtil.close(stmt);
			SqlUtil.close(conn);
		}

		return propertyValue;
	}

	public static int getIntValue(String propertyName, int defaultValue) {
		int propertyValue = defaultValue;

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = DBCon.getAppConnection(false);
			stmt = conn.prepareStatement("SELECT property_value FROM vcc_config WHERE property_name=?");
            stmt.setString(1, propertyName);
			rs = stmt.executeQuery();

			if (rs.next()) {
				propertyValue = rs.getInt("property_value");
				// getInt returns 0 for SQL NULL, so wasNull restores the default: a NULL row with
				// default 30 yields 30 rather than 0.
				if (rs.wasNull()) {
					propertyValue = defaultValue;
				}
			}

			if (rs.next()) {
                log.warn("getIntValue(" + propertyName + ", " + defaultValue + ") More than one value found for property " + propertyName + ", returning fist row only: " + propertyValue);
			}
		} catch (Exception e) {
			log.error(e);
		} finally {
			SqlUtil.close(rs);
			SqlUtil.close(stmt);
			SqlUtil.close(conn);
		}

		return propertyValue;
	}

	public static boolean getBooleanValue(String propertyName, boolean defaultValue) {
		boolean propertyValue = defaultValue;

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = DBCon.getAppConnection(false);
			stmt = conn.prepareStatement("SELECT property_value FROM vcc_config WHERE property_name=?");
            stmt.setString(1, propertyName);
			rs = stmt.executeQuery();

			if (rs.next()) {
				// The JDBC driver decides how stored text converts to boolean; a conversion error
				// is caught below and leaves the default in place.
				propertyValue = rs.getBoolean("property_value");
				if (rs.wasNull()) {
					propertyValue = defaultValue;
				}
			}

			if (rs.next()) {
                log.warn("getBooleanValue(" + propertyName + ", " + defaultValue + ") More than one value found for property " + propertyName + ", returning fist row only: " + propertyValue);
			}
		} catch (Exception e) {
			log.error(e);
		} finally {
			SqlUtil.close(rs);
			SqlUtil.close(stmt);
			SqlUtil.close(conn);
		}

		return propertyValue;
	}

	public static long getLongValue(String propertyName, long defaultValue) {
		long propertyValue = defaultValue;

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = DBCon.getAppConnection(false);
			stmt = conn.prepareStatement("SELECT property_value FROM vcc_config WHERE property_name=?");
			stmt.setString(1, propertyName);
			rs = stmt.executeQuery();

			if (rs.next()) {
				propertyValue = rs.getLong("property_value");
				if (rs.wasNull()) {
					propertyValue = defaultValue;
				}
			}

			if (rs.next()) {
				log.warn("getLongValue(" + propertyName + ", " + defaultValue + ") More than one value found for property " + propertyName + ", returning fist row only: " + propertyValue);
			}
		} catch (Exception e) {
			log.error(e);
		} finally {
			SqlUtil.close(rs);
			SqlUtil.close(stmt);
			SqlUtil.close(conn);
		}

		return propertyValue;
	}

	public static Properties findProperties(String pattern) {
		Properties properties = new Properties();
		String value = null;

		try (Connection conn = DBCon.getAppConnection(false);
			 PreparedStatement stmt = conn.prepareStatement("SELECT property_name, property_value FROM vcc_config WHERE property_name LIKE ?");

		) {
			// pattern goes to SQL LIKE, so % and _ act as wildcards; for example, "mail%" matches
			// every name that starts with "mail".
			stmt.setString(1,pattern);
			try (ResultSet rs = stmt.executeQuery()){
				while (rs.next()) {
					value = rs.getString("property_value");
					// Rows with a NULL value are skipped because Properties rejects null values; a
					// repeated name keeps the last row read.
					if (value != null) {
						properties.setProperty(rs.getString("property_name"), value);
					}
				}
			}
		} catch (NamingException | SQLException nce) {
			// Only these two exception types are caught, so other exceptions reach the caller;
			// after a failure partway through, the rows already read are still returned.
			log.error(nce);
		}

		return properties;
	}
}
