/*
 * Lists the machine's input and output sound devices and reports which are active and which are
 * the defaults. It switches the active pair and reads or sets input and output levels without
 * taking a device argument.
 */
package com.syratec.softphone.pj;

import com.syratec.softphone.DeviceHandler;
import com.syratec.softphone.InputSoundDevice;
import com.syratec.softphone.OutputSoundDevice;
import com.syratec.softphone.SndDevOutOfDateException;
import com.syratec.softphone.SoftphoneException;

/**
 * The sound devices of the machine as the softphone sees them.
 */
public interface SoundDeviceManager {
    void setDeviceHandler(DeviceHandler handler) throws SoftphoneException;

    InputSoundDevice[] getInputDevices() throws SoftphoneException;

    OutputSoundDevice[] getOutputDevices() throws SoftphoneException;

    InputSoundDevice getActiveInputDevice() throws SoftphoneException;

    OutputSoundDevice getActiveOutputDevice() throws SoftphoneException;

    InputSoundDevice getDefaultInputDevice() throws SoftphoneException;

    OutputSoundDevice getDefaultOutputDevice() throws SoftphoneException;

    /**
     * Output comes first and input second. A device taken from a list read before the device set
     * changed can raise SndDevOutOfDateException.
     */
    void activateDevices(OutputSoundDevice output, InputSoundDevice input) throws SoftphoneException, SndDevOutOfDateException;

    int getInputLevel() throws SoftphoneException;

    void setInputLevel(int level) throws SoftphoneException;

    int getOutputLevel() throws SoftphoneException;

    void setOutputLevel(int level) throws SoftphoneException;
}
