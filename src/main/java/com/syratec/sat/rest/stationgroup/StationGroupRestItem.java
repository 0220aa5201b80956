/*
 * Describes a station group over REST, bound to StationGroupLocal. EjbMapping annotations rename
 * fields to entity properties such as serialNum, mac, DNS1 and DNS2, or send a value through
 * SoftphoneTypeMapper. Flags sit in a nested object, and login and password stay out of toString.
 */
package com.syratec.sat.rest.stationgroup;

import com.syratec.inf.interfaces.StationGroupLocal;
import com.syratec.sat.SoftphoneType;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.RTCPXRConfigRestItem;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;
import com.syratec.sat.rest.query.mappers.SoftphoneTypeMapper;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(exclude = {"login", "password"})
@EjbMapping(ejbClass = StationGroupLocal.class)
public class StationGroupRestItem implements IRestItem<Long> {

    @Schema(description = "is read-only, ignored while Station Group creation")
    @Patchable(false)
    private String entityVersion;

    // Unlike the station id, this id has no LongToStringMapper.
    @Schema(description = "is read-only, ignored while Station Group creation")
    @Patchable(false)
    private Long id;

    @Schema(required = true)
    private String name;

    @EjbMapping(ejbName = "serialNum")
    private String serialNumber;

    @EjbMapping(ejbName = "mac")
    private String macAddress;

    // Maps to the nested path provider.id, and when the value is null the mapping names the
    // provider property itself.
    @EjbMapping(ejbName = "provider.id", ejbNameIfValueNull = "provider")
    private Long providerId;

    // The REST name tenantId maps to partition.id and falls back to partition when null, the same
    // pattern as providerId.
    @Schema(required = true)
    @EjbMapping(ejbName = "partition.id", ejbNameIfValueNull = "partition")
    private Long tenantId;

    private Long primaryRegionId;

    private Long secondaryRegionId;

    private Long expiration;

    @EjbMapping(ejbName = "DNS1")
    private String dns1;

    @EjbMapping(ejbName = "DNS2")
    private String dns2;

    private String gateway;

    private String ip;

    // Login and password are both excluded from the Lombok toString above.
    private String login;

    private String password;

    private Long codecProfileId;

    @EjbMapping(ejbName = "softphoneTypeId", valueMapper = SoftphoneTypeMapper.class)
    private SoftphoneType softphoneType;

    private StationGroupFlagsRestItem flags;

    @Schema(required = true)
    private RTCPXRConfigRestItem rtcpxrConfigItem;

}
