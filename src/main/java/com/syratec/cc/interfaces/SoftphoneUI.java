package com.syratec.cc.interfaces;

/**
 * Callbacks a softphone makes to the application that shows it.
 */
public interface SoftphoneUI
{
    void setSoftphoneStatus(String status);

    void enableAnswerButton(boolean flag);

    boolean isAutoHangupPhoneMode();

    void onSpeakerVolumeChange(int volume);

    void onMicrophoneVolumeChange(int volume, boolean muted);
}
