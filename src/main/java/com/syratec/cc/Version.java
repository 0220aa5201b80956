package com.syratec.cc;

public class Version {

    /**
     * The method call keeps this out of compile-time constants, so other classes read it at run
     * time. It must stay declared above DOMAIN_SUPERVISOR_TITLE, which reads it during static
     * initialisation.
     */
    public static final String VERSION_ID = getVersion("1.4031.0");
    
    /**
     * Provides actual information about the build.
     */
    public static final String BUILD_ID = "07072022-dh01_nn-1.4031.0";
    
    /**
     * Provides actual edition about the build.
     */
    public static final String BUILD_EDITION = "Service Edition";

    /**
    * Provides Super Admin edition about the build.
    */
    public static final String BUILD_SA_EDITION = "Enterprise Edition";
    
    /**
     * Provides actual vendor about the build.
     */
    public static final String BUILD_VENDOR = "Five9";
    
    /**
     * Provides actual copyright about the build.
     */
    public static final String BUILD_COPYRIGHT = "Copyright (c) 2001-2022 Five9 Inc. All Rights Reserved.";

    public static final String BUILD_DSTAMP = "20220707";

    public static final String BUILD_TSTAMP = "1521";

    public static final String BUILD_TODAY = "July 7 2022";

    public static final String BUILD_LOGIN_IMAGE = "resources/images/loginlogo.png";
    
    /**
     * Provides actual ws version about the build.
     */
    public static final String BUILD_WS = "1.4031.0";
    
    /**
     * Provides softphone version about the build.
     */
    public static final String BUILD_SOFTPHONE = "8.0.10";
    
    /**
     * Provides softphone installer version about the build.
     */
    public static final String BUILD_SOFTPHONE_INSTALLER = "8.0.10";

    /**
     * Provides web agent version about the build.
     */
    public static final String BUILD_WEB_AGENT = "1.4031.0";

    /**
     * Launcher version
     */
    public static final String BUILD_LAUNCHER = "1.4031.0";
    
    public static final String TITLE = "Virtual Contact Center";

    public static final String SHORT_TITLE = "VCC";

    public static final String AGENT = "Agent";

    public static final String DOMAIN_ADMINISTRATOR = "Administrator";

    public static final String DOMAIN_SUPERVISOR = "Supervisor";

    public static final String CLIENT_COMMON = "Client Common";

    public static final String AGENT_COMMON = "Agent Common";
    
    /**
     * Yields "VCC Agent".
     */
    public static final String AGENT_TITLE = applicationShortTitle(AGENT);
    
    /**
     * Yields "Virtual Contact Center - Supervisor v1.4031.0".
     */
    public static final String DOMAIN_SUPERVISOR_TITLE = applicationTitle(DOMAIN_SUPERVISOR);
    
    public static final String SHORT_DOMAIN_SUPERVISOR_TITLE = applicationShortTitle(DOMAIN_SUPERVISOR);
    
    public static final String SOFTWARE_DOMAIN_ADMINISTRATOR = "domainAdmin";

    public static final String SOFTWARE_AGENT = "agent";

    public static final String SOFTWARE_AGENT_WEB_BRIDGE = "webserviceAgentBridge";

    public static final String SOFTWARE_DOMAIN_SUPERVISOR = "domainSupervisor";

    public static final String BUILD_SOFTPHONE_PJSIP_WIN = "1.4031.0";

    public static final String BUILD_SOFTPHONE_PJSIP_MACOS = "1.4031.0";

    public static final String BUILD_SOFTPHONE_PJSIP_LINUX = "1.4031.0";

    public static final String BUILD_SOFTPHONE_PJSIP_LIB = "1.4031.0";

    public static final String BUILD_FIVE9_SCC = "1.4031.0";

    /**
     * For example, title("Agent", "1.4031.0") gives "Agent v1.4031.0".
     */
    public static String title(String title, String version) {
        return title + " v" + version;
    }
    
    private static String applicationTitle(String applicationName) {
        return TITLE + " - " + applicationName + " v" + VERSION_ID;
    }

    private static String applicationShortTitle(String applicationName) {
        return SHORT_TITLE + " " + applicationName;
    }

    /**
     * Get the major version from a version string
     *
     * @param version -- the version string
     * @return the major version string
     */
    public static String getMajorVersion(String version) {
        // Scans up to the second dot and drops it. For "1.4031.0" the loop stops at i = 7, giving
        // substring(0, 6) = "1.4031". A string with fewer than two dots is returned whole.
        int count = 0;
        int i = 0;
        while (i < version.length() && count < 2) {
            count += version.charAt(i++) == '.' ? 1 : 0;
        }
        return version.substring(0, count < 2 ? i : i - 1);
    }
    
    private static String getVersion(String version) {
        return version;
    }
}
