package com.syratec.softphone;

/**
 * Told when a sound device's volume or mute changes outside the application.
 */
public interface SoundDeviceVolumeHandler {
    void onVolumeChanged(int volume, boolean muted);
}
