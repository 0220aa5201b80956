/*
 * Keeps a per-customer spool table with host, file, length, timestamp and error columns, and
 * provides create, drop, insert, delete-by-pattern, listing and counting on it. Callers name a
 * customer database in one of three ways: by domain id, which getDBInfo resolves through the
 * application database; by DBInfo, for which a customer connection is opened and closed per call;
 * or by an open Connection, which runs the SQL. Each domain-id overload delegates to the DBInfo
 * overload, which delegates to the Connection overload. Most failures are logged and turned into
 * sentinel return values instead of being thrown. getErrorCountPerDomainHost instead gathers every
 * customer database matching a host name and sums their row counts.
 */
package com.syratec.verint;

import com.syratec.inf.DBInfo;
import com.syratec.inf.interfaces.DBCon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.naming.NamingException;

import org.jboss.logging.Logger;

public class VerintSpoolTableImpl {
    /**
     * Selects customer databases whose domain uses the given host name, for tenants with the
     * lowest flags bit clear that hold tenant feature 14 or 53. Each LEFT JOIN yields null feature
     * columns when its feature is absent, so the OR keeps a tenant if either join matched.
     */
    private static final String DS_PRIM =
            "SELECT p.ds_name, p.db_name " +
            "  FROM tenant p " +
            "    INNER JOIN partition_domains on partition_domains.partition_fk=p.id " +
            "    INNER JOIN domain on domain.id=partition_domains.domain_fk " +
            "    INNER JOIN domain_host ON domain.domain_host_fk=domain_host.id " +
            "    LEFT JOIN partition_tenant_features AS cr ON cr.partition_fk=p.id AND cr.tenant_feature_fk=14 " +
            "    LEFT JOIN partition_tenant_features AS wfm ON wfm.partition_fk=p.id AND wfm.tenant_feature_fk=53 " +
            "  WHERE domain_host.name=? " +
            "    AND p.flags & 1 = 0 /* enabled */ " +
            "    AND (cr.tenant_feature_fk IS NOT null OR wfm.tenant_feature_fk IS NOT null) ";

    // Same query, matching tenants through their backup domain host
    private static final String DS_BK=DS_PRIM.replace("domain.domain_host_fk","domain.bkp_domain_host_fk");
    
    public static final String TABLE_NAME = "verint_spool";
    private static final Logger LOG = Logger.getLogger(VerintSpoolTableImpl.class);

    private VerintSpoolTableImpl() { }
    
    /**
     * Opens and closes its own customer connection and logs any failure instead of propagating it,
     * so callers cannot tell whether the table exists afterwards.
     */
    public static void createTable(final DBInfo dbInfo) {
    	try (Connection conn = DBCon.getCustomerConnection(dbInfo)) {
            createTable(conn);
        } catch (Exception e) {
            LOG.error("Exception in createTable(dbInfo=" + dbInfo + ") " + TABLE_NAME, e);
        }
    }
    
    /**
     * Can be repeated safely because of IF NOT EXISTS. Unlike the DBInfo overload it throws, and
     * it leaves closing the connection to the caller.
     */
    public static void createTable(final Connection customerConn) throws SQLException {
    	String sql = "CREATE TABLE IF NOT EXISTS `" + TABLE_NAME + "` ("
    			+ "`id` INT NOT NULL PRIMARY KEY auto_increment, "
    			+ "`host` VARCHAR(255), "
    			+ "`file` VARCHAR(255), "
    			+ "`length` BIGINT, "
    			+ "`ts` BIGINT, "
    			+ "`error` VARCHAR(255), "
    			+ "`error_ts` BIGINT )";
        try (PreparedStatement stmt = customerConn.prepareStatement(sql)) {
            LOG.debug("Creating table " + TABLE_NAME);
            stmt.executeUpdate(); 
        } 
    }
    
    /**
     * Unlike createTable(DBInfo), this lets connection and statement failures propagate to the
     * caller.
     */
    public static void dropTable(final DBInfo dbInfo) throws SQLException, NamingException {
    	try (Connection conn = DBCon.getCustomerConnection(dbInfo)) {
    		String sql = "DROP TABLE IF EXISTS `" + TABLE_NAME + "`";
    		try (PreparedStatement stmt = conn.prepareStatement(sql)) {
    			LOG.debug("Drop table " + TABLE_NAME);
    			stmt.executeUpdate(); 
    		} 
    	}
    }
    
