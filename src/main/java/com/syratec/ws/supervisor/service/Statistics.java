package com.syratec.ws.supervisor.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The statistics of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class Statistics {
    private StatisticType type;
    private long timestamp;
    private Row columns;
    private Collection<Row> rows;
}
