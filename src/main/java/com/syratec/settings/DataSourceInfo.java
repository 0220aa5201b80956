package com.syratec.settings;

import java.util.Map;

/**
 * A customer data source to deploy: its name (also its JNDI name under java:/), JDBC URL and
 * extra connection properties (may be null).
 */
public class DataSourceInfo {
    public String name;
    public String connectionUrl;
    public Map<String, String> connectionProperties;
}
