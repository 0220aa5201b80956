package com.syratec.inf;

/**
 * A role a host of the platform serves; a host may serve several.
 */
public enum HostRole {
    CORE,
    TELEPHONY,
    MEDIA,
    ENCODER,
    SUM,
    BILLING,
    PROVIDER,
    REPORTING,
    FTP,
    WEB,
    TTS,
    TELEPHONY_ASTERISK,
    TESTING,
    REPLICATOR,
    REPORT_SCHEDULER,
    TZ_CORRECTOR,
    MESSAGING,
    SINGLETON,
    WEB_SERVICE,
    WEB_SAT,
    DASHBOARD,
    FTP_CHIEF,
    FREEDOM_DASHBOARD,
    WS_PROVIDER,
    CONTENT_PROVIDER,
    GEO_IMPORTER,
    EW_FRONT_END,
    EW_BACK_END,
    VERINT_PROXY,
    DATA_CLEANUP,
    VCC_COORDINATOR
}
