/*
 * Holds the administrator build version string and returns it through getVersion.
 */
package com.syratec.cc;

public class AdministratorVersion {
    private static String BUILD_DOMAIN_ADMIN = "1.4040.0";

    public static String getVersion() {
        return BUILD_DOMAIN_ADMIN;
    }
}
