/*
 * Request body for starting a local migration, naming target hosts in the primary and backup data
 * centers plus three timing limits. Lombok generates the accessors, and five fields carry @NotNull
 * and required schema flags for validation.
 */
package com.syratec.sat.rest.domain;

import com.syratec.sat.AutoCoverage;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

import org.hibernate.validator.NotNull;

@Data
@AutoCoverage
public class StartLocalMigrationRestItem {
    // destination host
    @Schema(required = true)
    @NotNull(message = "{0} {validator.notNull}")
    private Long primaryDataCenterTargetHostId;
    @Schema(required = true)
    @NotNull(message = "{0} {validator.notNull}")
    private Long backupDataCenterTargetHostId;
    private Long primaryDataCenterTargetFreedomFarmId;
    private Long backupDataCenterTargetFreedomFarmId;
    /**
     * This timeout is in minutes, while the two timings below are in seconds.
     */
    @Schema(required = true)
    @NotNull(message = "{0} {validator.notNull}")
    private Integer nasMigrationTimeoutMins;
    @Schema(required = true)
    @NotNull(message = "{0} {validator.notNull}")
    private Integer announcementTimeSec;
    @Schema(required = true)
    @NotNull(message = "{0} {validator.notNull}")
    private Integer maxSwitchoverTimeSec;
}
