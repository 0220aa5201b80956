package com.syratec.cc;

/**
 * Version Information available to common code.
 */
public class AdministratorVersion {

    /**
     * Supplies the domainAdmin version in DomainHostSoftwareData.SOFTWARE_LIST.
     */
    private static String BUILD_DOMAIN_ADMIN = "130.329.0";

    public static String getVersion() {
        return BUILD_DOMAIN_ADMIN;
    }
}
