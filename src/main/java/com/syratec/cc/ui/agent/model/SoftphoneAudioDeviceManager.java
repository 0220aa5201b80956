/*
 * Implements audio device handling for a softphone by passing ringback tone start and stop
 * requests to a SoftphoneManager. Stopping the tone always goes to the PC path, and the
 * synchronous VCC stop does nothing. Each getSelector call builds a new selector, which reads the
 * softphone's current devices and settings.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.util.Logger;

class SoftphoneAudioDeviceManager implements AudioDeviceManager
{
    private static final Logger LOG = new Logger(SoftphoneAudioDeviceManager.class);

    private final SoftphoneManager manager;
    private final long softphoneDefaultFlags;

    SoftphoneAudioDeviceManager(final SoftphoneManager manager, long softphoneDefaultFlags)
    {
        this.manager = manager;
        this.softphoneDefaultFlags = softphoneDefaultFlags;
    }

    public AudioDeviceSelector getSelector()
    {
        // A new selector per call, so devices plugged in since the last call are listed.
        return new SoftphoneAudioDeviceSelector(softphoneDefaultFlags);
    }

    public void playRingbackTone()
    {
        LOG.entering("playRingbackTone");
        manager.playRingbackTone();
    }

    public void stopRingbackTone()
    {
        LOG.entering("stopRingbackTone");
        stopRingbackToneOnPc();
    }

    /**
     * Intentionally empty: a softphone has no VCC-side tone to stop.
     */
    @Override
    public void stopRingbackToneOnVccSynchronously()
    {
    }

    @Override
    public void stopRingbackToneOnPc()
    {
        LOG.entering("stopRingbackToneOnPc");
        manager.stopRingbackTone();
    }
}
