package com.syratec.cc;

/**
 * Version Information available to common code.
 */
public class AgentVersion {

    /**
     * Supplies the version for both agent entries, subtypes 0 and 1, in
     * DomainHostSoftwareData.SOFTWARE_LIST.
     */
    private static String BUILD_DOMAIN_AGENT = "130.329.0";

    public static String getVersion() {
        return BUILD_DOMAIN_AGENT;
    }
}
