/*
 * Contract for reading and applying audio device choices. It covers the ring, speaker and
 * microphone device IDs, the available input and output device names, and the microphone AGC and
 * AEC support, settings and domain overrides.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.sp.AudioDeviceHandler;

public interface AudioDeviceSelector {
    boolean isSoftphone ();

    int getSelectedRingDeviceID ();

    int getSelectedSpeakerDeviceID ();

    int getSelectedMicrophoneDeviceID ();

    String[] getWaveInDevices ();

    String[] getWaveOutDevices ();

    boolean isMicAgcOn ();

    boolean isMicAgcSupported ();

    boolean isMicAecOn ();

    boolean isMicAecSupported ();

    boolean isMicAgcDomainOverriden();

    boolean isMicAecDomainOverriden();

    /**
     * Applies all five choices in a single call, so a caller changing one value passes the current
     * values for the others.
     */
    void onSelected (int ringWaveOutDeviceID, int speackersWaveOutDeviceID,
            int waveInDeviceID, boolean isMicAgcON, boolean isMicAecON);

    void setDevicesHandler(AudioDeviceHandler handler);
}
