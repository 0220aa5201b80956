package com.syratec.softphone;

/**
 * Told when a call changes state.
 */
public interface CallStateHandler {
    void onCallState(Call call, CallState state, String callStateDescription, SipStatusCode lastSipStatusCode, String lastSipStatusString);
}
