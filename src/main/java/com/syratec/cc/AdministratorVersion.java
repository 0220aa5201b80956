/*
 * Holds the administrator build version string and returns it unchanged.
 */
package com.syratec.cc;

/** Java CC administrator.
 *
 */
public class AdministratorVersion {
    
    private static String BUILD_DOMAIN_ADMIN = "130.247.0";
    
    
    public static String getVersion() {
        return BUILD_DOMAIN_ADMIN;
    }
}
