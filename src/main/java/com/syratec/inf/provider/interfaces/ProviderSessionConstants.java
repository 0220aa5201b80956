/*
 * Shared string constants for the session provider: four URL path patterns, each starting with
 * "/", and a set of named key strings such as username, password, station and domain. Being
 * interface fields, they are implicitly public, static and final, so an implementing class can use
 * them without qualification.
 */
package com.syratec.inf.provider.interfaces;

public interface ProviderSessionConstants {
    final String RCSID = "$Id$";

    /**
     * The four *_URL_PATTERN values are paths rather than full URLs; every other constant is a
     * plain key name.
     */
    final static String ADMIN_SESSION_PROVIDER_URL_PATTERN = "/AdminSessionProvider";

    final static String AGENT_SESSION_PROVIDER_URL_PATTERN = "/AgentSessionProvider";

    final static String SUPERVISOR_SESSION_PROVIDER_URL_PATTERN = "/SupervisorSessionProvider";

    final static String EXTENDED_ADMIN_SESSION_PROVIDER_URL_PATTERN = "/ExtendedAdminSessionProvider";

    final static String HOSTS = "hosts";

    final static String SPECIFIED_PARTITION = "specifiedPartition";

    final static String DOMAINHOST = "domainHost";

    final static String DOMAIN = "domain";

    final static String DOMAIN_ID = "domainId";

    final static String AGENT_APPLICATION_TYPE = "agentApplicationType";

    final static String STATION = "station";

    final static String STATION_TYPE = "stationType";

    final static String USERNAME = "username";

    /**
     * The value here differs from the field name.
     */
    final static String USER_SESSION_TYPE = "sessionType";

    final static String PASSWORD = "password";

    final static String HASH = "hash";

    final static String ACCESS_TOKEN = "accessToken";

    final static String SOFTWARE_NAME = "softwareName";

    final static String SOFTWARE_VERSION = "softwareVersion";

    final static String JRE_VERSION = "jreVersion";

    final static String OLD_SESSION = "oldSession";

    final static String FORCE = "force";

    final static String IS_64_ARCHITECTURE = "is64Architecture";

    /**
     * For the underscore-prefixed constants, the leading underscore is in the field name only,
     * except _USER_ID, whose value also starts with one.
     */
    final static String _SUPPORT_LOGIN = "supportLogin";

    final static String _CLIENT_IP = "clientIP";

    final static String _USER_ID = "_userID";

    final static String MSW_TARGET_PRIMARY = "usePrimaryMSWHost";
}
