package com.syratec.softphone;

/**
 * Told when a call's media changes state.
 */
public interface CallMediaStateHandler {
    void onCallMediaState(Call call, CallMediaState state);
}
