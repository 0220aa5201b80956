package com.syratec.softphone;

/**
 * A sound device of the machine.
 */
public interface SoundDevice {
    String getName();

    String getFullName();

    String getDriver();

    void setVolumeHandler(SoundDeviceVolumeHandler handler) throws SoftphoneException, SndDevOutOfDateException;
}