    /**
     * Resolves a domain id to its tenant's customer database through the application database.
     * Only the first matching row is used, and null is returned when no row matches or the lookup
     * fails, which each domain-id overload checks.
     */
    private static DBInfo getDBInfo(final long domainId) {
        final String sql = "SELECT p.ds_name, p.db_name " + 
                "  FROM tenant p " + 
                "    inner join partition_domains on partition_domains.partition_fk=p.id" + 
                "  WHERE partition_domains.domain_fk = ?";
                
        DBInfo dbInfo=null;
        try (Connection conn = DBCon.getAppConnection(false);
                PreparedStatement st = conn.prepareStatement(sql)) {
            st.setLong(1, domainId);
            try (ResultSet rs = st.executeQuery()) {
                if (rs.next()) {
                    dbInfo = new DBInfo(rs.getString("ds_name"), rs.getString("db_name"));
                }
            }
        } catch (NamingException | SQLException e) {
            LOG.error("insert(domainId = " + domainId + ") Exception getting database connection", e);
        }
        return dbInfo;
    }
    
    /**
     * Returns the generated id, or 0 both when the domain has no database and when the insert
     * fails, so the caller cannot tell the two causes apart.
     */
    public static long insert(final long domainId, final String host,final String file, final long length, final long ts, final String error, final long errorTs) {
    	DBInfo dbInfo=getDBInfo(domainId);
    	if ( dbInfo == null) {
    		LOG.error("insert(domainId="+domainId+") DBInfo not found for domain");
    		return 0;
    	}
    	return insert(dbInfo,host,file,length,ts,error,errorTs);
    }
	public static long insert(final DBInfo dbInfo, final String host,final String file, final long length, final long ts, final String error, final long errorTs) {
		long id=0;
		try (Connection conn = DBCon.getCustomerConnection(dbInfo)) {
			id=insert(conn,host,file,length,ts,error,errorTs);
		} catch (NamingException | SQLException e) {
			LOG.error("insert() Exception inserting into database",e);
		}
		return id;
	}
	/**
	 * Although declared to throw SQLException, statement failures are caught and logged here, so
	 * the result is either the generated id or 0.
	 */
	public static long insert(final Connection conn, final String host,final String file, final long length, final long ts, final String error, final long errorTs) throws SQLException {
		final String sql = "INSERT INTO " + TABLE_NAME + " (host, file, length, ts, error, error_ts) VALUES (?, ?, ?, ?, ?, ?)";
		long id=0;
		try (PreparedStatement st = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			st.setString(1, host);
			st.setString(2, file);
			st.setLong(3, length);
			st.setLong(4, ts);
			st.setString(5, error);
			st.setLong(6, errorTs);
			st.executeUpdate();
			// Because id is auto_increment, the first generated key is the new row's id.
			try (ResultSet rs = st.getGeneratedKeys()) {
				if (rs.next()) {
					id=rs.getLong(1);
				}
			}
		} catch (SQLException e) {
			LOG.error("insert() SQLException inserting into database",e);
		}
		return id;
	}
	
