package com.syratec.sat.rest.codecprofile;

import com.syratec.sat.rest.query.mappers.EjbMapping;

import java.io.Serializable;

import lombok.Data;

@Data
public final class CodecProfileFlagsRestItem implements Serializable {
    @EjbMapping(ejbName = "flags", flagIndex = 0)
    private Boolean noSilenceSuppression;

    @EjbMapping(ejbName = "flags", flagIndex = 1)
    private Boolean useSRTP;

    @EjbMapping(ejbName = "flags", flagIndex = 2)
    private Boolean enableAGC;

    @EjbMapping(ejbName = "flags", flagIndex = 3)
    private Boolean enableSP;

    @EjbMapping(ejbName = "flags", flagIndex = 8)
    private Boolean disableNAT;

    /**
     * Decodes a bit set: each field is true when its mask bit is set. For example, flags 257 gives
     * noSilenceSuppression and disableNAT true and the rest false. Other bits are ignored.
     */
    public CodecProfileFlagsRestItem(long flags) {
        noSilenceSuppression = (flags & 1) != 0;
        useSRTP = (flags & 2) != 0;
        enableAGC = (flags & 4) != 0;
        enableSP = (flags & 8) != 0;
        disableNAT = (flags & 256) != 0;
    }

    /**
     * Leaves every flag null, unlike the long constructor.
     */
    public CodecProfileFlagsRestItem() {
    }

}
