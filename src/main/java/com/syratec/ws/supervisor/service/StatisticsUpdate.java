package com.syratec.ws.supervisor.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The statistics update of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class StatisticsUpdate {
    private StatisticType type;
    private long previousTimestamp;
    private long lastTimestamp;
    private Collection<Row> rows;
}
