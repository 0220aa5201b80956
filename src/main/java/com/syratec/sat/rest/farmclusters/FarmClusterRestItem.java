/*
 * Pairs a farm id with a cluster id, and the all-args constructor takes them in field order,
 * farmId then clusterId.
 */
package com.syratec.sat.rest.farmclusters;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class FarmClusterRestItem {
    @Schema(required = true)
    private Long farmId;
    @Schema(required = true)
    private Long clusterId;
}
