package com.syratec.inf.interfaces;

public interface DomainFlags extends InfFlags {
    /**
     * Numbering in this interface starts at 16. Each constant must stay distinct, and 26 is not
     * assigned.
     */
    int SUPPORTS_CALL_CENTER = 16;
    
    int DISABLED = 17;
    int REMOVE_EMAIL_CUST_DETAILS         = 18;
    int REMOVE_EMAIL_CALL_DETAILS         = 19;
    int REMOVE_EMAIL_CALL_COMMENTS        = 20;
    int REMOVE_EMAIL_CALL_WORKSHEET       = 21;
    int REMOVE_IM_CUST_DETAILS            = 22;
    int REMOVE_IM_CALL_DETAILS            = 23;
    int REMOVE_IM_CALL_COMMENTS           = 24;
    int REMOVE_IM_CALL_WORKSHEET          = 25;
    int PCO_DOMAIN                        = 27;
    // flag indicates that SIP server is in maintenance mode.
    int SIP_MAINTENANCE_MODE							= 28;

    /**
     * 31 is not assigned here; the next values are 30 and 32.
     */
    int NICE_RECORDING_ENABLED                          = 29;
    //if set, extended lists range allowed
    int EXTENDED_LISTS_RANGE                            = 30;
    //bit of service. If set, all supervisor statistics compresses when writing to disk
    int ZIP_SUPERVISOR_STATS                            = 32;

    // Forces a delay from login till the first beep.
    int DELAY_BEEPS_ON_LOGIN                            = 33;

    // Flag indicatting that domain has "Null type" softphone. It means that the domain could have SIP and
    // Java softphones, but nothing more.
    int COULD_USE_BOTH_TYPES_OF_SOFTPHONE               = 34;

    /**
     * Used in case service type has ALL_TIME ring strategy.
     */
    int ALL_TIME                                        = 35;

    int NICE_LINK_VIA_SIP_PROXY 						= 36;
    
    int FTP_UPLOADER_DYNAMIC							= 37;

    /**
     * Use immediate boot strap customer schema (without wizard).
     */
    int IMMEDIATE_CUSTOMER = 38;

    /**
     * User call center via VPN
     */
    int VPN_CUSTOMER = 39;

    /**
     * Domain use SIP-Trunk.
     */
    int SIP_TRUNK = 40;

    /**
     * MPLS domain
     */
    int MPLS_CUSTOMER = 41;

    /**
     * Set PredictiveAlgorithmV2 for this domain
     */
    int PREDICTIVE_ALGORITHM_V_2 = 42;

    /**
     * Disables load balancing for SIP Outbound proxies.
     */
    int MCL_TELECOM = 43;

    /**
     * Use public SIP interface. Or else use LAN interface
     */
    int SONUS_SBC = 44;

    /**
     * If this flag is set domain omit activemq durable subscription.
     */
    int DISABLE_DURABLE_JMS_SUBSCRIPTIONS = 45;

    /**
     * Use ftp domain name assigned per customer
     */
    int FTP_CUSTOMIZATION = 46;

    /**
     * Enable datasites auth for v2c
     */
    int W2C_AUTH_ON = 47;

    /**
      * Turn off doing fullUpdates for queue statistics broadcasts
      */
    int  DISABLE_STATISTICS_FULL_UPDATES = 48;

    /**
     * Flag indicating company may not check dialing numbers strictly
     */
    int NOT_STRICT_NUMBER_VALIDATION = 49;

    /**
     * use datasites for translate some packets to sbc in sip callServer
     */
    int USE_SBC_FOR_STATIONS = 50;
    /**
     * used for enable/disable available data purge for domains
     */
    int DATA_PURGE = 51;

    /**
     * used for enable datasite sync if domainGroup is not null or global datasite sync
     * if domainGroup id is null
     */
    int GLOBAL = 52;

    /**
     * Renumbering any constant changes which flag an existing value denotes.
     */
    int WEBRTC = 53;

    /**
     * This flag is used for enabling/disabling running data cleanup service.
     */
    int ENABLE_VCC_DATA_CLEANUP_SERVICE = 54;

    /**
     * if you set this flag, the datasite_sync will check other domain properties startPurgeDate,
     * endPurgeDate, because this domain has custom timing for data cleanup,
     * otherwise it will perform immediate cleanup without checking this time.
     */
    int USE_CUSTOME_SCHEDULE = 55;

    /**
     * If domain assigned to not-default file replication group then
     *  it must have flag EXPLICIT_FILE_REPLICATIONS and all replications related to this domain
     * should be created directly using FileReplicationService.
     * Otherwise the domain must not have this flag.
     */
    int EXPLICIT_FILE_REPLICATIONS = 56;

    int REPORTING_METADATA_CUSTOMIZATION = 57;

    int ATT_DOMAIN = 58;

    /**
     * When this flag is set Java Admin password policy management is disabled.
     */
    int DISABLE_JAVA_ADMIN_PWD_POLICY_MANAGEMENT = 59;
}
