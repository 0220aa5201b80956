/*
 * Returns a fixed build version string, used for the domainAdmin entry.
 */
package com.syratec.cc;

public class AdministratorVersion {
    private static String BUILD_DOMAIN_ADMIN = "1.4092.0";

    public static String getVersion() {
        return BUILD_DOMAIN_ADMIN;
    }
}
