/*
 * Carries one batch-to-domain link as a REST payload, with primary and backup target hosts, farm
 * ids and timing settings. Lombok generates accessors, equals, hashCode and toString. The generic
 * pair id1 and id2 is exposed in JSON as the batch and domain ids.
 */
package com.syratec.sat.rest.migrationbatch.domain.lm;

import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.many2many.IMany2ManyRestItem;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonProperty;

@AutoCoverage
@Data
public class LmMigrationBatchDomainCommonRestItem implements IMany2ManyRestItem<Long, Long> {

    /**
     * Shared by the JSON property and schema names so both stay aligned.
     */
    public static final String FIELD_BATCH_ID = "migrationBatchId";
    public static final String FIELD_DOMAIN_ID = "domainId";

    @Schema(description = "is read-only, ignored while Batch-Domain relation creation")
    private String id;
    /**
     * id1 holds the batch id and id2 the domain id.
     */
    @JsonProperty(FIELD_BATCH_ID)
    @Schema(required = true, name = FIELD_BATCH_ID)
    private Long id1;
    @JsonProperty(FIELD_DOMAIN_ID)
    @Schema(required = true, name = FIELD_DOMAIN_ID)
    private Long id2;

    @Schema(required = true)
    private Long primaryDataCenterTargetHostId;
    /**
     * Backup host and both farm ids are optional in the schema.
     */
    private Long backupDataCenterTargetHostId;

    private Long primaryDataCenterTargetFreedomFarmId;
    private Long backupDataCenterTargetFreedomFarmId;

    /**
     * No range checks are applied to these timing values.
     */
    @Schema(required = true)
    private Integer nasMigrationTimeoutMin;

    @Schema(required = true)
    private Long announcementTimeSec;

    @Schema(required = true)
    private Integer maxSwitchoverTimeSec;

}
