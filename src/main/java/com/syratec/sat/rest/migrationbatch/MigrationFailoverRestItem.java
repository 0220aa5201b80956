/*
 * Request body holding the failover timeout in seconds, marked required in the API schema.
 */
package com.syratec.sat.rest.migrationbatch;

import com.syratec.sat.AutoCoverage;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@AutoCoverage
@Data
public class MigrationFailoverRestItem {

    @Schema(required = true)
    private Long failoverTimeoutSec;

}
