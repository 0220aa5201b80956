package com.syratec.cc.interfaces;

/**
 * Campaign performance stats properties change listener
 */
public interface CampaignPerformanceStatsPropsListener {

    /**
     * Handle campaign performance stats properties change
     *
     * @param changedConfiguration
     *            changed properties
     */
    void onCampaignPerformanceStatsPropsChange(CampaignPerformanceStatsProps changedConfiguration);
}
