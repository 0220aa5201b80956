/*
 * Softphone that does nothing: every action is a no-op, and queries report not registered, no call
 * connected, no audio devices, no mute, no AGC or AEC support, a loaded phone and successful
 * start, restart and device selection. SoftphoneHolder.createEmptyInstance installs it, so callers
 * can keep using the Softphone API when no real phone exists.
 */
package com.syratec.cc.ui.agent.sp;

public class EmptySoftphone extends Softphone {

	@Override
	public void activateSoftphoneDLL() {
	}

	@Override
	public boolean isRegistered() {
		return false;
	}

	@Override
	public boolean needWait4Registration() {
		// Together with isRegistered returning false, nothing is told to wait for a registration
		// this class never performs.
		return false;
	}

	@Override
	public boolean isCallConnected() {
		return false;
	}

	@Override
	public void hangup() {
	}

	@Override
	public void pickupPhone() {
	}

	@Override
	public void sendDTMF(int digit) {
	}

	@Override
	protected boolean performStart(boolean showPhone) {
		// True makes Softphone.start report success, so starting this placeholder never leaves a
		// start error.
		return true;
	}

	@Override
	public void shutdown() {
	}

	@Override
	public void stop() {
	}

	@Override
	public boolean restart() {
		return true;
	}

  @Override
  public void refreshAudioInputDevices() {
  }

  @Override
  public String[] getAudioInputDevices() {
    // An empty array rather than null, so callers can loop over the result without a null check.
    return new String[0];
  }

  @Override
  public String[] getAudioOutputDevices() {
    return new String[0];
  }

  @Override
  public boolean setAudioDevices(String ringDeviceID, String speakerDeviceID, String microphoneDeviceID,
      boolean micAgc, boolean micAec) {
    return true;
  }

  @Override
  public int[] getAudioDeviceSettings() {
    // Always three entries, each -1, so code reading indexes 0 to 2 gets a value without any
    // device chosen.
    int[] devicesID = new int[3];
    devicesID[0] = -1;
    devicesID[1] = -1;
    devicesID[2] = -1;

    return devicesID;
  }

  @Override
  public int getSpeakersVolume() {
    // Fixed at 50; setSpeakersVolume ignores its argument, so this value never changes, and the
    // microphone level behaves the same way.
    return 50;
  }

  @Override
  public void setSpeakersVolume(int volume) {
  }

  @Override
  public int getMicrophoneVolume() {
    return 50;
  }

  @Override
  public void setMicrophoneVolume(int level) {
  }

  @Override
  public boolean isMute() {
    return false;
  }

  @Override
  public void setMute(boolean mute) {
  }

  @Override
  public void setMicAgc(boolean on) {
  }

  @Override
  public boolean isMicAgcOn() {
    return false;
  }

  @Override
  public boolean isMicAgcSupported() {
    return false;
  }

  @Override
  public boolean isLoaded() {
    // Reports loaded although nothing is loaded, matching the successful start and restart results
    // above.
    return true;
  }

  @Override
  public void setSetting(String name, String value) {
  }

  @Override
  public void playRingbackTone() {
  }

  @Override
  public void stopRingbackTone() {
  }

  @Override
  public void setMicAec(boolean on) {
  }

  @Override
  public boolean isMicAecOn() {
    return false;
  }

  @Override
  public boolean isMicAecSupported() {
    return false;
  }

}
