/*
 * Carries the single migration settings record over REST: seven required integer limits plus an id
 * fixed to one constant and kept out of the API schema and JSON. Lombok generates getters,
 * setters, equals, hashCode and toString.
 */
package com.syratec.sat.rest.migrationconfig;

import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnore;

@AutoCoverage
@Data
public class MigrationConfigRestItem implements IRestItem<Long> {

    /**
     * Every new instance starts with this id, so each instance points at the same one record
     * unless setId changes it.
     */
    public final static Long SINGLETON_ID = 0L;

    @Schema(hidden = true)
    @JsonIgnore
    private Long id = SINGLETON_ID;

    @Schema(required = true)
    private Integer maxSpeedPerDataCenter;

    @Schema(required = true)
    private Integer maxSpeedPerCoreServer;

    @Schema(required = true)
    private Integer maxSwitchoverTimeMin;

    @Schema(required = true)
    private Integer nasMigrationTimeoutMin;

    @Schema(required = true)
    private Integer maxTimeUntilDomainsCanBeAddedToBatchDays;

    @Schema(required = true)
    private Integer announcementTimeSec;

    @Schema(required = true)
    private Integer grBatchRetentionSuccessDays;
}
