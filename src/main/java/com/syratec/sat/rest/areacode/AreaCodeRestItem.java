/*
 * REST view of an area code, bound to the area code EJB interface, with accessors, equals,
 * hashCode and toString from Lombok's @Data.
 */
package com.syratec.sat.rest.areacode;

import com.syratec.inf.interfaces.AreaCodeLocal;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@AutoCoverage
@EjbMapping(ejbClass = AreaCodeLocal.class)
@Data
public class AreaCodeRestItem implements IRestItem<String> {

    @Schema(description = "is read-only, ignored while Area Code creation")
    @Patchable(value = false)
    private String id;

    @Schema(description = "is read-only, ignored while Area Code creation")
    @Patchable(value = false)
    private String entityVersion;

    /**
     * The area code itself is stored as the EJB's id property. It is therefore needed when the
     * entity is created and is kept out of patches afterwards.
     */
    @Schema(description =
            "Required while entity creation, ignored while entity update. Is read-only once entity has been created")
    @EjbMapping(ejbName = "id")
    @Patchable(value = false)
    private String code;

    @Schema(required = true)
    private Integer gmtOffset;
}
