/*
 * Holds the parameters for starting maintenance on a group. Two durations in seconds are required
 * and fail Hibernate Validator when null. Two ids are optional: a board to restart and a target
 * farm.
 */
package com.syratec.sat.rest.maintenancegroup;

import com.syratec.sat.AutoCoverage;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

import org.hibernate.validator.NotNull;

@Data
@AutoCoverage
public class MaintenanceGroupStartRestItem {
    @Schema(required = true)
    @NotNull(message = "{0} {validator.notNull}")
    private Integer announcementTimeSec;

    @Schema(required = true)
    @NotNull(message = "{0} {validator.notNull}")
    private Integer maxSwitchoverTimeSec;

    @Schema(description = "id of Board to restart while maintenance, can be null")
    private Long boardToRestartId;

    @Schema(description = "id of Farm to migrate to, can be null. Only FREEDOM Farms are allowed.")
    private Long targetFreedomFarmId;
}
