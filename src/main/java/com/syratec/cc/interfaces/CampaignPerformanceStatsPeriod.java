package com.syratec.cc.interfaces;

/**
 * Campaign performance stats period enum
 */
public enum CampaignPerformanceStatsPeriod {
    /**
     * Rolling 30 days period
     */
    ROLLING_30_DAYS,

    /**
     * Since midnight period
     */
    SINCE_MIDNIGHT
}
