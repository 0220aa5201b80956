/*
 * Station type used when no station is given: it accepts only an empty station ID and maps any
 * input to an empty string. It reports "EMPTY" for both names and is neither monitorable nor
 * dialled through the local softphone.
 */
package com.syratec.inf.station;

import com.syratec.util.StrUtils;

public class EmptyStationType extends StationType {
    private static final String NAME = "EMPTY";

    @Override
    public void checkStation(String station) throws InvalidStation {
        if (!StrUtils.isEmpty(station)) {
            throw new InvalidStation("Station ID must be empty.");
        }
    }

    @Override
    public void checkStation(String station, Object format) throws InvalidStation  {
        checkStation(station);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getVCCName() {
        return NAME;
    }

    @Override
    public String normalizeStation(String station) {
        return "";
    }

    @Override
    public boolean useLocalSoftphone() {
        return false;
    }

    @Override
    public boolean isMonitorable() {
        return false;
    }
}
