/*
 * Exposes the administrator build version string through a single static getter.
 */
package com.syratec.cc;

/**
 * Administrator Version
 */
public class AdministratorVersion {
	private static String BUILD_DOMAIN_ADMIN = "1.4099.0";

    public static String getVersion() {
        return BUILD_DOMAIN_ADMIN;
    }
}
