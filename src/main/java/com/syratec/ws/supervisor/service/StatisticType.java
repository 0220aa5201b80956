package com.syratec.ws.supervisor.service;

/**
 * The statistic type of the WsSupervisor web service.
 */
public enum StatisticType {
    AGENT_STATE, AGENT_STATISTICS, ACD_STATUS, CAMPAIGN_STATE, INBOUND_CAMPAIGN_STATISTICS, OUTBOUND_CAMPAIGN_STATISTICS
}
