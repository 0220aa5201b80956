/*
 * Adds level reading, level setting and muting to a sound device. Each of these may throw when the
 * device is not the active one or no longer matches the device list.
 */
package com.syratec.softphone;

/**
 * A microphone.
 */
public interface InputSoundDevice extends SoundDevice {
    int getLevel() throws SoftphoneException, SndDevInactiveException, SndDevOutOfDateException;

    void setLevel(int level) throws SoftphoneException, SndDevInactiveException, SndDevOutOfDateException;

    void setMute(boolean mute) throws SoftphoneException, SndDevInactiveException, SndDevOutOfDateException;
}
