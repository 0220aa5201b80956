/*
 * Immutable descriptor of a primary data source name, replica ("rep") and statistics data source
 * names, and a database name. The constructors derive missing rep and stat names by prefixing
 * "Rep" to the primary name. The three static lookups resolve the descriptor for one tenant row,
 * keyed by account, by tenant id or through a domain mapping. Each uses an application connection
 * and the current host's provider data center to pick alternative names. equals and hashCode cover
 * all four names, so equal descriptors can share map or set slots. subst swaps a null or nameless
 * descriptor for MAIN.
 */
package com.syratec.inf;

import com.syratec.inf.interfaces.DBCon;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.ejb.FinderException;

public class DBInfo implements Serializable {

	// Falls back to MAIN when no data source name is set
	public static DBInfo subst(DBInfo dbInfo) {
		// MAIN also has a null dsName, so subst(MAIN) reaches MAIN through the fallback branch
		// rather than the first.
		return dbInfo != null && dbInfo.dsName != null ? dbInfo : DBInfo.MAIN;
	}

	/**
	 * Shared default with every field null: a null dsName means no rep or stat name is derived
	 * either.
	 */
	public final static DBInfo MAIN = new DBInfo(null, null);

	public final String dsName;
	public final String repDsName;
	public final String statDsName;
	public final String dbName;

	public DBInfo(String dsName, String dbName) {
		this.dsName = dsName;
		// For example, dsName "Main" gives repDsName "RepMain", while a null dsName leaves it
		// null.
		repDsName = this.dsName == null ? null : "Rep" + this.dsName;
		// In this constructor the statistics source always equals the derived replica source.
		statDsName = repDsName;
		this.dbName = dbName;
	}

	public DBInfo(String dsName, String dbName, String repDsName) {
		this.dsName = dsName;
		// An explicit repDsName wins; only when it is null is the "Rep" prefix derivation used.
		this.repDsName = repDsName == null
				? (dsName == null ? null : "Rep" + dsName)
				: repDsName;
		statDsName = this.repDsName;
		this.dbName = dbName;
	}

	public DBInfo(String dsName, String dbName, String repDsName, String statDsName) {
		this.dsName = dsName;
		this.repDsName = repDsName == null
				? (dsName == null ? null : "Rep" + dsName)
				: repDsName;
		// The stat fallback derives from dsName, not from the supplied repDsName: ("A", db, "X",
		// null) gives stat "RepA", not "X".
		this.statDsName = statDsName == null
				? (dsName == null ? null : "Rep" + dsName)
				: statDsName;
		this.dbName = dbName;
	}

	public String getDsName() {
		return dsName;
	}

	public String getRepDsName() {
		return repDsName;
	}

	public String getStatDsName() {
		return statDsName;
	}

	public String getDbName() {
		return dbName;
	}

	@Override
	public String toString() {
		// Initial capacity only sizes the buffer; longer names still append normally.
		final StringBuilder sb = new StringBuilder(96);
		sb.append("DBInfo[").append(dsName).append(',').append(repDsName).append(',').append(statDsName)
				.append(',').append(dbName).append(']');
		return sb.toString();
	}

	/**
	 * Short "ds.db" form; a null name prints as "null", so MAIN logs as "null.null".
	 */
	public String toLogString() {
		final StringBuilder sb = new StringBuilder(96);
		sb.append(dsName).append('.').append(dbName);
		return sb.toString();
	}

