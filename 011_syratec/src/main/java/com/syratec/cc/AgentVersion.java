/*
 * Returns a fixed build version string, used for both agent entries.
 */
package com.syratec.cc;

public class AgentVersion {
    private static String BUILD_DOMAIN_AGENT = "1.4092.0";

    public static String getVersion() {
        return BUILD_DOMAIN_AGENT;
    }
}
