/*
 * Holds a fixed build version string and hands it out through a static getter.
 */
package com.syratec.cc;

public class AgentCommonVersion {

    private static String BUILD_AGENT_COMMON = "1.4031.0";

    public static String getVersion() {
        return BUILD_AGENT_COMMON;
    }
}
