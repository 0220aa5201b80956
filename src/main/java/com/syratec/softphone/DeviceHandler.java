package com.syratec.softphone;

/**
 * Told when sound devices are plugged in or removed.
 */
public interface DeviceHandler {
    void onDevicesChanged();
}
