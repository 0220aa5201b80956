/*
 * Holds one statistics update in the shape version 1 of the service uses: a StatisticType, two
 * long timestamps and a Collection of Row. create builds one from the shared StatisticsUpdate.
 */
package com.syratec.ws.supervisor.service.v1;

import com.syratec.ws.supervisor.service.Row;
import com.syratec.ws.supervisor.service.StatisticType;
import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The statistics update of version 1 of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class StatisticsUpdate {
    private StatisticType type;
    private long previousTimestamp;
    private long lastTimestamp;
    private Collection<Row> rows;

    /**
     * Hands CommonUtils.copy the source and a fresh v1 instance as target, and returns what copy
     * returns.
     */
    public static StatisticsUpdate create(com.syratec.ws.supervisor.service.StatisticsUpdate source) {
        return CommonUtils.copy(source, new StatisticsUpdate());
    }
}
