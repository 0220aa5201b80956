package com.syratec.cc;

/**
 * The class to obtain Client Common library version.
 *
 */
public class ClientCommonVersion {

    /**
     * Not final, so it is not inlined into callers; it currently equals Version.VERSION_ID.
     */
    private static String BUILD_CLIENT_COMMON = "1.4031.0";
    
    /**
     * The method return Client Common library version string
     * 
     * @return String version. 
     */
    public static String getVersion() {
        return BUILD_CLIENT_COMMON;
    }
}
