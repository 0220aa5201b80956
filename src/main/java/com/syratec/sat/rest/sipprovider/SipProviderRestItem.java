/*
 * A REST data item describing a SIP provider, whose annotations map each field onto names on the
 * SipProviderLocal side and on the CRUD side. Lombok's @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.syratec.sat.rest.sipprovider;

import com.syratec.inf.interfaces.SipProviderLocal;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.converter.converters.IntegerToLongConverter;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;
import com.syratec.sat.rest.query.mappers.IntegerToLongMapper;
import com.syratec.sat.sipprovider.RedirectCallsBehavior;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.ToString;

/**
 * The class-level mapping names SipProviderLocal as the EJB type, and the Long type argument of
 * IRestItem matches the type of id.
 */
@EjbMapping(ejbClass = SipProviderLocal.class)
@AutoCoverage
@Data
public class SipProviderRestItem implements IRestItem<Long> {

    /**
     * Both entityVersion and id are excluded from patching.
     */
    @Schema(description = "is read-only, ignored while SIP Provider creation")
    @Patchable(false)
    private String entityVersion;

    @Schema(description = "is read-only, ignored while SIP Provider creation")
    @Patchable(false)
    private Long id;

    @Schema(required = true)
    private String name;

    @Schema(required = true)
    private Integer channels;

    @Schema(required = true)
    @EjbMapping(ejbName = "cps")
    private Float callsPerSecond;

    /**
     * The same value goes by three names: carrierGroupName here, carrierGroup on the CRUD side and
     * grp on the EJB side.
     */
    @CrudMapping(crudFieldName = "carrierGroup")
    @EjbMapping(ejbName = "grp")
    private String carrierGroupName;

    /**
     * The EJB path points into codecProfile.id, and codecProfile is declared as a separate name
     * for when the value is null.
     */
    @EjbMapping(ejbName = "codecProfile.id", ejbNameIfValueNull = "codecProfile")
    private Long codecProfileId;

    private String login;
    // kept out of toString so it never reaches logs
    @ToString.Exclude
    private String password;

    private String fromUser;
    private String fromDomain;
    private String toDomain;

    /**
     * The field is an Integer here, while both mappings declare Integer-to-Long converters for the
     * inboundDelay and inboundDelayMs counterparts.
     */
    @CrudMapping(crudFieldName = "inboundDelay", converter = IntegerToLongConverter.class)
    @EjbMapping(ejbName="inboundDelayMs", valueMapper = IntegerToLongMapper.class)
    private Integer inboundDelayMSec;

    @Schema(required = true)
    @CrudMapping(crudFieldName = "pingInterval")
    @EjbMapping(ejbName="pingInterval")
    private Integer pingIntervalSec;

    private String pingMethod;

    /**
     * Both scripts are marked not searchable.
     */
    @EjbMapping(isSearchable = false)
    private String inboundProcessingScript;

    @EjbMapping(isSearchable = false)
    private String outboundProcessingScript;

    /**
     * Flags are kept out of CRUD mapping altogether.
     */
    @CrudMapping(ignore = true)
    private SipProviderFlagsRestItem flags;

    /**
     * This field is required, yet it is also marked not searchable.
     */
    @Schema(required = true)
    @EjbMapping(isSearchable = false)
    private RedirectCallsBehavior redirectCallsBehavior;
}