	/**
	 * Looks up the tenant owning the account and builds a descriptor from the first matching row,
	 * throwing FinderException when none exists.
	 */
	public static DBInfo getByAccountId(long acctId) throws Exception {
		// Each CASE picks the alternative name only when the alternative data center is set,
		// equals the data center of this host's provider, and that alternative name is non-null;
		// db_name is never switched.
		final String qry =
				"SELECT case when t.alternative_ds_dc_fk is not null " +
						"           and t.alternative_ds_dc_fk = p.data_center_fk " +
						"           and t.alternative_ds_name is not null " +
						"      then t.alternative_ds_name " +
						"      else t.ds_name " +
						" end as ds_name, " +
						"db_name, " +
						"case when t.alternative_ds_dc_fk is not null " +
						"           and t.alternative_ds_dc_fk = p.data_center_fk " +
						"           and t.alternative_rep_ds_name is not null " +
						"      then t.alternative_rep_ds_name " +
						"      else t.rep_ds_name " +
						" end as rep_ds_name, " +
						"case when t.alternative_ds_dc_fk is not null " +
						"           and t.alternative_ds_dc_fk = p.data_center_fk " +
						"           and t.alternative_stat_ds_name is not null " +
						"      then t.alternative_stat_ds_name " +
						"      else t.stat_ds_name " +
						" end as stat_ds_name " +
						"FROM tenant t " +
						" INNER JOIN host h on h.name=? " +
						" INNER JOIN provider p on h.provider_fk=p.id " +
						"WHERE t.account_fk=?";

		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			con = DBCon.getAppConnection(false);

			stmt = con.prepareStatement(qry);
			// A missing system property binds NULL, which compares equal to no host name, so the
			// join yields no row and the lookup ends in FinderException.
			stmt.setString(1, System.getProperty("five9.domainhost"));
			stmt.setLong(2, acctId);

			rs = stmt.executeQuery();
			// Only the first row is read; any further matching rows are ignored.
			if (!rs.next())
				throw new FinderException("partition with account ID " + acctId + " not found");

			final String dsName = rs.getString(1);
			final String dbName = rs.getString(2);
			final String repDsName = rs.getString(3);
			final String statDsName = rs.getString(4);

			// Going through the four-argument constructor means a NULL rep or stat column still
			// gets the derived "Rep" name.
			return new DBInfo(dsName, dbName, repDsName, statDsName);

		} finally {
			// Closing in reverse order of opening runs on success and on exception alike,
			// including the FinderException path.
			SqlUtil.close(rs);
			SqlUtil.close(stmt);
			SqlUtil.close(con);
		}
	}

	/**
	 * Same column selection as getByAccountId, but matched on the tenant's own id.
	 */
	public static DBInfo getByPartitionId(long partId) throws Exception {
		final String qry =
				"SELECT case when t.alternative_ds_dc_fk is not null " +
				"           and t.alternative_ds_dc_fk = p.data_center_fk " +
				"           and t.alternative_ds_name is not null " +
				"      then t.alternative_ds_name " +
						"      else t.ds_name " +
						" end as ds_name, " +
						"db_name, " +
						"case when t.alternative_ds_dc_fk is not null " +
						"           and t.alternative_ds_dc_fk = p.data_center_fk " +
						"           and t.alternative_rep_ds_name is not null " +
						"      then t.alternative_rep_ds_name " +
						"      else t.rep_ds_name " +
						" end as rep_ds_name, " +
						"case when t.alternative_ds_dc_fk is not null " +
						"           and t.alternative_ds_dc_fk = p.data_center_fk " +
						"           and t.alternative_stat_ds_name is not null " +
						"      then t.alternative_stat_ds_name " +
						"      else t.stat_ds_name " +
						" end as stat_ds_name " +
						"FROM tenant t " +
						" INNER JOIN host h on h.name=? " +
						" INNER JOIN provider p on h.provider_fk=p.id " +
						"WHERE t.id=?";

		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			con = DBCon.getAppConnection(false);

			stmt = con.prepareStatement(qry);
			stmt.setString(1, System.getProperty("five9.domainhost"));
			stmt.setLong(2, partId);

			rs = stmt.executeQuery();
			if (!rs.next())
				throw new FinderException("partition with ID " + partId + " not found");

			final String dsName = rs.getString(1);
			final String dbName = rs.getString(2);
			final String repDsName = rs.getString(3);
			final String statDsName = rs.getString(4);

			return new DBInfo(dsName, dbName, repDsName, statDsName);

		} finally {
			SqlUtil.close(rs);
			SqlUtil.close(stmt);
			SqlUtil.close(con);
		}
	}

	/**
	 * Resolves the tenant through partition_domains, which maps a domain to its partition (tenant)
	 * row.
	 */
	public static DBInfo getByDomainId(long domainId) throws Exception {
		final String qry =
				"SELECT case when t.alternative_ds_dc_fk is not null " +
				"           and t.alternative_ds_dc_fk = p.data_center_fk " +
				"           and t.alternative_ds_name is not null " +
				"      then t.alternative_ds_name " +
						"      else t.ds_name " +
						" end as ds_name, " +
						"db_name, " +
						"case when t.alternative_ds_dc_fk is not null " +
						"           and t.alternative_ds_dc_fk = p.data_center_fk " +
						"           and t.alternative_rep_ds_name is not null " +
						"      then t.alternative_rep_ds_name " +
						"      else t.rep_ds_name " +
						" end as rep_ds_name, " +
						"case when t.alternative_ds_dc_fk is not null " +
						"           and t.alternative_ds_dc_fk = p.data_center_fk " +
						"           and t.alternative_stat_ds_name is not null " +
						"      then t.alternative_stat_ds_name " +
						"      else t.stat_ds_name " +
						" end as stat_ds_name " +
						"FROM tenant t,partition_domains pd " +
						" INNER JOIN host h on h.name=? " +
						" INNER JOIN provider p on h.provider_fk=p.id " +
						"WHERE t.id=pd.partition_fk AND pd.domain_fk=?";

		// Opening and cleanup follow the same pattern as the other lookups.
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			con = DBCon.getAppConnection(false);

			stmt = con.prepareStatement(qry);
			stmt.setString(1, System.getProperty("five9.domainhost"));
			stmt.setLong(2, domainId);

			rs = stmt.executeQuery();
			if (!rs.next())
				throw new FinderException("partition related with domain ID " + domainId + " not found");

			final String dsName = rs.getString(1);
			final String dbName = rs.getString(2);
			final String repDsName = rs.getString(3);
			final String statDsName = rs.getString(4);

			return new DBInfo(dsName, dbName, repDsName, statDsName);

		} finally {
			SqlUtil.close(rs);
			SqlUtil.close(stmt);
			SqlUtil.close(con);
		}
	}


	/**
	 * Folds all four fields with the 31-multiplier scheme, counting null as 0, matching the fields
	 * equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((dbName == null) ? 0 : dbName.hashCode());
		result = prime * result + ((dsName == null) ? 0 : dsName.hashCode());
		result = prime * result + ((repDsName == null) ? 0 : repDsName.hashCode());
		result = prime * result + ((statDsName == null) ? 0 : statDsName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		// instanceof is already false for null, so the explicit null test only short-circuits.
		if (object == null || !(object instanceof DBInfo))
			return false;
		final DBInfo that = (DBInfo)object;
		// Each field matches when both references are identical (which covers both null) or the
		// left one is non-null and equal.
		return (
				(this.dbName == that.dbName || (this.dbName != null && this.dbName.equals(that.dbName)))
						&& (this.dsName == that.dsName || (this.dsName != null && this.dsName.equals(that.dsName)))
						&& (this.repDsName == that.repDsName || (this.repDsName != null && this.repDsName.equals(that.repDsName)))
						&& (this.statDsName == that.statDsName || (this.statDsName != null && this.statDsName.equals(that.statDsName)))
		);
	}
}
