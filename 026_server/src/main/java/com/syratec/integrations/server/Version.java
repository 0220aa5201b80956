package com.syratec.integrations.server;

/** Provides software version and build information. */
public class Version {

    /** Specifies the Web Services Integration Library version identifier. */
    public static final String VERSION_ID               = "13.0.2";

    /** Specifies the Build identifier of the System. */
    public static final String BUILD_ID                 = "WEBAGENT";

    /** Specifies the current software edition of the System. */
    public static final String BUILD_EDITION            = "Service Edition";

    /** Specifies the enterprise software edition of the System. */
    public static final String BUILD_SA_EDITION         = "Enterprise Edition";

    /** Specifies the vendor of the System. */
    public static final String BUILD_VENDOR             = "Northwind";

    /** Specifies the legal copyright information of the System. */
    public static final String BUILD_COPYRIGHT          = "Copyright (c) 2001-2021 Northwind Inc. All Rights Reserved.";

    /** Specifies the date of the build of the System. */
    public static final String BUILD_DSTAMP             = "20211118";

    /** Specifies the time of the build of the System. */
    public static final String BUILD_TSTAMP             = "1305";

    /** Specifies the date of the build in readable form. */
    public static final String BUILD_TODAY              = "November 18 2021";

    /** Specifies the name of the Web Services Agent Bridge software. */
    public static final String SOFTWARE_WSAGENTBRIDGE               = "webserviceAgentBridge";

    /** Specifies the version of the Web Services Agent Bridge software. */
    public static final String SOFTWARE_WSAGENTBRIDGE_VERSION       = "13.0.2";

}
