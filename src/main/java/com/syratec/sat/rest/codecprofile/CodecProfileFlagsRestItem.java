/*
 * Unpacks a codec profile's long flag word into named Boolean fields for REST exposure, while each
 * EjbMapping ties a field to a bit position of the ejb flags property, with disableNAT at index 8
 * rather than after the first four.
 */
package com.syratec.sat.rest.codecprofile;

import com.syratec.sat.rest.query.mappers.EjbMapping;
import com.syratec.telecom.CodecProfile;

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
     * Each field becomes true when any bit of its CodecProfile mask is present in flags, so a
     * flags value of 0 gives all false and never null.
     */
    public CodecProfileFlagsRestItem(long flags) {
        noSilenceSuppression = (flags & CodecProfile.NO_SILENCE_SUPPRESSION) != 0;
        useSRTP = (flags & CodecProfile.USE_SRTP) != 0;
        enableAGC = (flags & CodecProfile.ENABLE_AGC) != 0;
        enableSP = (flags & CodecProfile.ENABLE_SP) != 0;
        disableNAT = (flags & CodecProfile.DISABLE_NAT) != 0;
    }

    /**
     * Leaves every field null, unlike the decoding constructor.
     */
    public CodecProfileFlagsRestItem() {
    }

}
