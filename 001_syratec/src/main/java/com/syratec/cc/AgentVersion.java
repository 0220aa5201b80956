/*
 * Holds the agent build version string and returns it through getVersion.
 */
package com.syratec.cc;

public class AgentVersion {
    private static String BUILD_DOMAIN_AGENT = "1.4040.0";

    public static String getVersion() {
        return BUILD_DOMAIN_AGENT;
    }
}
