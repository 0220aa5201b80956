package com.syratec.sat.rest.clustermember;

import com.syratec.sat.AutoCoverage;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AutoCoverage
public class ClusterMemberSwitchToMaintenanceRestItem {
    /**
     * Switches cluster member to the maintenance mode with given timeout
     */
    @Schema(required = true)
    private Long maintenanceTimeout;
}
