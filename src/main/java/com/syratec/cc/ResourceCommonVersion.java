package com.syratec.cc;

/**
 * The class to obtain Resource Common library version.
 *
 */
public class ResourceCommonVersion {

    /**
     * Not final, so it is not inlined into callers; it currently equals Version.VERSION_ID.
     */
    private static String BUILD_RESOURCE_COMMON = "1.4031.0";

    /**
     * The method return Resource Common library version string
     *
     * @return String version.
     */
    public static String getVersion() {
        return BUILD_RESOURCE_COMMON;
    }
}
