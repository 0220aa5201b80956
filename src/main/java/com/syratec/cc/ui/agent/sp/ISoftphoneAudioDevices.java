/*
 * Audio contract every Softphone implements: list input and output devices, pick ring, speaker and
 * microphone devices with micAgc and micAec flags, read the current device settings, set volumes
 * and mute, and switch or query the AGC and AEC features together with their support.
 */
package com.syratec.cc.ui.agent.sp;

public interface ISoftphoneAudioDevices {
  public void refreshAudioInputDevices();

  public String[] getAudioInputDevices();

  public String[] getAudioOutputDevices();

  public boolean setAudioDevices(String ringDeviceID, String speakerDeviceID, String microphoneDeviceID,
      boolean micAgc, boolean micAec);

  public int[] getAudioDeviceSettings();

  public int getSpeakersVolume();

  public void setSpeakersVolume(int volume);

  public int getMicrophoneVolume();

  public void setMicrophoneVolume(int level);

  public boolean isMute();

  public void setMute(boolean mute);

  public void setMicAgc(boolean on);

  public boolean isMicAgcOn();

  public boolean isMicAgcSupported();

  public void setMicAec(boolean on);

  public boolean isMicAecOn();

  public boolean isMicAecSupported();

}
