/*
 * Station type for VoIP stations: every station ID passes the check regardless of format and is
 * returned unchanged by normalizeStation. Calls on it are monitorable but are not started from the
 * local softphone.
 */
package com.syratec.inf.station;

class VoIPType extends StationType {
    @Override
    public void checkStation(String station) throws InvalidStation {
        // any station is accepted
    }

    @Override
    public void checkStation(String station, Object format) throws InvalidStation {
        // Delegates to the one-argument check, so the format argument has no effect.
        checkStation( station);
    }

    @Override
    public String getName() {
        return "VoIP";
    }

    @Override
    public String getVCCName() {
        return getName();
    }

    @Override
    public String normalizeStation(String station) {
        return station;
    }

    @Override
    public boolean useLocalSoftphone() {
        return false;
    }

    @Override
    public boolean isMonitorable() {
        return true;
    }
}
