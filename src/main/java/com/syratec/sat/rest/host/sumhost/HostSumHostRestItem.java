/*
 * Carries one ranked link between a host and a sum host as a REST item mapped to SumHostRankLocal.
 * Lombok @Data generates every getter, setter, equals, hashCode and toString, so the class has no
 * hand-written methods. Every field except rank is marked @Patchable(false).
 */
package com.syratec.sat.rest.host.sumhost;

import com.syratec.inf.interfaces.SumHostRankLocal;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * Presents connection between the host and sum_host
 */
@Data
@AutoCoverage
@EjbMapping(ejbClass = SumHostRankLocal.class)
public class HostSumHostRestItem implements IRestItem<Long> {
    @Schema(description = "is read-only, ignored while Sum Host creation")
    @Patchable(false)
    private String entityVersion;

    @Schema(description = "is read-only once Sum Host has been created")
    @Patchable(false)
    private Long id;

    @Schema(required = true)
    private Long rank;

    /**
     * The host id is read through the nested path domainHost.host.id, and domainHost alone is
     * named when the value is null.
     */
    @Schema(required = true,
            description = "Required while entity creation, ignored while entity update. Is read-only once entity has been created")
    @Patchable(false)
    @EjbMapping(ejbName = "domainHost.host.id", ejbNameIfValueNull = "domainHost")
    private Long hostId;

    /**
     * The sum host id maps to sumHost.id, or to sumHost when null. It is required on creation but
     * ignored on update.
     */
    @Schema(required = true,
            description = "Required while entity creation, ignored while entity update. Is read-only once entity has been created")
    @Patchable(false)
    @EjbMapping(ejbName = "sumHost.id", ejbNameIfValueNull = "sumHost")
    private Long sumHostId;
}
