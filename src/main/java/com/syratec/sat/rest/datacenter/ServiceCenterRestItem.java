/*
 * Describes a service center as a REST item keyed by a Long id and mapped to the DataCenterLocal
 * EJB. Lombok's @Data supplies accessors, equals, hashCode and toString. Field annotations shape
 * the mapping: explicit EJB property paths, a value mapper for the type enum, and CRUD converters
 * for the region and coordinating provider references.
 */
package com.syratec.sat.rest.datacenter;

import com.syratec.inf.interfaces.DataCenterLocal;
import com.syratec.inf.interfaces.ServiceCenterType;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.converter.converters.NamedLongIdValueConverter;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.ToString;

@Data
@AutoCoverage
@EjbMapping(ejbClass = DataCenterLocal.class)
public class ServiceCenterRestItem implements IRestItem<Long> {

    //region version fields
    @Schema(description = "is read-only, ignored while Service Center creation")
    @Patchable(false)
    private String entityVersion;

    //endregion

    @Schema(description = "is read-only, ignored while Service Center creation")
    @Patchable(false)
    private Long id;
    /**
     * The schema marks five fields as required: this one, type, regionId, sccAdminServerUrl and
     * rtcpxrConfig.
     */
    @Schema(required = true)
    private String name;
    @Schema(required = true)
    @EjbMapping(valueMapper = ServiceCenterTypeMapper.class)
    private ServiceCenterType type;
    /**
     * region id
     */
    @Schema(required = true)
    @EjbMapping(ejbName = "region.id", ejbNameIfValueNull = "region")
    @CrudMapping(crudFieldName = "region", converter = NamedLongIdValueConverter.class)
    private Long regionId;
    /**
     * Coordinating Provider id
     */
    @EjbMapping(ejbName = "coordinatorProvider.id", ejbNameIfValueNull = "coordinatorProvider")
    @CrudMapping(crudFieldName = "coordinatorProvider", converter = NamedLongIdValueConverter.class)
    private Long coordinatingProviderId;
    @Schema(required = true)
    private String sccAdminServerUrl;
    // kept out of toString
    @ToString.Exclude
    private String sccAuthorizationToken;
    /**
     * The EJB property name is written in upper case, so the mapping names it explicitly and does
     * not reuse the camel-case field name.
     */
    @Schema(required = true)
    @EjbMapping(ejbName = "RTCPXRConfig")
    private Boolean rtcpxrConfig;
    /**
     * The default of 60 is only declared in the schema; as an Integer field, it stays null when no
     * value is set.
     */
    @Schema(defaultValue = "60")
    @EjbMapping(ejbName = "RTCPXRPeriod")
    private Integer rtcpxrPeriod;
    private String comments;
}
