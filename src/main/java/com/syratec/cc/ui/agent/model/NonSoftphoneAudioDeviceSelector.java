/*
 * Provides ring-device choice for the non-softphone setup. It lists the clip-capable output
 * devices, preselects the saved ring device by position and saves the chosen name through the
 * manager. Only the ring device and the device list are supported; the speaker, microphone and
 * microphone-setting queries throw UnsupportedOperationException.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.sp.AudioDeviceHandler;

/**
 * Provides non-softphone audio settings controls
 *
 */
class NonSoftphoneAudioDeviceSelector implements AudioDeviceSelector {

  private final NonSoftphoneAudioDeviceManager manager;
  /**
   * Snapshot taken at construction. Devices added or removed later do not appear until a new
   * selector is built.
   */
  private final String[] waveOutDevices;
  private int selectedRingDeviceID;

  public NonSoftphoneAudioDeviceSelector(NonSoftphoneAudioDeviceManager manager) {
    this.manager = manager;
    this.waveOutDevices = NonSoftphoneAudioDeviceManager.getNonSoftphoneWaveOutDevices().toArray(new String[0]);

    String selectedRingDeviceName = manager.getNonSoftphoneRingDevice();
    // Stays 0 when no name is saved or the saved name is no longer listed. equals(null) is false,
    // so a null name falls through to 0.
    this.selectedRingDeviceID = 0;
    // in case if audio devices list in system was changed and previously saved audio device wasn't found
    // we leave first device as selected
    for (int i=0; i<waveOutDevices.length; i++) {
      if (waveOutDevices[i].equals(selectedRingDeviceName)) {
        this.selectedRingDeviceID = i;
        break;
      }
    }
  }

  public boolean isSoftphone() {
    return false;
  }

  public int getSelectedRingDeviceID() {
    return this.selectedRingDeviceID;
  }

  public int getSelectedSpeakerDeviceID() {
    throw new UnsupportedOperationException();
  }

  public int getSelectedMicrophoneDeviceID() {
    throw new UnsupportedOperationException();
  }

  public String[] getWaveInDevices() {
    throw new UnsupportedOperationException();
  }

  public String[] getWaveOutDevices() {
    return this.waveOutDevices;
  }

  public boolean isMicAgcOn() {
    throw new UnsupportedOperationException();
  }

  public void onSelected(int ringDeviceID, int speakerDeviceId, int micDeviceID, boolean isMicAgcOn, boolean isMicAecOn) {
    // ringDeviceID is a position in the snapshot array. The name at that position is saved, and
    // the other arguments are ignored.
    manager.setNonSoftphoneRingDevice(waveOutDevices[ringDeviceID]);
  }

  public boolean isMicAgcSupported() {
    throw new UnsupportedOperationException();
  }

  public boolean isMicAecOn() {
    throw new UnsupportedOperationException();
  }

  public boolean isMicAecSupported() {
    throw new UnsupportedOperationException();
  }

  public boolean isMicAgcDomainOverriden() {
    throw new UnsupportedOperationException();
  }

  public boolean isMicAecDomainOverriden() {
    throw new UnsupportedOperationException();
  }

  /**
   * Accepts a handler and ignores it.
   */
  public void setDevicesHandler(AudioDeviceHandler handler) {
  }
}
