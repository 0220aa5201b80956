/*
 * Binds station booleans to one entity property named "flags", each by its own flag index through
 * EjbMapping. Indices run from 16 to 21, then 32 and 33, so 22 to 31 are not bound here.
 */
package com.syratec.sat.rest.station;

import com.syratec.sat.rest.query.mappers.EjbMapping;

import lombok.Data;

@Data
public final class StationFlagsRestItem {

    @EjbMapping(ejbName = "flags", flagIndex = 16)
    private boolean noAuthenticationRequired;

    @EjbMapping(ejbName = "flags", flagIndex = 17)
    private boolean disableStationPing;

    @EjbMapping(ejbName = "flags", flagIndex = 18)
    private boolean respondWithUnauthorized;

    @EjbMapping(ejbName = "flags", flagIndex = 19)
    private boolean registerExclusiveAddress;

    @EjbMapping(ejbName = "flags", flagIndex = 20)
    private boolean registerExclusivePort;

    @EjbMapping(ejbName = "flags", flagIndex = 21)
    private boolean doesNotExpire;

    /**
     * Index 32 means allowUserPasswordChange here, while the station group flags class gives that
     * index to ipAuthenticationRequired, so the two flag classes are not interchangeable.
     */
    @EjbMapping(ejbName = "flags", flagIndex = 32)
    private boolean allowUserPasswordChange;

    @EjbMapping(ejbName = "flags", flagIndex = 33)
    private boolean embeddedSoftphoneAllowed;

}
