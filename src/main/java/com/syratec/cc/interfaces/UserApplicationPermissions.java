package com.syratec.cc.interfaces;

public enum UserApplicationPermissions {

    /**
     * Three arguments pick the constructor without canRun and webApi; five arguments set all
     * fields.
     */
    AGENT      ( /* role */ "Agent",                                /* javaApp */ 149, /* webApp */ 150),
    ADMIN      ( /* role */ "DomainAdmin",      /* canRun */ 188, /* javaApp */ 186, /* webApp */ 187, /* webApi */ 189),
    SUPERVISOR ( /* role */ "DomainSupervisor", /* canRun */ 167, /* javaApp */ 165, /* webApp */ 166, /* webApi */ 190);

    public final String role;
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

    /**
     * Used by AGENT: canRun and webApi stay null, so callers must null-check before unboxing.
     */
    UserApplicationPermissions(String role, int javaApp, int webApp) {
        this.role = role;
        this.canRun = null;
        this.javaApp = javaApp;
        this.webApp = webApp;
        this.webApi = null;
    }
}
