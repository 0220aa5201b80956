/*
 * Exposes six required Boolean switches of a NAS. EjbMapping ties each one to an index position
 * inside the single EJB field named flags rather than to a separate field. Lombok generates
 * getters, setters and toString.
 */
package com.syratec.sat.rest.nas;

import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@AutoCoverage
@Getter
@Setter
@ToString
public class NASFlagsRestItem {

    /**
     * Indexes do not follow field order: 16, 17 and 18 come first, then 21, then 19 for
     * passThruMode and 22. Index 20 is not mapped here.
     */
    @Schema(required = true)
    @EjbMapping(ejbName = "flags", flagIndex = 16)
    private Boolean nasForRecordings;

    @Schema(required = true)
    @EjbMapping(ejbName = "flags", flagIndex = 17)
    private Boolean nasForPrompts;

    @Schema(required = true)
    @EjbMapping(ejbName = "flags", flagIndex = 18)
    private Boolean nasForResources;

    @Schema(required = true)
    @EjbMapping(ejbName = "flags", flagIndex = 21)
    private Boolean nasForAttachments;

    @Schema(required = true)
    @EjbMapping(ejbName = "flags", flagIndex = 19)
    private Boolean passThruMode;

    @Schema(required = true)
    @EjbMapping(ejbName = "flags", flagIndex = 22)
    private Boolean nasForVerint;

}
