/*
 * Describes a station over REST, bound to StationLocal by the class-level EjbMapping. Annotated
 * fields are renamed to an entity property or passed through a value mapper, and the flag booleans
 * sit in a nested object.
 */
package com.syratec.sat.rest.station;

import com.syratec.inf.interfaces.StationLocal;
import com.syratec.sat.SoftphoneType;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.RTCPXRConfigRestItem;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;
import com.syratec.sat.rest.query.mappers.LongToStringMapper;
import com.syratec.sat.rest.query.mappers.SoftphoneTypeMapper;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(exclude = "password")
@EjbMapping(ejbClass = StationLocal.class)
public class StationRestItem implements IRestItem<Long> {

    /**
     * Patchable(false) and the schema note both mark this as read-only.
     */
    @Schema(description = "is read-only, ignored while Station creation")
    @Patchable(false)
    private String entityVersion;

    @Schema(description = "is read-only, ignored while Station creation")
    @Patchable(false)
    @EjbMapping(valueMapper = LongToStringMapper.class)
    private Long id;

    @Schema(required = true)
    private Long stationGroupId;

    @Schema(required = true)
    private String password;

    private Long codecProfileId;

    /**
     * The enum is stored under softphoneTypeId and converted by SoftphoneTypeMapper.
     */
    @EjbMapping(ejbName = "softphoneTypeId", valueMapper = SoftphoneTypeMapper.class)
    private SoftphoneType softphoneType;

    @EjbMapping(ejbName = "regTime")
    private Long registrationTime;

    @EjbMapping(ejbName = "regExp")
    private Long registrationExpiration;

    private StationFlagsRestItem flags;

    private Long primaryRegionId;

    private Long secondaryRegionId;

    @Schema(required = true)
    private RTCPXRConfigRestItem rtcpxrConfigItem;
}
