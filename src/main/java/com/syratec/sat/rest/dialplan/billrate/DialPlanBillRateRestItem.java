/*
 * Carries one bill rate of a rate plan over REST as a Lombok @Data bean tied by EjbMapping to
 * BillRateLocal. Field-level EjbMapping entries rename EJB properties, switch off searching or
 * sorting, or name a value mapper that converts between the REST and EJB forms. CrudMapping
 * renames fields for the CRUD converter.
 */
package com.syratec.sat.rest.dialplan.billrate;

import com.syratec.inf.acct.interfaces.BillRateLocal;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.dialplan.billrate.BillRateCallType;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.BillRateCallTypeMapper;
import com.syratec.sat.rest.query.mappers.EjbMapping;
import com.syratec.sat.rest.query.mappers.InverseBooleanMapper;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

@Data
@AutoCoverage
@EjbMapping(ejbClass = BillRateLocal.class)
public class DialPlanBillRateRestItem implements IRestItem<Long> {

    @Schema(description = "is read-only, ignored while Rate Plan Bill Rate creation")
    @Patchable(false)
    private String entityVersion;

    @Schema(description = "is read-only, ignored while Rate Plan Bill Rate creation")
    @Patchable(false)
    private Long id;

    @Schema(required = true)
    private String name;

    @Schema(required = true, description = "Required while entity creation, " +
                                           "ignored while entity update. " +
                                           "Is read-only once entity has been created")
    @Patchable(false)
    @EjbMapping(isSearchable = false)
    private Long dialPlanId;

    @Schema(required = true)
    @EjbMapping(ejbName = "idx")
    private Integer index;

    @Schema(required = true)
    @EjbMapping(ejbName = "denied", isSortable = false, valueMapper = InverseBooleanMapper.class)
    private Boolean enabled;

    @Schema(required = true)
    @EjbMapping(isSortable = false)
    private Boolean authorize;

    @Schema(required = true)
    @EjbMapping(ejbName = "type", valueMapper = BillRateCallTypeMapper.class, isSortable = false)
    private BillRateCallType callType;

    @Schema(required = true)
    private Integer length;

    private String prefix;

    @CrudMapping(crudFieldName = "prefixMap")
    @EjbMapping(ejbName = "prefixMap")
    private String prefixMapId;

    @Schema(required = true)
    private Integer prefixMapLen;

    @Schema(required = true)
    private Double prefixMapIncrement;

    @EjbMapping(ejbName = "group")
    private String carrierGroup;

    @Schema(required = true)
    private Double minuteRate;

    @Schema(required = true)
    private Double secMinimum;

    @Schema(required = true)
    private Double secIncrement;

    @Schema(required = true)
    @EjbMapping(ejbName = "location.id", ejbNameIfValueNull = "location")
    private Long locationId;
}
