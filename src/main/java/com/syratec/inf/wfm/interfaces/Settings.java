/*
 * Read-only configuration contract: tenant and domain ids, an enable flag per statistics feed and
 * per queue type, an output path per feed, a time zone, a shift start, per-feed time windows, and
 * the scorecard period start and length.
 */
package com.syratec.inf.wfm.interfaces;

import java.nio.file.Path;

public interface Settings  {
    public long getTenantId();
    public long getDomainId();
    public boolean isVerintWfmEnabled();
    public boolean isOutboundStatsEnabled();
    public boolean isInboundStatsEnabled();
    public boolean isAgentStatsEnabled();
    public boolean isListStatsEnabled();
    public boolean isScorecardEnabled();
    public boolean isQueueTypeCampaign();
    public boolean isQueueTypeSkill();
    public Path getOutboundStatsPath();
    public Path getInboundStatsPath();
    public Path getAgentStatePath();
    public Path getListStatsPath();
    public Path getScorecardStatsPath();
    public Path getVerintDomainBackup();
    public String getVerintCode();
    public String getTimeZone();
    public int getShiftStartTime();
    public int getOutboundStatsTimeWindow();
    public int getInboundStatsTimeWindow();
    public int getAgentStatsTimeWindow();
    public int getListStatsTimeWindow();
    /**
     * AgentScorecardStatsValueHolder takes this as its interval start and flushes once it grows
     * past the held value.
     */
    public long getCurrentScorecardPeriodStart();
    /**
     * Added to the period start to get the interval end.
     */
    public long getScorecardPeriod();
}