    /**
     * Returns -1 when the database cannot be found or reached, 0 when the delete fails or matches
     * nothing, and otherwise the number of deleted rows.
     */
    public static long eraseErrors(final long domainId, final String filePattern) {
    	DBInfo dbInfo=getDBInfo(domainId);
    	if ( dbInfo == null) {
    		LOG.error("eraseErrors(domainId="+domainId+") DBInfo not found for domain");
    		return -1;
    	}
    	return eraseErrors(dbInfo,filePattern);
    }
	public static long eraseErrors(final DBInfo dbInfo,final String filePattern) {
		long rows=-1;
		try (Connection conn = DBCon.getCustomerConnection(dbInfo)) {
			rows=eraseErrors(conn,filePattern);
		} catch (NamingException | SQLException e) {
			LOG.error("eraseErrors() Exception connectiong to database",e);
		}
		return rows;
	}
	public static long eraseErrors(final Connection conn,final String filePattern) {
		// filePattern is a LIKE pattern, so % and _ act as wildcards: %.wav deletes every row
		// whose file ends in .wav, whether or not its error column is set.
		final String sql = "DELETE FROM " + TABLE_NAME + " WHERE file LIKE ?";
		long rows = 0;
		try (PreparedStatement st = conn.prepareStatement(sql)) {
			st.setString(1, filePattern);
			rows=st.executeUpdate();
		} catch (SQLException e) {
			LOG.error("eraseErrors() SQLException",e);
		}
		return rows;
	}
	/**
	 * Returns a readable report instead of a sentinel; lookup and connection failures are
	 * described inside the returned text.
	 */
	public static String getErrors (final long domainId, final String filePattern) {
    	DBInfo dbInfo=getDBInfo(domainId);
    	if ( dbInfo == null) {
    		LOG.error("eraseErrors(domainId="+domainId+") DBInfo not found for domain");
    		return "DBInfo not found for domain "+domainId;
    	}
    	return getErrors(dbInfo,filePattern);
	}
	public static String getErrors (final DBInfo dbInfo,final String filePattern) {
		String rows="";
		try (Connection conn = DBCon.getCustomerConnection(dbInfo)) {
			rows=getErrors(conn,filePattern);
		} catch (NamingException | SQLException e) {
			LOG.error("eraseErrors() Exception connectiong to database",e);
			rows="Exception : "+e.getMessage();
		}
		return rows;
	}
	public static String getErrors(final Connection conn,final String filePattern) {
		final String sql = "SELECT host,file,error FROM " + TABLE_NAME + " WHERE file LIKE ?";
		StringBuilder rows = new StringBuilder();
		try (PreparedStatement st = conn.prepareStatement(sql)) {
			st.setString(1, filePattern);
			try (ResultSet rs = st.executeQuery()) {
				while (rs.next()) {
					// Each row yields one line such as h1:a.wav ( timeout ) followed by a newline;
					// a null error appears as the text null, and no match gives an empty string.
					rows.append(rs.getString("host")).append(":").append(rs.getString("file")).append(" ( ").append(rs.getString("error")).append(" ) \n");
				}
			}
		} catch (SQLException e) {
			LOG.error("eraseErrors() SQLException",e);
			rows.append("SQLException : ").append(e.getMessage());
		}
		return rows.toString();
	}
    /**
     * Sums row counts across every customer database linked to the host name as its primary or
     * backup host. Returns -1 only if the application-database lookup fails; a customer database
     * that cannot be reached is logged and left out of the sum.
     */
    public static long getErrorCountPerDomainHost(final String domainHostName) {
    	int n=0;
        ArrayList<DBInfo> dbInfos=new ArrayList<>();
        HashSet<List<String>> seen=new HashSet<>();
    	// Both queries run; a customer database matched by several rows, or by both its primary
    	// and backup host, is kept once.
    	String[] sqls=new String[] {DS_PRIM,DS_BK};
		try (Connection conn = DBCon.getAppConnection(false)) {
        	for (String sql : sqls) {
        		try (PreparedStatement st = conn.prepareStatement(sql)) {
        			st.setString(1, domainHostName);
        			try (ResultSet rs = st.executeQuery()) {
        				while (rs.next()) {
        					String dsName=rs.getString("ds_name");
        					String dbName=rs.getString("db_name");
        					// The list key compares ds_name and db_name by value, so duplicates
        					// collapse without relying on DBInfo equality.
        					if (seen.add(Arrays.asList(dsName, dbName))) {
        						dbInfos.add(new DBInfo(dsName, dbName));
        					}
        				}
        			}
        		}    		
        	}
        } catch (NamingException | SQLException e) {
			LOG.error("Exception in getErrorCountDomainHost("+domainHostName+")", e);
			return -1;
        }
        // Customer connections are opened only after the application connection is closed, one
        // database at a time.
        for (DBInfo dbInfo : dbInfos) {
    		try (Connection conn = DBCon.getCustomerConnection(dbInfo)) {
    			// The compound assignment narrows the long result to int. The counted rows include
    			// every spool entry, not only the ones with an error set.
    			n += count(conn);
        	} catch (NamingException | SQLException e) {
        		LOG.error("Exception in getErrorCountDomainHost("+domainHostName+") dbInfo="+dbInfo, e);
        	}

        }
    	return n;
    }

    /**
     * COUNT(id) counts every row because id is NOT NULL; 0 is returned if the query yields no row.
     */
    public static long count(final Connection conn) throws SQLException {
		final String sql = "SELECT COUNT(id) FROM " + TABLE_NAME;
		try (PreparedStatement st = conn.prepareStatement(sql)) {
			try (ResultSet rs = st.executeQuery()) {
				if (rs.next()) {
					return rs.getLong(1);
				}
			}
    	}
    	return 0;
    }
}
