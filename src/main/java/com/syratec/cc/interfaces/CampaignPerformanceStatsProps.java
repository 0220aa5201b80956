package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * Which campaign performance figures a client asks for: the period, and for SINCE_MIDNIGHT the
 * hour offset of the client's midnight.
 */
public class CampaignPerformanceStatsProps implements Serializable {
    private static final long serialVersionUID = 1L;

    public final CampaignPerformanceStatsPeriod period;

    private final int hourOffset;

    public CampaignPerformanceStatsProps(CampaignPerformanceStatsPeriod period, int hourOffset) {
        this.period = period;
        this.hourOffset = hourOffset;
    }

    public int getHourOffset() {
        return hourOffset;
    }
}
