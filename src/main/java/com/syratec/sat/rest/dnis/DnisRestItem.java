/*
 * Represents a phone number (DNIS) record for the REST API as a Lombok bean whose fields carry the
 * mapping metadata. EjbMapping ties each field to a property path on the DNISLocal EJB; where that
 * path is a dotted id such as provider.id, ejbNameIfValueNull names the parent property instead.
 * CrudMapping renames a field for CRUD conversion or leaves it out, Patchable(false) marks fields
 * not open to patching, and Schema documents the API contract.
 */
package com.syratec.sat.rest.dnis;

import com.syratec.inf.interfaces.DNISLocal;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field here.
 */
@Data
@EjbMapping(ejbClass = DNISLocal.class)
public class DnisRestItem implements IRestItem<Long> {

    @Schema(description = "is read-only, ignored while Phone Number creation")
    @Patchable(false)
    private String entityVersion;

    @Schema(description = "is read-only, ignored while Phone Number creation")
    @Patchable(false)
    private Long id;

    @Schema(description = "has no mean for R13.0 software, will be removed in release next after R13.0",
        deprecated = true)
    @EjbMapping(ejbName = "provider.id", ejbNameIfValueNull = "provider")
    public Long providerId;

    @Schema(required = true)
    @EjbMapping(ejbName = "name")
    private String number;

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @EjbMapping(ejbName = "DNISInfo.e164Number", ejbNameIfValueNull = "DNISInfo")
    private String e164Number;

    @EjbMapping(ejbName = "group")
    @CrudMapping(crudFieldName = "group")
    private String carrierGroupName;

    @EjbMapping(ejbName = "backupDNIS.id", ejbNameIfValueNull = "backupDNIS")
    @CrudMapping(crudFieldName = "backupDNISId")
    private Long backupNumberId;

    @EjbMapping(ejbName = "BDCDNIS.id", ejbNameIfValueNull = "BDCDNIS")
    @CrudMapping(crudFieldName = "bdcDNISId")
    private Long backupDataCenterNumberId;

    /**
     * The tenant id is stored as partitionId on both the EJB and the CRUD side.
     */
    @EjbMapping(ejbName = "partitionId")
    @CrudMapping(crudFieldName = "partitionId")
    private Long tenantId;

    /**
     * Left out of CRUD conversion, search and patching.
     */
    @Schema(description = "has no mean for R13.0 software, will be removed in release next after R13.0",
        deprecated = true)
    @CrudMapping(ignore = true)
    @EjbMapping(isSearchable = false)
    @Patchable(false)
    private Long hostId;

    /**
     * Rate plan maps to dialPlanId on both sides.
     */
    @EjbMapping(ejbName = "dialPlanId")
    @CrudMapping(crudFieldName = "dialPlanId")
    private Long ratePlanId;

    /**
     * Carries no EJB or CRUD mapping annotation, unlike most fields.
     */
    @Schema(required = true)
    private Long numberCategoryId;

    @EjbMapping(ejbName = "comments")
    private String comment;

    /**
     * This flag and isCustomerBilled share the single flags property, told apart by flagIndex 17
     * and 16, so neither is sortable.
     */
    @Schema(required = true)
    @EjbMapping(isSortable = false, ejbName = "flags", flagIndex = 17)
    private Boolean isOverflow;

    @Schema(required = true)
    @EjbMapping(isSortable = false, ejbName = "flags", flagIndex = 16)
    private Boolean isCustomerBilled;

    @Schema(required = true)
    @EjbMapping(isSortable = false, ejbName = "SMSEnabled")
    @CrudMapping(crudFieldName = "isSMSEnabled")
    private Boolean isSmsNumber;

    @Patchable(false)
    @EjbMapping(ejbName = "masterDNIS.id", ejbNameIfValueNull = "masterDNIS")
    @CrudMapping(ignore = true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    private Long masterNumberId;

    @Patchable(false)
    @EjbMapping(ejbName = "PDCDNIS.id", ejbNameIfValueNull = "PDCDNIS")
    @CrudMapping(ignore = true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    private Long primaryDataCenterNumberId;

    /**
     * These assignment dates are read-only strings with no EJB mapping, and are excluded from CRUD
     * conversion and patching.
     */
    @Patchable(false)
    @CrudMapping(ignore = true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    private String dateAssigned;

    @Patchable(false)
    @CrudMapping(ignore = true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    private String dateAvailable;

}
