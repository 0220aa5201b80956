/*
 * Binds station group booleans to the entity property "flags" by index. Indices 16 to 21 carry the
 * same names as in the station flags class.
 */
package com.syratec.sat.rest.stationgroup;

import com.syratec.sat.rest.query.mappers.EjbMapping;

import lombok.Data;

@Data
public final class StationGroupFlagsRestItem {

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
     * Index 32 is ipAuthenticationRequired here but allowUserPasswordChange in the station flags
     * class, and index 33 is not bound.
     */
    @EjbMapping(ejbName = "flags", flagIndex = 32)
    private boolean ipAuthenticationRequired;

}
