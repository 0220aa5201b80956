/*
 * Carries a rate plan over REST as a Lombok @Data bean tied by EjbMapping to DialPlanLocal, with
 * field annotations renaming properties where REST and EJB names differ.
 */
package com.syratec.sat.rest.dialplan;

import com.syratec.inf.acct.interfaces.DialPlanLocal;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

@Data
@AutoCoverage
@EjbMapping(ejbClass = DialPlanLocal.class)
public class RatePlanRestItem implements IRestItem<Long> {

    @Schema(description = "is read-only, ignored while TTS Voice creation")
    @Patchable(false)
    private String entityVersion;

    @Schema(description = "is read-only, ignored while TTS Voice creation")
    @Patchable(false)
    private Long id;

    @Schema(required = true)
    private String name;

    @Schema(required = true)
    @EjbMapping(ejbName = "minBalanceForCall")
    private Double minBalance;

    @Schema(required = true)
    @CrudMapping(crudFieldName = "isDnisDialPlan")
    @EjbMapping(ejbName = "isDnisDialPlan")
    private Boolean dnisDialPlan;
}
