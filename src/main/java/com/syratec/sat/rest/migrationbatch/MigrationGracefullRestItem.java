/*
 * Holds announcement and maximum switchover times in seconds, both marked required in the API
 * schema.
 */
package com.syratec.sat.rest.migrationbatch;

import com.syratec.sat.AutoCoverage;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@AutoCoverage
@Data
public class MigrationGracefullRestItem {

    @Schema(required = true)
    private Long announcementTimeSec;

    @Schema(required = true)
    private Long maxSwitchoverTimeSec;

}
