/*
 * Constant role names and an unmodifiable ordered list of them. ROLES holds every role constant
 * from SYSTEM to CRM_MANAGER in declaration order, but not GUEST_USERNAME or USER. The private
 * constructor blocks instantiation.
 */
package com.syratec.inf.interfaces;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Five9Roles {

    public static final String GUEST_USERNAME = "Guest";

    public static final String USER = "User";
    public static final String SYSTEM =	"System"; // system role
    public static final String ROOT_SYSTEM_ADMIN = "RootSystemAdmin";
    public static final String SYSTEM_ADMIN = "SystemAdmin";
    public static final String ROOT_PROVIDER_ADMIN = "RootProviderAdmin";
    public static final String PROVIDER_ADMIN = "ProviderAdmin";
    public static final String RESELLER = "Reseller";
    public static final String PARTITION_ADMIN = "PartitionAdmin";
    public static final String DOMAIN_ADMIN = "DomainAdmin";
    public static final String DOMAIN_SUPERVISOR =	"DomainSupervisor";
    public static final String AGENT = "Agent";
    public static final String SALES = "Sales";
    public static final String TPV = "TPV";
    public static final String SUPPORT = "Support";
    public static final String SUPPORT_ADMIN = "SupportAdmin";
    public static final String REPORTING = "Reporting";
    public static final String REPORT_ADMIN = "ReportAdmin";
    public static final String ANALYTICS = "Analytics";
    public static final String CRM_MANAGER = "CrmManager";

    /**
     * Arrays.asList wrapped in unmodifiableList rejects any add, remove or set, so the shared list
     * cannot be changed through this reference.
     */
    public static final List<String> ROLES = Collections.unmodifiableList(Arrays.asList(
            SYSTEM, // system role
            ROOT_SYSTEM_ADMIN,
            SYSTEM_ADMIN,
            ROOT_PROVIDER_ADMIN,
            PROVIDER_ADMIN,
            RESELLER,
            PARTITION_ADMIN,
            DOMAIN_ADMIN,
            DOMAIN_SUPERVISOR,
            AGENT,
            SALES,
            TPV,
            SUPPORT,
            SUPPORT_ADMIN,
            REPORTING,
            REPORT_ADMIN,
            ANALYTICS,
            CRM_MANAGER));
    private Five9Roles() {
    }
}
