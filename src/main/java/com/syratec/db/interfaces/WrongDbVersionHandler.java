/*
 * Callback contract taking a connection, a database descriptor, and actual versus expected version
 * strings.
 */
package com.syratec.db.interfaces;

import com.syratec.inf.DBInfo;

import java.sql.Connection;

public interface WrongDbVersionHandler {
	boolean wrongDbVersion(Connection con, DBInfo dbInfo, String actualVersion, String expectedVersions);
}
