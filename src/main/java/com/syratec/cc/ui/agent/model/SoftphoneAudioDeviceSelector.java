/*
 * Lists the softphone's audio input and output devices with a default entry added at index 0, and
 * converts the softphone's device numbers to and from those list indexes. The constructor loads
 * device lists and the microphone AGC and AEC settings once, and a wrapped device handler reloads
 * the lists when devices change. Domain flags can override the softphone's own AGC and AEC values.
 * onSelected sends a chosen ring, speaker and microphone index back to the softphone as device
 * strings.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.sp.AudioDeviceHandler;
import com.syratec.cc.ui.agent.sp.Softphone;
import com.syratec.cc.ui.agent.sp.SoftphoneHolder;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.util.FlagsUtil;

class SoftphoneAudioDeviceSelector implements AudioDeviceSelector {
	private String[] waveInDevices;
	private String[] waveOutDevices;

	/**
	 * Index into waveOutDevices, where 0 is the default entry; stays 0 if the softphone reports no
	 * settings.
	 */
	private int selectedRingDeviceID;
	private int selectedSpeakerDeviceID;
	/**
	 * Index into waveInDevices, where 0 is the default entry.
	 */
	private int selectedMicrophoneDeviceID;
	private final boolean isMicAgcOn;
	private final boolean isMicAecOn;
	private final boolean isMicAgcSupported;
	private final boolean isMicAecSupported;
	private final long softphoneDomainFlags;

	public SoftphoneAudioDeviceSelector(long softphoneDomainFlags) {
		this.softphoneDomainFlags = softphoneDomainFlags;
		Softphone sp = SoftphoneHolder.getInstance();
		updateAudioDevices(sp);
		isMicAgcOn = sp.isMicAgcOn();
		isMicAgcSupported = sp.isMicAgcSupported();
		isMicAecOn = sp.isMicAecOn();
		isMicAecSupported = sp.isMicAecSupported();
	}

	/**
	 * Rebuilds both lists and the selected indexes; also called from the devices-changed handler,
	 * so the lists can change after construction.
	 */
	void updateAudioDevices(Softphone sp) {
		// Availible audio devices
		sp.refreshAudioInputDevices();
		String[] tmpStrArray = sp.getAudioInputDevices();
		if (tmpStrArray != null) {
			// Devices shift up by one so that slot 0 can hold the default entry; a null list
			// leaves only the default.
			waveInDevices = new String[tmpStrArray.length + 1];
			for (int i = 0; i < tmpStrArray.length; i++) {
				waveInDevices[1 + i] = tmpStrArray[i];
			}
		} else {
			waveInDevices = new String[1];
		}
		waveInDevices[0] = Strings.TEXT_DEFAULT;

		tmpStrArray = sp.getAudioOutputDevices();
		if (tmpStrArray != null) {
			waveOutDevices = new String[tmpStrArray.length + 1];
			for (int i = 0; i < tmpStrArray.length; i++) {
				waveOutDevices[1 + i] = tmpStrArray[i];
			}
		} else {
			waveOutDevices = new String[1];
		}
		waveOutDevices[0] = Strings.TEXT_DEFAULT;

		// Selected audio devices
		// format is: ringer, speaker, microphone
		int[] selectedDeviceIDs = sp.getAudioDeviceSettings();

		// If the softphone returns no settings, the previously selected indexes stay as they were.
		if (selectedDeviceIDs != null) {
			// incriment all device IDs by 1 (0 = Default)
			for (int i = 0; i < selectedDeviceIDs.length; i++) {
				// Example with two inputs and three outputs, reported as ring 2, speaker -1,
				// microphone 5: ring becomes 3, a valid output index; speaker becomes 0;
				// microphone becomes 6, which is past the three-entry input list, so it is reset
				// to 0 below.
				if (selectedDeviceIDs[i] < 0) {
					selectedDeviceIDs[i] = 0;   // set to default
				} else {
					selectedDeviceIDs[i]++;
				}
			}

			// make sure deviceID references an existing device
			selectedRingDeviceID = selectedDeviceIDs[0];
			if (selectedRingDeviceID >= waveOutDevices.length) {
				selectedRingDeviceID = 0;     // set to default
			}

			selectedSpeakerDeviceID = selectedDeviceIDs[1];
			if (selectedSpeakerDeviceID >= waveOutDevices.length) {
				selectedSpeakerDeviceID = 0;     // set to default
			}

			// The microphone is checked against the input list, while ring and speaker are checked
			// against the output list.
			selectedMicrophoneDeviceID = selectedDeviceIDs[2];
			if (selectedMicrophoneDeviceID >= waveInDevices.length) {
				selectedMicrophoneDeviceID = 0;     // set to default
			}
		}
	}

	public boolean isSoftphone() {
		return true;
	}

	public int getSelectedRingDeviceID() {
		return selectedRingDeviceID;
	}

	public int getSelectedSpeakerDeviceID() {
		return selectedSpeakerDeviceID;
	}

	public int getSelectedMicrophoneDeviceID() {
		return selectedMicrophoneDeviceID;
	}

	public String[] getWaveInDevices() {
		return waveInDevices;
	}

	public String[] getWaveOutDevices() {
		return waveOutDevices;
	}

	public boolean isMicAgcOn() {
		// When the domain flags mark an override, the domain value wins over the softphone's own
		// AGC setting.
		return isMicAgcDomainOverriden() ? isMicAgcDomainValue() : isMicAgcOn;
	}

	/**
	 * Arguments are list indexes as given by the getters; each is converted back to the
	 * softphone's device numbering.
	 */
	public void onSelected(int selectedRingDeviceID,
						   int selectedSpeakerDeviceID,
						   int selectedMicrophoneDeviceID,
						   boolean isMicAgcOn, boolean isMicAecOn) {

		SoftphoneHolder.getInstance().setAudioDevices(
				convertToString(selectedRingDeviceID),
				convertToString(selectedSpeakerDeviceID),
				convertToString(selectedMicrophoneDeviceID),
				isMicAgcOn,
				isMicAecOn);
	}

	/**
	 * Reverses the shift made in updateAudioDevices: index 3 becomes "2", and index 0 becomes the
	 * constant the softphone takes for its default device.
	 */
	private static String convertToString(int deviceID) {
		// adjust so index 0 = Default (-1)
		deviceID--;

		if (deviceID < 0) {
			return GenericConstants.CON_HEX_FFFFFFFF;
		}

		return String.valueOf(deviceID);
	}

	public boolean isMicAgcSupported() {
		return isMicAgcSupported;
	}

	public boolean isMicAecOn() {
		// When the domain flags mark an override, the domain value wins over the softphone's own
		// AEC setting.
		return isMicAecDomainOverriden() ? isMicAecDomainValue() : isMicAecOn;
	}

	public boolean isMicAecSupported() {
		return isMicAecSupported;
	}

	public boolean isMicAgcDomainOverriden() {
		return FlagsUtil.isSet(softphoneDomainFlags, 0);
	}

	private boolean isMicAgcDomainValue() {
		return FlagsUtil.isSet(softphoneDomainFlags, 1);
	}

	public boolean isMicAecDomainOverriden() {
		return FlagsUtil.isSet(softphoneDomainFlags, 0);
	}

	private boolean isMicAecDomainValue() {
		return FlagsUtil.isSet(softphoneDomainFlags, 2);
	}

	/**
	 * Refreshes this selector's device lists before forwarding the change; a null handler still
	 * gets the refresh.
	 */
	public void setDevicesHandler(final AudioDeviceHandler handler) {
		final Softphone sp = SoftphoneHolder.getInstance();
		sp.setDevicesHandler(new AudioDeviceHandler() {
			public void onDevicesChanged() {
				updateAudioDevices(sp);
				if (handler != null) {
					handler.onDevicesChanged();
				}
			}
		});
	}
}
