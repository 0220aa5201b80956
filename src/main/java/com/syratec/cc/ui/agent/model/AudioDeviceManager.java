/*
 * Contract for starting and stopping the ringback tone and for reaching the audio device selector.
 */
package com.syratec.cc.ui.agent.model;

import java.rmi.RemoteException;

public interface AudioDeviceManager {
    void playRingbackTone();

    void stopRingbackTone();

    void stopRingbackToneOnVccSynchronously() throws RemoteException;

    void stopRingbackToneOnPc();

    AudioDeviceSelector getSelector();
}
