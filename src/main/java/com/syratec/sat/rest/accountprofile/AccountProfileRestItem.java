/*
 * REST view of an account profile, bound by its class-level mapping to the account profile EJB
 * interface. Lombok generates its getters, setters and toString. Several fields use REST names
 * that differ from the backing names, so each one names its EJB property and CRUD field
 * explicitly. The other fields map by their own names, and the identity and version fields are
 * marked non-patchable.
 */
package com.syratec.sat.rest.accountprofile;

import com.syratec.inf.acct.interfaces.AccountProfileLocal;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EjbMapping(ejbClass = AccountProfileLocal.class)
@Getter
@Setter
@ToString
public class AccountProfileRestItem implements IRestItem<Long> {

    @Schema(description = "is read-only, ignored while Account Profile creation")
    @Patchable(value = false)
    private String entityVersion;

    @Schema(description = "is read-only, ignored while Account Profile creation")
    @Patchable(value = false)
    private Long id;

    @Schema(required = true)
    private String name;

    @Schema(required = true)
    @EjbMapping(ejbName = "agentUnitCost")
    @CrudMapping(crudFieldName = "agentUnitCost")
    private Double costPerAgent;

    @Schema(required = true)
    private Integer decimals;

    @Schema(required = true)
    @EjbMapping(ejbName = "inboundLineUnitCost")
    @CrudMapping(crudFieldName = "inboundLineUnitCost")
    private Double costPerInboundLine;

    @Schema(required = true)
    private Double maxBalance;

    @Schema(required = true)
    @EjbMapping(ejbName = "dialPlanId")
    @CrudMapping(crudFieldName = "dialPlanId")
    private Long pdcRatePlanId;

    /**
     * The backup plan maps to two different backing names, backupDCDialPlanId on the EJB side and
     * backupDialPlanId on the CRUD side, so each must be renamed separately. Unlike the primary
     * plan, it is not marked required.
     */
    @EjbMapping(ejbName = "backupDCDialPlanId")
    @CrudMapping(crudFieldName = "backupDialPlanId")
    private Long bdcRatePlanId;
}
