/*
 * Links each role name to the user attribute flags that let a user run its Java client and web
 * client and, for admin and supervisor only, a general run right and a SOAP API right. Each
 * constant picks its constructor by argument count.
 */
package com.syratec.cc.interfaces;

public enum UserApplicationPermissions {

    AGENT      ( /* role */ "Agent",                                /* javaApp */ UserAttributes.CAN_RUN_JAVA_CLIENT, /* webApp */ UserAttributes.CAN_RUN_WEB_CLIENT),
    ADMIN      ( /* role */ "DomainAdmin",      /* canRun */ UserAttributes.CAN_RUN_ADMIN, /* javaApp */ UserAttributes.CAN_RUN_JAVA_ADMIN, /* webApp */ UserAttributes.CAN_RUN_WEB_ADMIN, /* webApi */ UserAttributes.CAN_USE_ADMIN_SOAP_API),
    SUPERVISOR ( /* role */ "DomainSupervisor", /* canRun */ UserAttributes.CAN_RUN_SUPERVISOR, /* javaApp */ UserAttributes.CAN_RUN_JAVA_SUPERVISOR, /* webApp */ UserAttributes.CAN_RUN_WEB_SUPERVISOR, /* webApi */ UserAttributes.CAN_USE_SUPERVISOR_SOAP_API);

    public final String role;
    /**
     * Boxed so it can be null: AGENT uses the three-argument constructor, which leaves canRun and
     * webApi null, so callers must check before unboxing.
     */
    public final Integer canRun;
    public final int javaApp;
    public final int webApp;
    public final Integer webApi;

    UserApplicationPermissions(String role, int canRun, int javaApp, int webApp, int webApi) {
        this.role = role;
        this.canRun = canRun;
        this.javaApp = javaApp;
        this.webApp = webApp;
        this.webApi = webApi;
    }

    UserApplicationPermissions(String role, int javaApp, int webApp) {
        this.role = role;
        this.canRun = null;
        this.javaApp = javaApp;
        this.webApp = webApp;
        this.webApi = null;
    }
}
