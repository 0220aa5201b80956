package com.syratec.db;

/**
 * Names of the application server's data sources. Each is bound under "java:/" + name. The
 * customer database users come from system properties; an empty one means the customer data sources
 * take the settings of the main pools.
 */
public final class DataSources {
    /** Main (configuration) database, read-write pool. */
    public static final String MAIN_DB_RW_POOL_NAME = "VccDS";
    /** Main database, read-only replica pool. */
    public static final String MAIN_DB_REP_POOL_NAME = "RepVccDS";
    /** Template pool of the customer (partition) databases. */
    public static final String CUSTOMER_DB_POOL_NAME = "CustomerDS";
    /** Template pool of the customer databases' replicas. */
    public static final String REP_CUSTOMER_DB_POOL_NAME = "RepCustomerDS";

    public static final String CUSTOMER_DB_USER = System.getProperty("com.syratec.db.customer.user", "");
    public static final String REP_CUSTOMER_DB_USER = System.getProperty("com.syratec.db.rep.customer.user", "");

    /** JNDI name of a data source. */
    public static String getJndiName(String poolName) {
        return "java:/" + poolName;
    }

    private DataSources() {
    }
}
