/*
 * Station type for softphone stations. The station ID must be non-null and non-empty and is used
 * unchanged. Calls on it are monitorable, and useLocalSoftphone returns true, so connections start
 * from the local softphone.
 */
package com.syratec.inf.station;

import com.syratec.constants.client.MessageConstants;

class SoftphoneType extends StationType {
    @Override
    public String getName() {
        return "SOFTPHONE";
    }

    @Override
    public String getVCCName() {
        return getName();
    }

    @Override
    public void checkStation(String station) throws InvalidStation {
        if (station == null || station.length() == 0) {
            throw new InvalidStation(MessageConstants.MSG_SPECIFY_STATION_NUMBER);
        }
    }

    @Override
    public void checkStation(String station, Object format) throws InvalidStation {
        // The format argument is ignored.
        checkStation(station);
    }

    @Override
    public String normalizeStation(String station) {
        return station;
    }

    @Override
    public boolean useLocalSoftphone() {
        return true;
    }

    @Override
    public boolean isMonitorable() {
        return true;
    }
}
