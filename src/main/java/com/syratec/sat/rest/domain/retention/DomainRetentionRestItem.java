/*
 * Holds a domain's retention settings as a data holder, with accessors, equality and toString
 * generated by Lombok. Annotations set which fields the API docs mark required or read-only, and
 * how the legal-hold times map onto the CRUD item's date fields.
 */
package com.syratec.sat.rest.domain.retention;

import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.converter.converters.DateConverter;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AutoCoverage
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DomainRetentionRestItem implements IRestItem<Long> {

    private Long id;

    private String entityVersion;

    /**
     * This and the next two flags are marked required in the schema; the class itself doesn't
     * enforce it.
     */
    @Schema(required = true)
    private Boolean enableVCCDataCleanupService;

    @Schema(required = true)
    private Boolean enableDataPurge;

    @Schema(required = true)
    private Boolean useCustomSchedule;

    /**
     * Documented as read-only, so clients should not expect a value they send here to be stored.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    private String timeZoneId;

    /**
     * The REST side carries a number, and DateConverter maps it to and from the CRUD field
     * legalHoldEffectiveDate.
     */
    @CrudMapping(crudFieldName = "legalHoldEffectiveDate", converter = DateConverter.class)
    private Long legalHoldEffectiveTime;

    @CrudMapping(crudFieldName = "legalHoldExpirationDate", converter = DateConverter.class)
    private Long legalHoldExpirationTime;

    private String retentionComments;
}
