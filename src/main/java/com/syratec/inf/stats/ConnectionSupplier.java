package com.syratec.inf.stats;

import java.sql.Connection;

/**
 * Gives the database connection that stats are read from and written to. The caller closes it.
 */
public interface ConnectionSupplier {
	Connection get() throws Exception;
}
